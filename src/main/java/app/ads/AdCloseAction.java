/*
 * Runs when the dual native ad dialog is dismissed: it clears the stored popup, calls onAdClose on
 * the pending listener if that listener is still reachable, and then drops the callback.
 */
package app.ads;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AdCloseAction implements Function0 {
    @Override
    public final Object invoke() {
        AdManager.popupView = null;
        SoftReference callbackRef = AdManager.pendingCallback;
        if (callbackRef != null) {
            AdCloseListener delegate = (AdCloseListener) callbackRef.get();
            if (delegate != null) {
                delegate.onAdClose();
            }
        }
        AdManager.pendingCallback = null;
        return Unit.INSTANCE;
    }

    /**
     * The kind argument is not stored; AdCloseHandler passes the close status here.
     */
    public AdCloseAction(int kind) {
    }
}
