/*
 * Marks work that needs a non-roaming network and reports it as constrained unless the shared
 * network state is both connected and not roaming. Unlike the metered controller, it applies the
 * same rule on every API level.
 */
package constraints;

import android.content.Context;

import workmanager.Logger;
import workmanager.NetworkType;

import worktrackers.Trackers;

import workmodel.WorkSpec;

/**
 * Shares tracker networkStateTracker with the other network controllers.
 */
public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Context context, taskexecutor.TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        // Only NOT_ROAMING matches; work that needs CONNECTED is picked up by
        // SwitchableConstraintController type 2.
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        constraints.NetworkState networkState = (constraints.NetworkState) obj;
        // Constrained unless both isConnected and isNotRoaming hold.
        return !networkState.isConnected || !networkState.isNotRoaming;
    }
}
