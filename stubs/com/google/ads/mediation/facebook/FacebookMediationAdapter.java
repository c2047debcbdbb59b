/* Stand-in for a Google Mobile Ads mediation-adapter type (not served), named only by the library-internal copy
 * app/ads/facebook/FacebookNativeAdLoader (the Meta mediation adapter). Members as called there. */
package com.google.ads.mediation.facebook;

import com.facebook.ads.AdError;

public class FacebookMediationAdapter {
    public static final String TAG = "FacebookMediationAdapter";

    public static com.google.android.gms.ads.AdError getAdError(AdError adError) {
        return new com.google.android.gms.ads.AdError(adError.getErrorCode(), adError.getErrorMessage(), "com.facebook.ads");
    }
}
