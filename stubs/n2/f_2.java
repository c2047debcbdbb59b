/* Stand-in for an obfuscated WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's NetworkStateTracker: a() gives the state before tracking starts; c()/d() start and stop tracking. */
package n2;

import android.content.Context;

public class f_2 extends d_2 {
    public f_2(Context context, s2.a_2 taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object a() {
        return new l2.a_2(false, false, false, false);
    }
}
