package app.click;

import android.view.View;
import android.widget.ImageView;

import com.c2f.widget.RateDialog;

import kotlin.jvm.internal.Ref;

/**
 * Star row click handler. It stores the clicked star's count (1 to 5) in counter, then redraws
 * the row.
 */
public final class RatingStarsListener implements View.OnClickListener {

    public final Ref.IntRef counter;
    public final RateDialog dialog;
    public final Integer[] ids;

    public RatingStarsListener(Integer[] numArr, RateDialog rateDialog, Ref.IntRef intRef) {
        this.ids = numArr;
        this.dialog = rateDialog;
        this.counter = intRef;
    }

    @Override
    public final void onClick(View view) {
        Integer[] ids = this.ids;
        int length = ids.length;
        int i2 = 0;
        int i3 = 0;
        Ref.IntRef counter;
        // Remember the index of the clicked star
        while (true) {
            counter = this.counter;
            if (i3 >= length) {
                break;
            }
            Number number = ids[i3];
            int i4 = i2 + 1;
            int intValue = number.intValue();
            // If the clicked id is not in ids, counter keeps its previous value. If an id repeats,
            // the last match wins.
            if (view.getId() == intValue) {
                counter.element = i4;
            }
            i3++;
            i2 = i4;
        }
        int length2 = ids.length;
        int i5 = 0;
        View rateDialog;
        // Every star is cleared first so that a lower choice deselects the stars above it.
        while (true) {
            rateDialog = this.dialog;
            if (i5 >= length2) {
                break;
            }
            ((ImageView) rateDialog.findViewById(ids[i5])).setSelected(false);
            i5++;
        }
        // Select every star up to and including the chosen one
        int i6 = counter.element - 1;
        // No rating leaves every star cleared. With 3 stars, stars 0 to 2 are selected.
        if (i6 >= 0) {
            int i7 = 0;
            while (true) {
                ((ImageView) rateDialog.findViewById(ids[i7])).setSelected(true);
                if (i7 == i6) {
                    return;
                } else {
                    i7++;
                }
            }
        }
    }
}
