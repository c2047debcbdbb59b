package app.ui.animation;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;

import jb.AnimatedPopup;
import jb.PopupAnimator;

import o8.ShapeDrawable;
import o8.ShapeState;

/**
 * One listener type serves several targets. kind picks the branch and fixes the type target must
 * have; a mismatched target throws ClassCastException on the first frame.
 */
public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public AnimationUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs an animator producing Float values.
                float value = (float) animation.getAnimatedValue();
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                ShapeDrawable shapeDrawable = behavior.i;
                if (shapeDrawable != null) {
                    ShapeState state = shapeDrawable.state;
                    // Skips the redraw when the value has not changed between frames.
                    if (state.interpolation != value) {
                        state.interpolation = value;
                        shapeDrawable.dirty = true;
                        shapeDrawable.invalidateSelf();
                    }
                }

                break;
            case 1:
                TabLayout layout = (TabLayout) target;
                // Kind 1 needs Integer values and scrolls only horizontally.
                layout.scrollTo((Integer) animation.getAnimatedValue(), 0);
                break;
            case 2:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                textInputLayout.I0.k((float) animation.getAnimatedValue());
                break;
            // Fades in while the scroll offset runs from the target back to 0. For example,
            // fraction 0.25 with targetX 200 gives alpha 0.25 and scrollX 150.
            case 3: {
                float animatedFraction = animation.getAnimatedFraction();
                AnimatedPopup animatedPopup = (AnimatedPopup) target;
                animatedPopup.popupAnimator.view.setAlpha(animatedFraction);
                PopupAnimator popupAnimator = animatedPopup.popupAnimator;
                popupAnimator.view.scrollTo(
                        popupAnimator.evaluator.evaluate(animatedFraction, popupAnimator.targetX, 0).intValue(),
                        popupAnimator.evaluator.evaluate(animatedFraction, popupAnimator.targetY, 0).intValue());
                PopupAnimator.applyFraction(popupAnimator, animatedFraction);
            }
            break;
            // Mirror of kind 3: alpha runs from 1 to 0, the scroll moves from 0 out to the target,
            // and applyFraction receives the complement of the fraction.
            case 4: {
                float animatedFraction = animation.getAnimatedFraction();
                PopupAnimator popupAnimator = (PopupAnimator) target;
                popupAnimator.view.setAlpha(1.0f - animatedFraction);
                View child = popupAnimator.view;
                IntEvaluator evaluator = popupAnimator.evaluator;
                Integer zero = 0;

                int x = evaluator.evaluate(animatedFraction, zero, popupAnimator.targetX);
                int y = evaluator.evaluate(animatedFraction, zero, popupAnimator.targetY);
                child.scrollTo(x, y);
                PopupAnimator.applyFraction(popupAnimator, 1.0f - animatedFraction);
                break;
            }
            case 5:
                DrawerPopupView drawerPopupView = (DrawerPopupView) target;
                ((Integer) animation.getAnimatedValue()).intValue();
                drawerPopupView.postInvalidate();
                break;
            // Catches every kind other than 0 to 5, so unexpected values are cast to
            // FullScreenPopupView.
            default:
                FullScreenPopupView fullScreenPopupView = (FullScreenPopupView) target;
                fullScreenPopupView.M = (Integer) animation.getAnimatedValue();
                fullScreenPopupView.postInvalidate();
                break;
        }

    }
}
