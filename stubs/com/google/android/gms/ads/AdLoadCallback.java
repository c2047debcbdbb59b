// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Base of the full-screen load callbacks; the stand-in calls one of the two methods on the main
// looper.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
