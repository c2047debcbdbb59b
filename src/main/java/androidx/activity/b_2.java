package androidx.activity;

import com.c2f.widget.LockscreenWidget;
import com.c2f.widget.NatAdDialog;
import com.lambda.adlib.appinstall.AppInstallNotify;
import com.lambda.common.event.core.AppEventQueue;
import com.lambda.common.event.core.FlushReason;

import app.click.AdDialogCountdownJobKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Runs one of several posted tasks; {@code a} selects the task and {@code b} is its target.
 */
public final class b_2 implements Runnable {
    public final int a;
    public final Object b;

    public b_2(Object o, int i) {
        a = i;
        b = o;
    }

    @Override
    public final void run() {
        // Any selector without its own case, including 3 and 12, falls to default, which treats b
        // as a Runnable.
        switch (this.a) {
            default: {
                // A b that is not a Runnable throws ClassCastException here, and a null b does
                // nothing.
                final Runnable runnable = (Runnable)this.b;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 22: {
                AppEventQueue.runFlush((FlushReason)this.b);
                return;
            }
            case 21: {
                AppInstallNotify.notifyAppInstall((String)this.b);
                return;
            }
            case 10: {
                final NatAdDialog natAdDialog = (NatAdDialog)this.b;
                // The job runs in the global scope on the main dispatcher (it writes the dialog's
                // views), so it is not cancelled with the dialog.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> AdDialogCountdownJobKt.adDialogCountdownJob(natAdDialog, continuation));
                return;
            }
            case 9: {
                final LockscreenWidget lockscreenWidget = (LockscreenWidget)this.b;
                // Skipping an activity that is already finishing or destroyed keeps finish() from
                // being called twice.
                if (!lockscreenWidget.isFinishing() && !lockscreenWidget.isDestroyed()) {
                    lockscreenWidget.finish();
                }
                return;
            }
        }
    }
}
