package app.click;

import com.c2f.main.MainActivity;
import com.c2f.widget.LockscreenWidget;

import base.Unit2;
import functions.BooleanFunction;

/**
 * No-argument callback that records a lock-screen action through MainActivity.intentFactory.
 * Action 0 tracks "openClapByLock" and any other value tracks "closeByLock".
 */
public final class LockscreenWidgetCallback implements BooleanFunction {

    public final int action;
    public final LockscreenWidget widget;

    public LockscreenWidgetCallback(LockscreenWidget lockscreenWidget, int i) {
        this.action = i;
        this.widget = lockscreenWidget;
    }

    @Override
    public final Object invoke() {
        Unit2 unit2 = Unit2.INSTANCE;
        int i = this.action;
        LockscreenWidget this_$receiver = this.widget;
        switch (i) {
            case 0:
                boolean z = LockscreenWidget.isShown;
                // The widget is passed along with the action name.
                MainActivity.intentFactory.trackAction(this_$receiver, "openClapByLock");
                return unit2;
            default:
                boolean z2 = LockscreenWidget.isShown;
                MainActivity.intentFactory.trackAction(this_$receiver, "closeByLock");
                return unit2;
        }
    }
}
