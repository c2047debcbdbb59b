package app.click;

import com.c2f.widget.VpnDialog;

import base.Unit2;
import builders.BuildersKt;
import continuation.Continuation;
import app.coroutines.CoroutineScope;
import functions.CoroutineBlock;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import suspending.SuspendLambdaBase;

/**
 * Coroutine body whose only work is to launch VpnDialogLaunchJob for the dialog. It never
 * suspends.
 */
public final class VpnDialogShowCoroutine extends SuspendLambdaBase implements CoroutineBlock {
    public final VpnDialog dialog;

    public VpnDialogShowCoroutine(VpnDialog vpnDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = vpnDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VpnDialogShowCoroutine(this.dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VpnDialogShowCoroutine coroutine = (VpnDialogShowCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit2 unit2 = Unit2.INSTANCE;
        coroutine.invokeSuspend(unit2);
        return unit2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown before anything is launched.
        ResultKt.throwOnFailure(obj);
        // The launched job is not awaited, and this block returns Unit2 right away.
        BuildersKt.launch(new VpnDialogLaunchJob(this.dialog, null));
        return Unit2.INSTANCE;
    }
}
