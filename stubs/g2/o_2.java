/* Stand-in for an obfuscated WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's Logger: tags and debug lines. */
package g2;

import android.util.Log;

public class o_2 {
    private static final o_2 INSTANCE = new o_2();

    public static o_2 c() {
        return INSTANCE;
    }

    public static String e(String tag) {
        return "WM-" + tag;
    }

    public void a(String tag, String message, Throwable... throwables) {
        Log.d(tag, message, throwables.length > 0 ? throwables[0] : null);
    }
}
