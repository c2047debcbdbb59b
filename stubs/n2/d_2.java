/* Stand-in for an obfuscated WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's ConstraintTracker: c the lock, d the listeners, e the current state, f the tag; a() reads the
 * initial state, c() starts and d() stops tracking. */
package n2;

import android.content.Context;

import g2.o_2;

import java.util.LinkedHashSet;

public abstract class d_2 {
    public static final String f = o_2.e("ConstraintTracker");
    public final Context b;
    public final Object c = new Object();
    public final LinkedHashSet d = new LinkedHashSet();
    public Object e;

    public d_2(Context context, s2.a_2 taskExecutor) {
        this.b = context.getApplicationContext();
    }

    /** The state before tracking starts: the battery and storage trackers say false. */
    public Object a() {
        return Boolean.FALSE;
    }

    /** Starts tracking: there is nothing to track here. */
    public void c() {
    }

    /** Stops tracking. */
    public void d() {
    }
}
