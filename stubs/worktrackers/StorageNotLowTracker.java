/* Stand-in for a WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's StorageNotLowTracker: its state and tracking are ConstraintTracker's. */
package worktrackers;

import android.content.Context;

import taskexecutor.TaskExecutor;

public class StorageNotLowTracker extends ConstraintTracker {
    public StorageNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
