/* Stand-in for a WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's BatteryChargingTracker: its state and tracking are ConstraintTracker's. */
package worktrackers;

import android.content.Context;

import taskexecutor.TaskExecutor;

public class BatteryChargingTracker extends ConstraintTracker {
    public BatteryChargingTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
