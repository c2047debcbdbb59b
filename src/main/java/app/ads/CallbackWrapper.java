/*
 * Adapts an AdCloseAction to an XPopup callback so that dismissing the popup runs the action.
 * AdCloseHandler attaches it to the dual native dialog.
 */
package app.ads;

import com.lxj.xpopup.interfaces.SimpleCallback;

import kotlin.jvm.functions.Function0;

public final class CallbackWrapper extends SimpleCallback {
    public final Function0 callback;

    @Override
    public final void onDismiss() {
        this.callback.invoke();
    }

    public CallbackWrapper(AdCloseAction adCloseAction) {
        this.callback = adCloseAction;
    }

}
