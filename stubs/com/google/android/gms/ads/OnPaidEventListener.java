// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Revenue callback; the stand-in calls it once per impression with a small AdValue.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
