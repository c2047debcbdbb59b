package app.ads;

import kotlin.jvm.functions.Function0;

/**
 * Close listener of an ad shown before the app moves on (activate -> home, mode or sound switch,
 * uninstall pages): the ad closing and the ad never showing both run the action. kind is the
 * caller's number and changes nothing.
 */
public final class ActivateHomeCallback implements AdCloseListener {
    public final int kind;
    public final Function0<?> action;

    public ActivateHomeCallback(int kind, Function0<?> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onAdClose() {
        action.invoke();
    }

    @Override
    public void onAdComplete() {
        action.invoke();
    }
}
