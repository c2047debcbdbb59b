package app.ui.animation;

import android.view.View;

import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

import o7.MathUtils;

/**
 * Drag rules for one BottomSheetBehavior; the sheet's own fields decide every result.
 */
public final class SheetDragCallback extends p4_2 {
    public final BottomSheetBehavior sheetBehavior;

    public SheetDragCallback(BottomSheetBehavior behavior) {
        this.sheetBehavior = behavior;
    }

    @Override
    public final int a(View view, int left, int status) {
        // Returning the current left cancels any horizontal drag.
        return view.getLeft();
    }

    @Override
    public final int b(View view, int top, int dy) {
        return MathUtils.clamp(top, this.sheetBehavior.w(), this.e());
    }

    @Override
    public final int e() {
        BottomSheetBehavior sheetBehavior = this.sheetBehavior;
        return sheetBehavior.I ? sheetBehavior.T : sheetBehavior.G;
    }

    @Override
    public final void i(int state) {
        if (state == 1 && this.sheetBehavior.K) {
            this.sheetBehavior.C(1);
        }

    }

    @Override
    public final void j(View changedView, int left, int top, int dx, int dy) {
        this.sheetBehavior.t(top);
    }

    @Override
    public final void k(View releasedChild, float xvel, float yvel) {
        int targetState;
        BottomSheetBehavior sheet = this.sheetBehavior;
        boolean isTopTop;
        // Negative yvel is an upward fling. With b it targets 3; otherwise a top below E gives 6
        // and anything else 3.
        if (yvel < 0.0F) {
            if (sheet.b) {
                targetState = 3;
            } else {
                targetState = releasedChild.getTop();
                long now = System.currentTimeMillis();
                targetState = targetState > sheet.E ? 6 : 3;
            }
        } else if (sheet.I && sheet.D(releasedChild, yvel)) {
            // A mostly vertical fling faster than d gives 5. Otherwise the midpoint of w() and T
            // decides: with w()=0 and T=1000, top 600 gives 5.
            if (Math.abs(xvel) < Math.abs(yvel) && yvel > sheet.d) {
                targetState = 5;
            } else {
                isTopTop = releasedChild.getTop() > (sheet.w() + sheet.T) / 2;
                targetState = isTopTop ? 5 : (sheet.b ? 3 : (Math.abs(releasedChild.getTop() - sheet.w()) < Math.abs(releasedChild.getTop() - sheet.E) ? 3 : 6));
            }
        } else if (yvel != 0.0F && !(Math.abs(xvel) > Math.abs(yvel))) {
            if (sheet.b) {
                targetState = 4;
            } else {
                targetState = releasedChild.getTop();
                targetState = Math.abs(targetState - sheet.E) < Math.abs(targetState - sheet.G) ? 6 : 4;
            }
        } else {
            // No vertical velocity, or horizontal dominates: snap by position alone.
            targetState = releasedChild.getTop();
            if (sheet.b) {
                targetState = Math.abs(targetState - sheet.D) < Math.abs(targetState - sheet.G) ? 3 : 4;
            } else {
                int stateTop = sheet.E;
                if (targetState < stateTop) {
                    if (targetState < Math.abs(targetState - sheet.G)) {
                        targetState = 3;
                    } else {
                        targetState = 6;
                    }
                } else if (Math.abs(targetState - stateTop) < Math.abs(targetState - sheet.G)) {
                    targetState = 6;
                } else {
                    targetState = 4;
                }
            }
        }

        this.sheetBehavior.getClass();
        this.sheetBehavior.E(releasedChild, true, targetState);
    }

    @Override
    public final boolean l(View child, int pointerId) {
        BottomSheetBehavior sheet = this.sheetBehavior;
        // No view is captured while L is 1, or while a0 is set.
        if (sheet.L == 1) {
            return false;
        } else if (!sheet.a0) {
            boolean isTopTop;
            // In state 3, the pointer that started a nested scroll keeps it while the view in V
            // can still scroll up.
            if (sheet.L == 3 && sheet.Y == pointerId) {
                Reference reference = sheet.V;
                View targetScrollView = reference != null ? (View) reference.get() : null;
                if (targetScrollView != null && targetScrollView.canScrollVertically(-1)) {
                    return false;
                }
            }

            long now = System.currentTimeMillis();
            Reference reference = sheet.U;
            // Only the view held in U may be captured.
            isTopTop = reference != null && reference.get() == child;
            return isTopTop;
        } else {
            return false;
        }
    }
}
