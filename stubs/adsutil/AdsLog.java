/* Stand-in for the Google Mobile Ads SDK's internal logger (play-services-ads, not served), named only by the
 * library-internal copy app/language/tasks/ActivityLauncher. */
package adsutil;

import android.util.Log;

import com.google.android.gms.internal.ads.zzful;

public final class AdsLog {
    public static zzful mainHandler;

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
