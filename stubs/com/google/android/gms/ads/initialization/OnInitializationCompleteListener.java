// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Callback of MobileAds.initialize; the stand-in calls it on the main looper.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
