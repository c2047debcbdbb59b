/*
 * Resumption state for VpnDialog.pollUntil. Its fields hold the locals that survive suspension,
 * and resuming stores the result and re-enters pollUntil with this object.
 */
package app.click;

import com.c2f.widget.VpnDialog;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VpnDialogContinuation extends ContinuationImpl {
    public final VpnDialog dialog;
    public Function0 listener;
    public long delayMillis;
    public long intervalMillis;
    public Object result;
    public int state;

    public VpnDialogContinuation(VpnDialog vpnDialog, Continuation continuation) {
        super(continuation);
        this.dialog = vpnDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state before re-entry and leaves the lower bits intact.
        this.state |= Integer.MIN_VALUE;
        return this.dialog.pollUntil(null, 0L, this);
    }
}
