/*
 * Bundles three separate actions behind one Function0, so one class can serve as several
 * callbacks, with the type code given at construction choosing the action. The two Object fields
 * hold that action's arguments and are cast only when invoke() runs. A type paired with the wrong
 * objects therefore fails with a ClassCastException at call time, not at construction.
 */
package app.guide;


import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.c2f.guide.GuideActivity;
import com.c2f.uninstall.UninstallActivity;
import com.c2f.utils.ShareUtils;
import com.lambda.adlib.adapter.LAdMultipleAdapter;
import com.blankj.utilcode.util.AppUtils;

import com.findmyphone.antitheft.databinding.LayoutUninstallQuestionBinding;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 runs callback in a coroutine, type 1 handles the uninstall form, and any other type
 * forwards to LAdMultipleAdapter.loadInterstitialOf.
 */
public final class GuideActionHandler implements Function0 {
    /**
     * Holds the GuideActivity, the uninstall form binding or the ad adapter, matching type 0, 1 or
     * any other code.
     */
    public final Object first;
    /**
     * Holds the callback, the UninstallActivity or the Boolean flag, matching type 0, 1 or any
     * other code.
     */
    public final Object second;
    public final int type;

    public GuideActionHandler(Object obj, int type, Object obj2) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (type) {
            case 0: {
                GuideActivity guideActivity = (GuideActivity) obj2;
                Function0 callback = (Function0) obj;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(guideActivity);
                // The activity's lifecycle scope and the main dispatcher run the callback on the
                // UI thread, and the job is cancelled when that lifecycle is destroyed.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new GuideLaunchCoroutine(callback, null));
                return unit;
            }
            case 1: {
                LayoutUninstallQuestionBinding uninstallInfo = (LayoutUninstallQuestionBinding) obj2;
                UninstallActivity uninstallActivity = (UninstallActivity) obj;
                int defaultCode = UninstallActivity.defaultCode;
                // Collects the selected uninstall reasons and the typed feedback.
                String str = "";
                if (uninstallInfo.issueLl1.isSelected()) {
                    str = "Feature doesn't work / ";
                }
                if (uninstallInfo.issueLl2.isSelected()) {
                    str = str.concat("Too many ads / ");
                }
                if (uninstallInfo.issueLl3.isSelected()) {
                    str = str.concat("I don't need it / ");
                }
                EditText editText = uninstallInfo.otherEt;
                Editable text = editText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // Text made only of whitespace is skipped; other text is appended right after the
                // labels with no separator of its own.
                if (true ^ StringsKt.isBlank(text)) {
                    StringBuilder builder = new StringBuilder(str);
                    builder.append((Object) editText.getText());
                    str = builder.toString();
                }
                // A new answer is stored in source, opens the feedback email and sets
                // waitingForSettings; confirming again with the same answer skips the email and
                // opens the app's system settings page.
                if (!Intrinsics.areEqual(str, uninstallActivity.source)) {
                    uninstallActivity.source = str;
                    ShareUtils.INSTANCE.startUninstallEmail(uninstallActivity, str);
                    uninstallActivity.waitingForSettings = true;
                    return unit;
                }
                AppUtils.launchAppDetailsSettings();
                return unit;
            }
            default:
                // The Boolean is passed through unchanged, and the adapter's return value becomes
                // the result of invoke().
                return LAdMultipleAdapter.loadInterstitialOf((LAdMultipleAdapter) obj2, (Boolean) obj);
        }
    }
}
