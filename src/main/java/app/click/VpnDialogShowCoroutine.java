/*
 * Coroutine body that, when started in a CoroutineScope, launches the dialog's job in that scope
 * and completes at once. invoke builds a fresh copy through create, hands it the scope, runs its
 * body directly and returns Unit.
 */
package app.click;

import com.c2f.widget.VpnDialog;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VpnDialogShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VpnDialog dialog;
    public CoroutineScope scope;

    public VpnDialogShowCoroutine(VpnDialog vpnDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = vpnDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy does not carry scope over. invoke sets it, so running a created instance
        // without that step would pass a null scope to the launcher.
        return new VpnDialogShowCoroutine(this.dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VpnDialogShowCoroutine coroutine = (VpnDialogShowCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        coroutine.scope = (CoroutineScope) obj;
        Unit unit2 = Unit.INSTANCE;
        coroutine.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before anything is launched.
        ResultKt.throwOnFailure(obj);
        // The launched job is not awaited, and this block returns Unit right away.
        VpnDialogLaunchJobKt.launchVpnDialogLaunchJob(this.scope, this.dialog);
        return Unit.INSTANCE;
    }
}
