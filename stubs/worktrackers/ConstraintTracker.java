/* Stand-in for a WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's ConstraintTracker: getInitialState() reads the state before tracking starts, startTracking() and
 * stopTracking() start and stop it. */
package worktrackers;

import android.content.Context;

import taskexecutor.TaskExecutor;
import workmanager.Logger;

import java.util.LinkedHashSet;

public abstract class ConstraintTracker {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    public final Context appContext;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();
    public Object currentState;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
    }

    /** The state before tracking starts: the battery and storage trackers say false. */
    public Object getInitialState() {
        return Boolean.FALSE;
    }

    /** Starts tracking: there is nothing to track here. */
    public void startTracking() {
    }

    /** Stops tracking. */
    public void stopTracking() {
    }
}
