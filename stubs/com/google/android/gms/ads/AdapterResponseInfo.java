// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// The adapter that filled an ad; the app reads only the ad source name.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {

    private final String adSourceName;

    public AdapterResponseInfo(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }
}
