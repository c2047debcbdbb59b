/*
 * Coroutine body that closes the VPN dialog and reports success, as the retry button does once no
 * VPN is active. invoke creates a fresh instance through create, runs its body directly and
 * returns Unit, without keeping the scope.
 */
package app.click;

import com.c2f.widget.VpnDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VpnDialogSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VpnDialog dialog;

    public VpnDialogSubmitCoroutine(VpnDialog vpnDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = vpnDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VpnDialogSubmitCoroutine(this.dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VpnDialogSubmitCoroutine coroutine = (VpnDialogSubmitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit2 = Unit.INSTANCE;
        coroutine.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the dialog is touched.
        ResultKt.throwOnFailure(obj);
        VpnDialog dialog = this.dialog;
        // Dismiss happens before submit receives TRUE, so the callback runs with the dialog
        // already closed.
        dialog.dismiss();
        dialog.getSubmit().invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
