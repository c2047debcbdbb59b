/*
 * Click handler for a no-network dialog. It logs a "networkDialogClick" event tagged with the
 * button pressed, then either runs the dialog's submit callback or opens the wireless settings
 * screen.
 */
package app.click;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.c2f.widget.NoNetworkDialog;

import app.analytics.EventTracker;

import java.util.LinkedHashMap;

public final class NoNetworkDialogClickListener implements View.OnClickListener {

    public final int action;
    public final NoNetworkDialog dialog;

    public NoNetworkDialogClickListener(NoNetworkDialog noNetworkDialog, int i) {
        this.action = i;
        this.dialog = noNetworkDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        NoNetworkDialog dialog = this.dialog;
        switch (i) {
            // Neither branch dismisses the dialog. Action 0 logs type "0" before submit, and other
            // values log type "1" and start the settings activity from the dialog's context.
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                EventTracker.logEvent("networkDialogClick", bundle);
                dialog.submit.invoke();
                return;
            default:
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "1");
                EventTracker.logEvent("networkDialogClick", bundle2);
                dialog.getContext().startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                return;
        }
    }
}
