/*
 * Click handler for the VPN warning dialog's two buttons, each of which first logs a "vpnPopClick"
 * event with a "button" value. Cancel dismisses the dialog and finishes the activity stack. Retry
 * closes the dialog and reports success to its submit callback, but only when no VPN is active.
 */
package app.click;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.c2f.utils.CommonUtil;
import com.c2f.widget.VpnDialog;

import app.analytics.EventTracker;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class VpnDialogClickListener implements View.OnClickListener {

    public final int action;
    public final VpnDialog dialog;

    public VpnDialogClickListener(VpnDialog vpnDialog, int i) {
        this.action = i;
        this.dialog = vpnDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        VpnDialog dialog = this.dialog;
        switch (i) {
            case 0:
                int i2 = VpnDialog.INITIAL_STATE;
                EventTracker.logEvent("vpnPopClick", BundleKt.bundleOf(new Pair("button", "cancel")));
                dialog.dismiss();
                // The activity is looked up after dismiss, and a null result skips finishAffinity.
                Activity activity = dialog.getActivity();
                if (activity != null) {
                    // Cancel finishes this activity and those below it with the same affinity.
                    // With no activity attached, only dismiss has run.
                    activity.finishAffinity();
                    return;
                }
                return;
            default:
                int i3 = VpnDialog.INITIAL_STATE;
                EventTracker.logEvent("vpnPopClick", BundleKt.bundleOf(new Pair("button", "retry")));
                CommonUtil commonUtil = CommonUtil.INSTANCE;
                Context context = dialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Only close once the VPN has been turned off
                if (!commonUtil.isVpnActive(context)) {
                    dialog.dismiss();
                    dialog.getSubmit().invoke(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
