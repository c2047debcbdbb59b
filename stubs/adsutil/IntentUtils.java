/* Stand-in for the Google Mobile Ads SDK's internal intent helpers (play-services-ads, not served), named only by
 * the library-internal copy app/language/tasks/ActivityLauncher. Intents are started plainly; no custom tab is
 * opened (code 0). */
package adsutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.ads.zzdre;

public final class IntentUtils {
    public static int openCustomTab(Context context, Uri uri) {
        return 0;
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void startActivityWithTracking(Context context, Intent intent, zzdre tracker, String str) {
        context.startActivity(intent);
    }

    public static void prepareCustomTabsIntent(Context context, Intent intent) {
    }
}
