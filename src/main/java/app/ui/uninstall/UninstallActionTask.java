/*
 * Deferred uninstall-screen action that runs as a Kotlin no-argument function and branches on
 * kind. Kind 0 returns to the main screen. Any other kind shows the question page, starts loading
 * an interstitial, and attaches click actions to its three option rows and its cancel and
 * uninstall buttons. UninstallClickHandler creates this task with kind 1.
 */
package app.ui.uninstall;

import android.widget.LinearLayout;

import app.ads.AdManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.c2f.uninstall.UninstallActivity;
import com.c2f.utils.KtxKt;

import com.findmyphone.antitheft.databinding.LayoutUninstallQuestionBinding;

import app.nativeads.NativeAdActionFunction;
import app.nativeads.SettingsActionHandler;

import kotlin.Unit;

public final class UninstallActionTask implements Function0 {
    /**
     * Only 0 has its own branch; every other value takes the default path.
     */
    public final int kind;
    public final UninstallActivity activity;

    public UninstallActionTask(UninstallActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit result;
        switch (this.kind) {
            case 0: {
                int code = UninstallActivity.defaultCode;
                this.activity.goToMain(null);
                result = Unit.INSTANCE;
                break;
            }
            default: {
                int code = UninstallActivity.defaultCode;
                // The question page is made visible before its listeners are attached.
                LinearLayout root = this.activity.getBinding().quesPage.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                KtxKt.visible(root);
                AdManager manager = AdManager.INSTANCE;
                // The interstitial load is started with the placement key uninstall_func.
                AdManager.loadInterstitial(this.activity, "uninstall_func");
                LayoutUninstallQuestionBinding info = this.activity.getBinding().quesPage;
                // The three option rows get NativeAdActionFunction kinds 2, 3 and 4.
                KtxKt.noDoubleClick(info.issueLl1, new NativeAdActionFunction(2));
                NativeAdActionFunction optionTwoAction = new NativeAdActionFunction(3);
                KtxKt.noDoubleClick(info.issueLl2, optionTwoAction);
                NativeAdActionFunction optionThreeAction = new NativeAdActionFunction(4);
                KtxKt.noDoubleClick(info.issueLl3, optionThreeAction);
                // Kind 6 falls into the click handler's default branch, so cancel returns to the
                // main screen.
                UninstallClickHandler closeHandler = new UninstallClickHandler(this.activity, 6);
                KtxKt.noDoubleClick(info.cancelBtn, closeHandler);
                SettingsActionHandler settingsHandler = new SettingsActionHandler(this.activity, 2, info);
                KtxKt.noDoubleClick(info.uninstallBtn, settingsHandler);
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
