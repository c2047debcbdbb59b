/*
 * Marks work that needs a metered network and holds it back unless the shared network state is
 * connected and metered. Below API 26 the metered flag is ignored, so any connected network
 * counts.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import workmanager.Logger;
import workmanager.NetworkType;

import worktrackers.Trackers;

import workmodel.WorkSpec;

/**
 * Shares tracker networkStateTracker with the other network controllers.
 */
public final class NetworkMeteredController extends ConstraintController {
    /**
     * Log tag used by the pre-API 26 branch of isConstrained().
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, taskexecutor.TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        constraints.NetworkState networkState = (constraints.NetworkState) obj;
        // A connected unmetered network gives false below API 26, so the work counts as met; from
        // API 26 the same state gives true.
        if (Build.VERSION.SDK_INT < 26) {
            // This is logged on every check below API 26, not once.
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return networkState.isConnected ^ true;
        } else if (!networkState.isConnected || !networkState.isMetered) {
            return true;
        } else {
            return false;
        }
    }
}
