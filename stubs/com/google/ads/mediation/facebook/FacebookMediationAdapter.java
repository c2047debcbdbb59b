/* Stand-in for a Google Mobile Ads mediation-adapter type (not served), named only by the library-internal copy
 * app/ads/facebook/FacebookNativeAdLoader (the Meta mediation adapter). Members as called there. */
package com.google.ads.mediation.facebook;

import com.facebook.ads.AdError;

import errors.AdError2;

public class FacebookMediationAdapter {
    public static final String TAG = "FacebookMediationAdapter";

    public static AdError2 getAdError(AdError adError) {
        return new AdError2(adError.getErrorCode(), adError.getErrorMessage(), "com.facebook.ads");
    }
}
