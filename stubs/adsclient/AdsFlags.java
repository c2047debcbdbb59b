/* Stand-in for the Google Mobile Ads SDK's internal flag store (play-services-ads, not served), named only by the
 * library-internal copy app/language/tasks/ActivityLauncher: instance.flags.zzb(flag) reads a flag; with no SDK
 * every flag reads off. */
package adsclient;

import com.google.android.gms.internal.ads.zzbbz;

public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();

    public final Values flags = new Values();

    public static final class Values {
        public Object zzb(zzbbz flag) {
            return Boolean.FALSE;
        }
    }
}
