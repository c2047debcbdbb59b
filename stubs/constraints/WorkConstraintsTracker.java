/* Stand-in for a WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's WorkConstraintsTracker: areAllConstraintsMet(id) tells whether the work's constraints are met. */
package constraints;

import workmanager.Logger;

public class WorkConstraintsTracker implements OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsCallback callback;
    public final Object lock = new Object();

    public WorkConstraintsTracker(WorkConstraintsCallback callback) {
        this.callback = callback;
    }

    public boolean areAllConstraintsMet(String workSpecId) {
        return true;
    }
}
