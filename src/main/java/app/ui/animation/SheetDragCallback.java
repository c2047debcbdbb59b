/*
 * Base drag callback for a bottom sheet that pins its horizontal position; subclasses supply the
 * remaining callbacks, including tryCaptureView.
 */
package app.ui.animation;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class SheetDragCallback extends ViewDragHelper.Callback {
    public final BottomSheetBehavior sheetBehavior;

    public SheetDragCallback(BottomSheetBehavior behavior) {
        this.sheetBehavior = behavior;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int status) {
        return view.getLeft();
    }
}
