// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Events of a shown full-screen ad (interstitial, app open, rewarded, rewarded interstitial).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
