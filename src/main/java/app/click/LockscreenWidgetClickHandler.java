/*
 * Single-argument click callback for the lock-screen widget. It maps a fixed action code to a clap
 * type and asks the widget to select that type. The argument must be a non-null View.
 */
package app.click;

import android.view.View;

import com.c2f.widget.LockscreenWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LockscreenWidgetClickHandler implements Function1 {

    public final int action;
    public final LockscreenWidget widget;

    public LockscreenWidgetClickHandler(LockscreenWidget lockscreenWidget, int i) {
        this.action = i;
        this.widget = lockscreenWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        // The same shared Unit instance is returned whatever the action.
        Unit unit2 = Unit.INSTANCE;
        int i = this.action;
        LockscreenWidget this_$receiver = this.widget;
        // Action 0 selects clap type 1, action 1 selects type 3, and any other value selects type
        // 2.
        switch (i) {
            case 0:
                View it = (View) obj;
                boolean z = LockscreenWidget.isShown;
                // A null argument makes this check throw before selectClapType runs, so no type is
                // selected. A non-View argument fails earlier, at the cast.
                Intrinsics.checkNotNullParameter(it, "it");
                this_$receiver.selectClapType(1);
                return unit2;
            case 1:
                View it2 = (View) obj;
                boolean z2 = LockscreenWidget.isShown;
                Intrinsics.checkNotNullParameter(it2, "it");
                this_$receiver.selectClapType(3);
                return unit2;
            default:
                View it3 = (View) obj;
                boolean z3 = LockscreenWidget.isShown;
                Intrinsics.checkNotNullParameter(it3, "it");
                this_$receiver.selectClapType(2);
                return unit2;
        }
    }
}
