/* Stand-in for Google Mobile Ads' MediationBannerAd (not served), named only by the library-internal copy
 * app/ads/facebook/FacebookNativeAdLoader (the Meta mediation adapter). Members as called there. */
package mediation;

import android.widget.FrameLayout;

public interface MediationBannerAd {
    FrameLayout getView();
}
