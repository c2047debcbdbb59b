/*
 * Runs an optional action and then asks AdManager to show the named interstitial with the given
 * listener. Every kind value takes the same steps.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

public final class AdCloseRunnable implements Runnable {
    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                Function0 booleanFunction = callback;
                if (booleanFunction != null) {
                    booleanFunction.invoke();
                }
                // The callback runs first, so anything it does finishes before the interstitial is
                // requested.
                AdManager.showInterstitial(this.adName, this.listener);
                break;
            }
            default: {
                Function0 booleanFunction = callback;
                if (booleanFunction != null) {
                    booleanFunction.invoke();
                }
                AdManager.showInterstitial(this.adName, this.listener);
                break;
            }
        }
    }

    public final int kind;
    /**
     * Optional; a null callback is skipped.
     */
    public final Function0 callback;
    public final String adName;
    public final AdCloseListener listener;
    /**
     * The last constructor argument becomes kind.
     */
    public AdCloseRunnable(Function0 booleanFunction, String str, AdCloseListener adCloseListener, int i) {
        this.kind = i;
        this.callback = booleanFunction;
        this.adName = str;
        this.listener = adCloseListener;
    }
}
