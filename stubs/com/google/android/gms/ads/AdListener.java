// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Event listener of AdView and AdLoader. All methods are empty so subclasses override only
// what they need (and may call super).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
