package app.click;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.c2f.utils.CommonUtil;
import com.c2f.widget.VpnDialog;

import app.analytics.EventTracker;
import base.FlashMode;
import bundles.Bundles;
import checks.Intrinsics;

import java.util.LinkedHashMap;

/**
 * Handles the VPN dialog's cancel button (action 0) and retry button (any other value). Both log
 * "vpnPopClick" with the button name.
 */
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
                LinkedHashMap sentEvents = EventTracker.sentEvents;
                EventTracker.logEvent("vpnPopClick", Bundles.bundleOf(new FlashMode("button", "cancel")));
                dialog.e();
                Activity activity = dialog.getActivity();
                if (activity != null) {
                    // Cancel finishes this activity and those below it with the same affinity.
                    // With no activity attached, only e() has run.
                    activity.finishAffinity();
                    return;
                }
                return;
            default:
                int i3 = VpnDialog.INITIAL_STATE;
                LinkedHashMap sentEvents2 = EventTracker.sentEvents;
                EventTracker.logEvent("vpnPopClick", Bundles.bundleOf(new FlashMode("button", "retry")));
                CommonUtil commonUtil = CommonUtil.INSTANCE;
                Context context = dialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Only close once the VPN has been turned off
                if (!commonUtil.isVpnActive(context)) {
                    dialog.e();
                    dialog.submitCallback.invoke(Boolean.TRUE);
                    return;
                }
                // While a VPN is still active, retry leaves the dialog up and submitCallback is
                // not invoked.
                return;
        }
    }
}
