/*
 * One controller class covers five constraints, chosen by type code 0 to 4: charging, battery not
 * low, connected network, unmetered network and storage not low. The code picks both the tracker
 * at construction and the checks in hasConstraint() and isConstrained(), so the three switches
 * must agree.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import workmanager.NetworkType;

import worktrackers.Trackers;

import workmodel.WorkSpec;

public final class SwitchableConstraintController extends ConstraintController {
    /**
     * Fixed at construction; this same code picks both the tracker and the checks.
     */
    public final int controllerType;

    public SwitchableConstraintController(Context context, taskexecutor.TaskExecutor taskExecutor, int type) {
        super(trackerFor(context, taskExecutor, type));
        this.controllerType = type;
    }

    // Picks the tracker that belongs to the controller type.
    private static worktrackers.ConstraintTracker trackerFor(Context context, taskexecutor.TaskExecutor taskExecutor, int type) {
        Trackers trackers = Trackers.getInstance(context, taskExecutor);
        if (type == 1) {
            return trackers.batteryNotLowTracker;
        }
        if (type != 2) {
            // Type 3 reads network state like type 2, type 4 gets the storage tracker, and 0 or
            // any unlisted code falls through to the charging tracker.
            return (type == 3 ? 1 : 0) != 0 ? trackers.networkStateTracker : type == 4 ? trackers.storageNotLowTracker : trackers.batteryChargingTracker;
        }
        return trackers.networkStateTracker;
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        int type = this.controllerType;
        switch (type) {
            case 0:
                return workSpec.constraints.requiresCharging;
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
            case 3: {
                NetworkType networkType = workSpec.constraints.requiredNetworkType;
                return networkType == NetworkType.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
            }
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public final boolean isConstrained(Object obj) {
        switch (this.controllerType) {
            case 0:
                return isFlagUnset((Boolean) obj);
            case 1:
                return isFlagUnset((Boolean) obj);
            case 2:
                return isNetworkConstrained((constraints.NetworkState) obj);
            case 3:
                return isNetworkConstrained((constraints.NetworkState) obj);
            default:
                return isFlagUnset((Boolean) obj);
        }
    }

    public final boolean isFlagUnset(Boolean value) {
        // Unboxing throws on null, but notifyCallback() filters out null states before
        // isConstrained() runs.
        boolean booleanValue = value;
        // A true flag, such as charging for type 0, means the work is not constrained.
        return !booleanValue;
    }

    public final boolean isNetworkConstrained(constraints.NetworkState networkState) {
        int type = this.controllerType;
        switch (type) {
            case 2:
                // From SDK 26 the isValidated flag must also hold; earlier only isConnected is checked.
                if (Build.VERSION.SDK_INT >= 26) {
                    return !networkState.isConnected || !networkState.isValidated;
                }
                return !networkState.isConnected;
            default:
                // Type 3 is constrained when isConnected is false or isMetered is set.
                return !networkState.isConnected || networkState.isMetered;
        }
    }
}
