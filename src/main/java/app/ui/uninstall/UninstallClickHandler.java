/*
 * Click callback for the uninstall screen, called as a Kotlin one-argument function with the
 * clicked View and dispatched on kind. Kinds 0 and 1, and any value outside 0 to 5, only return to
 * the main screen. Kinds 2 to 4 report a click event and then return to main; kind 4 passes the
 * tag guide, kind 3 passes unstable, and kind 2 also opens PermissionOpenActivity. Kind 5 reports
 * a click and shows an ad, handing over an UninstallActionTask of kind 1.
 */
package app.ui.uninstall;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.c2f.home.PermissionOpenActivity;
import com.c2f.uninstall.UninstallActivity;

import config.ClapType;

import app.ads.AfterAdCallback;


import kotlin.Unit;

public final class UninstallClickHandler implements Function1 {
    /**
     * Set at construction; UninstallActionTask uses 6 for the cancel button.
     */
    public final int kind;
    public final UninstallActivity activity;

    public UninstallClickHandler(UninstallActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        Unit result;
        switch (this.kind) {
            case 0: {
                // The argument must be a View, or the cast throws ClassCastException.
                View view = (View) it;
                int code = UninstallActivity.defaultCode;
                // A null view throws here, before any side effect, and every branch repeats this
                // check.
                Intrinsics.checkNotNullParameter(view, "it");
                this.activity.goToMain(null);
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                View view = (View) it;
                int code = UninstallActivity.defaultCode;
                Intrinsics.checkNotNullParameter(view, "it");
                this.activity.goToMain(null);
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                View view = (View) it;
                int code = UninstallActivity.defaultCode;
                Intrinsics.checkNotNullParameter(view, "it");
                // The click is reported before navigation, so it is recorded even though the
                // activity then moves on.
                this.activity.reportClick("turn_on_service");
                this.activity.goToMain(null);
                // The static flag is cleared before PermissionOpenActivity is started.
                PermissionOpenActivity.notAllowed = false;
                Intent intent = new Intent(this.activity, PermissionOpenActivity.class);
                // The extra clap is set to 1 for the opened activity.
                intent.putExtra("clap", 1);
                this.activity.startActivity(intent);
                result = Unit.INSTANCE;
                break;
            }
            case 3: {
                View view = (View) it;
                int code = UninstallActivity.defaultCode;
                Intrinsics.checkNotNullParameter(view, "it");
                this.activity.reportClick("instable_performance");
                // goToMain gets a tag here, whereas kinds 0, 1, 2 and the default pass null.
                this.activity.goToMain("unstable");
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                View view = (View) it;
                int code = UninstallActivity.defaultCode;
                Intrinsics.checkNotNullParameter(view, "it");
                this.activity.reportClick("how_to_use");
                this.activity.goToMain("guide");
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                View view = (View) it;
                int code = UninstallActivity.defaultCode;
                Intrinsics.checkNotNullParameter(view, "it");
                this.activity.reportClick("still_uninstall");
                UninstallActionTask task = new UninstallActionTask(this.activity, 1);
                // This branch does not call goToMain. The question-page setup lives in
                // UninstallActionTask kind 1, which is passed to the ad call inside
                // AfterAdCallback kind 2 with placement uninstall_recall.
                AdManager.showAdWithLoading(this.activity, "uninstall_recall", null, new AfterAdCallback(2, task));
                result = Unit.INSTANCE;
                break;
            }
            default: {
                View view = (View) it;
                int code = UninstallActivity.defaultCode;
                Intrinsics.checkNotNullParameter(view, "it");
                // Every kind outside 0 to 5 ends here, including 6 from the cancel button.
                this.activity.goToMain(null);
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
