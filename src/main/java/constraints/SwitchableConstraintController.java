package constraints;

import android.content.Context;
import android.os.Build;

import g2.p_2;

import n2.f_2;
import n2.g_2;
import n2.h_2;

import p2.j_2;

/**
 * One controller class serves five constraint kinds, chosen by controllerType 0 to 4. The same
 * type drives the tracker choice, hasConstraint and isConstrained, so they must stay in step.
 */
public final class SwitchableConstraintController extends ConstraintController {
    public final int controllerType;

    public SwitchableConstraintController(Context context, s2.a_2 taskExecutor, int type) {
        super(trackerFor(context, taskExecutor, type));
        this.controllerType = type;
    }

    // Picks the tracker that belongs to the controller type.
    private static n2.d_2 trackerFor(Context context, s2.a_2 taskExecutor, int type) {
        h_2 trackers = h_2.g(context, taskExecutor);
        if (type == 1) {
            return (n2.b_2) trackers.b;
        }
        if (type != 2) {
            return (type == 3 ? 1 : 0) != 0 ? (f_2) trackers.c : type == 4 ? (g_2) trackers.d : (n2.a_2) trackers.a;
        }
        return (f_2) trackers.c;
    }

    @Override
    public final boolean hasConstraint(j_2 workSpec) {
        int type = this.controllerType;
        switch (type) {
            case 0:
                return workSpec.j.b;
            case 1:
                return workSpec.j.d;
            case 2:
                return workSpec.j.a == p_2.CONNECTED;
            case 3: {
                p_2 networkType = workSpec.j.a;
                // TEMPORARILY_UNMETERED counts as unmetered only on SDK 30 and up.
                return networkType == p_2.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30 && networkType == p_2.TEMPORARILY_UNMETERED);
            }
            default:
                return workSpec.j.e;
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
                return isNetworkConstrained((l2.a_2) obj);
            case 3:
                return isNetworkConstrained((l2.a_2) obj);
            default:
                // Unboxing a null Boolean would throw, but notifyCallback never passes null here.
                return isFlagUnset((Boolean) obj);
        }
    }

    public final boolean isFlagUnset(Boolean value) {
        boolean booleanValue = value;
        return !booleanValue;
    }

    public final boolean isNetworkConstrained(l2.a_2 networkState) {
        int type = this.controllerType;
        switch (type) {
            case 2:
                // From SDK 26 the b flag must also hold; earlier only a is checked.
                if (Build.VERSION.SDK_INT >= 26) {
                    return !networkState.a || !networkState.b;
                }
                return !networkState.a;
            default:
                // Type 3 is constrained when a is false or c is set.
                return !networkState.a || networkState.c;
        }
    }
}
