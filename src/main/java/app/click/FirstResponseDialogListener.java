/*
 * Click handler that dismisses the given first-response dialog when its view is clicked.
 */
package app.click;

import android.view.View;

import com.c2f.widget.FirstResponseDialog;
import com.lxj.xpopup.core.BasePopupView;

public final class FirstResponseDialogListener implements View.OnClickListener {

    public final int action;
    public final FirstResponseDialog dialog;

    public FirstResponseDialogListener(FirstResponseDialog firstResponseDialog, int i) {
        this.action = i;
        this.dialog = firstResponseDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BasePopupView dialog = this.dialog;
        // Action 0 and every other value take the same path, so the action code does not change
        // the outcome. Each click only dismisses, and no callback runs.
        switch (i) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
