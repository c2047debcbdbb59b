// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// The AdMob network adapter class; the app only names it as the key of network extras
// (AdRequest.Builder.addNetworkExtrasBundle, e.g. collapsible banners).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
