/* Stand-in for an obfuscated WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's Trackers: one tracker per constraint, made once per process by g(). */
package n2;

import android.content.Context;

public class h_2 {
    private static h_2 instance;
    public final a_2 a;
    public final b_2 b;
    public final f_2 c;
    public final g_2 d;

    private h_2(Context context, s2.a_2 taskExecutor) {
        a = new a_2(context, taskExecutor);
        b = new b_2(context, taskExecutor);
        c = new f_2(context, taskExecutor);
        d = new g_2(context, taskExecutor);
    }

    public static synchronized h_2 g(Context context, s2.a_2 taskExecutor) {
        if (instance == null) {
            instance = new h_2(context, taskExecutor);
        }
        return instance;
    }
}
