/* Stand-in for a Google Mobile Ads mediation-adapter type (not served), named only by the library-internal copy
 * app/ads/facebook/FacebookNativeAdLoader (the Meta mediation adapter). Members as called there. */
package mediation;

import com.google.android.gms.ads.AdError;

public interface AdLoadListener {
    void onFailure(AdError adError);

    Object onSuccess(Object ad);
}
