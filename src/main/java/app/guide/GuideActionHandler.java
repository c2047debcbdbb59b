package app.guide;

import a6.c0_2;

import android.text.Editable;
import android.widget.EditText;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.c2f.guide.GuideActivity;
import com.c2f.uninstall.UninstallActivity;
import com.c2f.utils.ShareUtils;
import com.lambda.adlib.adapter.LAdMultipleAdapter;
import com.blankj.utilcode.util.AppUtils;

import databinding.UninstallInfo;

import kc.k_2;

import app.coroutines.f0_2;

import rc.o_2;

import tb.j_2;

import x8.c_2;

/**
 * Type 0 runs callback in a coroutine, type 1 handles the uninstall form, and any other type
 * forwards to LAdMultipleAdapter.b.
 */
public final class GuideActionHandler implements cc.a_2 {
    public final Object first;
    public final Object second;
    public final int type;

    public GuideActionHandler(Object obj, int type, Object obj2) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        j_2 unit = j_2.a;
        int type = this.type;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (type) {
            case 0: {
                GuideActivity guideActivity = (GuideActivity) obj2;
                cc.a_2 callback = (cc.a_2) obj;
                // The coroutine is launched in the activity's lifecycle scope.
                LifecycleCoroutineScopeImpl scope = c0_2.E(guideActivity);
                sc.d_2 dispatcher = f0_2.a;
                i7.g_2.m(scope, o_2.a, new GuideLaunchCoroutine(callback, null), 2);
                return unit;
            }
            case 1: {
                UninstallInfo uninstallInfo = (UninstallInfo) obj2;
                UninstallActivity uninstallActivity = (UninstallActivity) obj;
                int defaultCode = UninstallActivity.defaultCode;
                // Collects the selected uninstall reasons and the typed feedback.
                String str = "";
                if (uninstallInfo.reasonNotWorking.isSelected()) {
                    // Reasons keep a fixed order, each ending in " / ". For example, the first two
                    // selected give "Feature doesn't work / Too many ads / ".
                    str = "Feature doesn't work / ";
                }
                if (uninstallInfo.reasonTooManyAds.isSelected()) {
                    str = str.concat("Too many ads / ");
                }
                if (uninstallInfo.reasonNotNeeded.isSelected()) {
                    str = f.e_2.h(str, "I don't need it / ");
                }
                EditText editText = uninstallInfo.feedbackEt;
                Editable text = editText.getText();
                c_2.f(text, "getText(...)");
                // Blank feedback is skipped; otherwise it is appended after the reasons.
                if (true ^ k_2.J(text)) {
                    StringBuilder builder = a0.f_2.o(str);
                    builder.append((Object) editText.getText());
                    str = builder.toString();
                }
                // A new text opens the email and is remembered. Submitting the same text again
                // opens the app's details settings instead.
                if (!c_2.c(str, uninstallActivity.source)) {
                    uninstallActivity.source = str;
                    ShareUtils.INSTANCE.startUninstallEmail(uninstallActivity, str);
                    uninstallActivity.waitingForSettings = true;
                    return unit;
                }
                AppUtils.launchAppDetailsSettings();
                return unit;
            }
            default:
                return LAdMultipleAdapter.b((LAdMultipleAdapter) obj2, (Boolean) obj);
        }
    }
}
