/*
 * Click handler for the rate dialog's confirm button. It reads the star count held in a shared
 * IntRef and opens a ShareUtils intent chosen by that count. It then runs the dialog's submit
 * callback and dismisses the dialog.
 */
package app.click;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.c2f.utils.ShareUtils;
import com.c2f.widget.RateDialog;
import com.findmyphone.antitheft.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Save click of the rate dialog (action 0, taking IntRef and RateDialog).
 */
public final class RateDialogClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Despite its name, for action 0 this holds the Ref.IntRef with the rating, while extra holds
     * the RateDialog. The constructor's first argument lands here.
     */
    public final Object dialog;
    public final Object extra;

    public RateDialogClickListener(Object obj, int i, Object obj2) {
        this.action = i;
        this.dialog = obj;
        this.extra = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.extra;
        Object source = this.dialog;
        switch (i) {
            case 0:
                Ref.IntRef intRef = (Ref.IntRef) source;
                RateDialog rateDialog = (RateDialog) obj;
                int i3 = intRef.element;
                // No rating (0) shows only the hint toast, and neither submit nor dismiss is called.
                if (i3 == 0) {
                    Toast.makeText(rateDialog.getContext(), R.string.rate_hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Higher ratings (4 and 5 stars) go to the store, lower ones to e-mail feedback
                if (i3 >= 4) {
                    ShareUtils shareUtils = ShareUtils.INSTANCE;
                    Context context = rateDialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    shareUtils.startMarketIntent(context);
                } else {
                    ShareUtils shareUtils2 = ShareUtils.INSTANCE;
                    Context context2 = rateDialog.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    shareUtils2.startEmailIntent(context2);
                }
                rateDialog.submit.invoke();
                rateDialog.dismiss();
                return;
            // Every action other than 0 ignores the click.
            default:
                return;
        }
    }
}
