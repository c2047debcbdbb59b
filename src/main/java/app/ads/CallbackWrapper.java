package app.ads;

import functions.BooleanFunction;
import runtime.Intrinsics;

public final class CallbackWrapper extends Intrinsics {
    public final BooleanFunction callback;

    /**
     * Dismissing the popup runs the wrapped close action, so callback must not be null.
     */
    @Override
    public final void onDismiss() {
        this.callback.invoke();
    }

    public CallbackWrapper(AdCloseAction adCloseAction) {
        this.callback = adCloseAction;
    }

}
