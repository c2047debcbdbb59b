/* Stand-in for a WorkManager 2.7 internal (androidx.work is not served), named only by the library-internal
 * copies under constraints/ (the constraint controllers). WorkManager's NetworkStateTracker: getInitialState() gives the state before tracking starts. */
package worktrackers;

import android.content.Context;

import constraints.NetworkState;
import taskexecutor.TaskExecutor;

public class NetworkStateTracker extends ConstraintTracker {
    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }

    @Override
    public Object getInitialState() {
        return new NetworkState(false, false, false, false);
    }
}
