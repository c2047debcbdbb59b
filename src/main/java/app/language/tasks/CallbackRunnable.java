/*
 * Wraps a Kotlin Function0 as a Runnable; run invokes it once and drops its result, and because
 * the kind 0 branch and every other kind do the same, kind does not change what runs.
 */
package app.language.tasks;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final Function0 callback;
    public final int kind;

    public CallbackRunnable(int i, Function0 booleanFunction) {
        this.kind = i;
        this.callback = booleanFunction;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return;
            default:
                this.callback.invoke();
                return;
        }
    }
}
