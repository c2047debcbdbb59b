/* Stand-in for an obfuscated WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's BatteryNotLowTracker: its state and tracking are d_2's. */
package n2;

import android.content.Context;

public class b_2 extends d_2 {
    public b_2(Context context, s2.a_2 taskExecutor) {
        super(context, taskExecutor);
    }
}
