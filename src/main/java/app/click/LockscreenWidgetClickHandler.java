package app.click;

import android.view.View;

import com.c2f.widget.LockscreenWidget;

import base.Unit2;
import checks.Intrinsics;
import config.AppConfig;
import functions.AdCloseListener;
import style.ClapStyle;

/**
 * Click callback for the lock-screen clap-type buttons. Action picks the type passed to
 * selectClapType: 0 gives 1, 1 gives 3, and any other value gives 2.
 */
public final class LockscreenWidgetClickHandler implements AdCloseListener {

    public final int action;
    public final LockscreenWidget widget;

    public LockscreenWidgetClickHandler(LockscreenWidget lockscreenWidget, int i) {
        this.action = i;
        this.widget = lockscreenWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        // The same shared Unit2 instance is returned whatever the action.
        Unit2 unit2 = Unit2.INSTANCE;
        int i = this.action;
        LockscreenWidget this_$receiver = this.widget;
        switch (i) {
            case 0:
                View it = (View) obj;
                boolean z = LockscreenWidget.isShown;
                // This throws if the clicked view is null. The view is not otherwise used.
                Intrinsics.checkNotNullParameter(it, "it");
                ClapStyle clapStyle = AppConfig.clapStyle;
                this_$receiver.selectClapType(1);
                return unit2;
            case 1:
                View it2 = (View) obj;
                boolean z2 = LockscreenWidget.isShown;
                Intrinsics.checkNotNullParameter(it2, "it");
                ClapStyle clapStyle2 = AppConfig.clapStyle;
                this_$receiver.selectClapType(3);
                return unit2;
            default:
                View it3 = (View) obj;
                boolean z3 = LockscreenWidget.isShown;
                Intrinsics.checkNotNullParameter(it3, "it");
                ClapStyle clapStyle3 = AppConfig.clapStyle;
                this_$receiver.selectClapType(2);
                return unit2;
        }
    }
}
