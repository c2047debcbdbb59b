/* Stand-in for an obfuscated WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's WorkConstraintsTracker: a the callback, c the lock, d the tag; a(id) tells whether the work's
 * constraints are met. */
package l2;

import g2.o_2;

public class c_2 implements constraints.b_2 {
    public static final String d = o_2.e("WorkConstraintsTracker");
    public final b_2 a;
    public final Object c = new Object();

    public c_2(b_2 callback) {
        this.a = callback;
    }

    public boolean a(String id) {
        return true;
    }
}
