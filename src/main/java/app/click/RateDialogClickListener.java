package app.click;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.c2f.utils.ShareUtils;
import com.c2f.widget.RateDialog;
import com.findmyphone.antitheft.R;
import com.google.android.gms.internal.measurement.g4_2;

import adapter.ItemAdapter;
import adapter.ItemHolder;
import checks.Intrinsics;
import refs.IntRef;
import toggle.ToggleGroup;
import toggle.ToggleGroupBase;

/**
 * One listener class for three unrelated click targets. The action decides how dialog and extra
 * are cast, so constructor arguments must match it: 0 takes IntRef and RateDialog, 1 takes
 * ToggleGroup and a listener, and other values take ItemAdapter and ItemHolder.
 */
public final class RateDialogClickListener implements View.OnClickListener {

    public final int action;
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
                IntRef intRef = (IntRef) source;
                RateDialog rateDialog = (RateDialog) obj;
                int i2 = RateDialog.DEFAULT_INT;
                int i3 = intRef.value;
                // A value of 0 shows only the hint toast, and neither submit nor e() is called.
                if (i3 == 0) {
                    Toast.makeText(rateDialog.getContext(), R.string.rate_hint, 0).show();
                    return;
                }
                // Higher ratings go to the store, lower ones to e-mail feedback
                if (i3 >= 3) {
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
                rateDialog.e();
                return;
            case 1:
                ToggleGroupBase toggleGroup = (ToggleGroup) source;
                View.OnClickListener onClickListener = (View.OnClickListener) obj;
                int[] iArr = ToggleGroup.STATES;
                toggleGroup.getClass();
                // The wrapped listener runs before the group state is set to 1.
                onClickListener.onClick(view);
                toggleGroup.setState(1);
                return;
            default:
                ItemAdapter itemAdapter = (ItemAdapter) source;
                RecyclerView.ViewHolder itemHolder = (ItemHolder) obj;
                Intrinsics.checkNotNullParameter(itemAdapter, "this$0");
                Intrinsics.checkNotNullParameter(itemHolder, "$viewHolder");
                if (itemAdapter.clickHandler != null) {
                    // Header rows are subtracted so the handler receives a position within the
                    // items; for example, holder position 5 with 2 headers gives 4.
                    int adapterPosition = itemHolder.getAdapterPosition() - itemAdapter.getHeaderCount();
                    g4_2 handler = itemAdapter.clickHandler;
                    Intrinsics.checkNotNull(handler);
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    handler.y(adapterPosition);
                    return;
                }
                return;
        }
    }
}
