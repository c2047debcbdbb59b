/*
 * Deferred action for the lock-screen widget. Calling invoke passes the widget and a fixed label
 * to MainActivity.startMainActivity, then returns Unit.
 */
package app.click;

import com.c2f.main.MainActivity;
import com.c2f.widget.LockscreenWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback that records a lock-screen action through MainActivity.startMainActivity.
 * Action 0 tracks "openClapByLock" and any other value tracks "closeByLock".
 */
public final class LockscreenWidgetCallback implements Function0 {

    public final int action;
    public final LockscreenWidget widget;

    public LockscreenWidgetCallback(LockscreenWidget lockscreenWidget, int i) {
        this.action = i;
        this.widget = lockscreenWidget;
    }

    @Override
    public final Object invoke() {
        Unit unit2 = Unit.INSTANCE;
        int i = this.action;
        LockscreenWidget this_$receiver = this.widget;
        // The action code is read once per call, so one instance sends the same label on every
        // call. Only 0 selects the opening label.
        switch (i) {
            case 0:
                boolean z = LockscreenWidget.isShown;
                MainActivity.startMainActivity(this_$receiver, "openClapByLock");
                return unit2;
            default:
                boolean z2 = LockscreenWidget.isShown;
                MainActivity.startMainActivity(this_$receiver, "closeByLock");
                return unit2;
        }
    }
}
