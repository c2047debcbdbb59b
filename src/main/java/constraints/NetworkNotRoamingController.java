package constraints;

import android.content.Context;

import g2.o_2;
import g2.p_2;

import n2.f_2;
import n2.h_2;

import p2.j_2;

/**
 * Shares tracker c with the other network controllers.
 */
public final class NetworkNotRoamingController extends ConstraintController {
    static {
        o_2.e("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(Context context, s2.a_2 taskExecutor) {
        super((f_2) h_2.g(context, taskExecutor).c);
    }

    @Override
    public final boolean hasConstraint(j_2 workSpec) {
        return workSpec.j.a == p_2.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        l2.a_2 networkState = (l2.a_2) obj;
        // Constrained unless both a and d hold.
        return !networkState.a || !networkState.d;
    }
}
