/*
 * Click handler for an exit dialog. The branch it takes is fixed when it is constructed, by the
 * action code.
 */
package app.click;

import android.view.View;

import com.c2f.widget.ExitAppDialog;

public final class ExitAppDialogListener implements View.OnClickListener {

    public final int action;
    public final ExitAppDialog dialog;

    public ExitAppDialogListener(ExitAppDialog exitAppDialog, int i) {
        this.action = i;
        this.dialog = exitAppDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ExitAppDialog dialog = this.dialog;
        // Action 0 only dismisses the dialog. Any other value invokes the dialog's submit callback
        // first and then dismisses.
        switch (i) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.submit.invoke();
                dialog.dismiss();
                return;
        }
    }
}
