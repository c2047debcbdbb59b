package constraints;

import android.content.Context;
import android.os.Build;

import g2.o_2;
import g2.p_2;

import n2.f_2;
import n2.h_2;

import p2.j_2;

/**
 * Shares tracker c with the other network controllers.
 */
public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = o_2.e("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, s2.a_2 taskExecutor) {
        super((f_2) h_2.g(context, taskExecutor).c);
    }

    @Override
    public final boolean hasConstraint(j_2 workSpec) {
        return workSpec.j.a == p_2.METERED;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        l2.a_2 networkState = (l2.a_2) obj;
        // Before SDK 26 only connectivity is checked, and every call logs that.
        if (Build.VERSION.SDK_INT < 26) {
            o_2.c().a(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.", new Throwable[0]);
            return networkState.a ^ true;
        } else if (!networkState.a || !networkState.c) {
            return true;
        } else {
            return false;
        }
    }
}
