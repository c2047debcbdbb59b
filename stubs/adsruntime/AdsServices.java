/* Stand-in for the Google Mobile Ads SDK's internal service holder (play-services-ads, not served), named only by
 * the library-internal copy app/language/tasks/ActivityLauncher, which reads its intent helpers from
 * instance.utils. */
package adsruntime;

import adsutil.IntentUtils;

public final class AdsServices {
    public static final AdsServices instance = new AdsServices();

    public final IntentUtils utils = new IntentUtils();
}
