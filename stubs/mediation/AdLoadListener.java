/* Stand-in for a Google Mobile Ads mediation-adapter type (not served), named only by the library-internal copy
 * app/ads/facebook/FacebookNativeAdLoader (the Meta mediation adapter). Members as called there. */
package mediation;

import errors.AdError2;

public interface AdLoadListener {
    void onFailure(AdError2 adError);

    Object onSuccess(Object ad);
}
