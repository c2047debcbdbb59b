/* Stand-in for the GMS holder of the main-thread Handler (play-services-ads, not served), named only by the
 * library-internal copy app/language/tasks/ActivityLauncher. */
package suppliers;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static Handler handler = new Handler(Looper.getMainLooper());
}
