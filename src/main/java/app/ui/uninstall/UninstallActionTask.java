package app.ui.uninstall;

import android.widget.LinearLayout;

import app.ads.AdManager;

import callbacks.BooleanFunction;

import checks.Intrinsics;

import com.c2f.uninstall.UninstallActivity;
import com.c2f.utils.KtxKt;

import databinding.UninstallBinding;
import databinding.UninstallInfo;

import app.nativeads.NativeAdActionFunction;
import app.nativeads.SettingsActionHandler;

import units.Unit2;

/**
 * Kind 0 only returns to the main screen. Every other kind shows the info panel and wires its
 * buttons, including the 1 passed by UninstallClickHandler.
 */
public final class UninstallActionTask implements BooleanFunction {
    public final int kind;
    public final UninstallActivity activity;

    public UninstallActionTask(UninstallActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit2 result;
        switch (this.kind) {
            case 0: {
                int code = UninstallActivity.defaultCode;
                this.activity.goToMain(null);
                result = Unit2.INSTANCE;
                break;
            }
            default: {
                int code = UninstallActivity.defaultCode;
                LinearLayout root = ((UninstallBinding) this.activity.getBinding()).info.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                KtxKt.visible(root);
                AdManager manager = AdManager.INSTANCE;
                // The interstitial starts loading once the panel is visible.
                AdManager.loadInterstitial(this.activity, "uninstall_func");
                UninstallInfo info = ((UninstallBinding) this.activity.getBinding()).info;
                // The option buttons get NativeAdActionFunction kinds 2, 3 and 4, in that order.
                KtxKt.noDoubleClick(info.optionOne, new NativeAdActionFunction(2));
                NativeAdActionFunction optionTwoAction = new NativeAdActionFunction(3);
                KtxKt.noDoubleClick(info.optionTwo, optionTwoAction);
                NativeAdActionFunction optionThreeAction = new NativeAdActionFunction(4);
                KtxKt.noDoubleClick(info.optionThree, optionThreeAction);
                // Kind 6 has no case of its own, so closing falls to the default branch and
                // returns to the main screen.
                UninstallClickHandler closeHandler = new UninstallClickHandler(this.activity, 6);
                KtxKt.noDoubleClick(info.closeButton, closeHandler);
                SettingsActionHandler settingsHandler = new SettingsActionHandler(this.activity, 2, info);
                KtxKt.noDoubleClick(info.settingsButton, settingsHandler);
                result = Unit2.INSTANCE;
            }
        }
        return result;
    }
}
