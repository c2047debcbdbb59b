/*
 * Applies each frame of a ValueAnimator to one target, with kind choosing how the target is cast
 * and changed. A target that does not match its kind fails with ClassCastException on the first
 * frame. Kinds 1, 5 and the default read the animator's Integer value, while kinds 3 and 4 use the
 * fraction to fade and scroll a popup view in or out.
 */
package app.ui.animation;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;

import animator.AnimatedPopup;
import animator.PopupAnimator;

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
            case 1:
                TabLayout layout = (TabLayout) target;
                // The animator must yield Integer values; only the horizontal offset changes.
                layout.scrollTo((Integer) animation.getAnimatedValue(), 0);
                break;
            case 3: {
                float animatedFraction = animation.getAnimatedFraction();
                AnimatedPopup animatedPopup = (AnimatedPopup) target;
                animatedPopup.popupAnimator.view.setAlpha(animatedFraction);
                PopupAnimator popupAnimator = animatedPopup.popupAnimator;
                // IntEvaluator gives start plus fraction times the difference, so the view scrolls
                // from the target offset back to zero as alpha rises; at fraction 0.5 with targetX
                // 200 the x offset is 100.
                popupAnimator.view.scrollTo(
                        popupAnimator.evaluator.evaluate(animatedFraction, popupAnimator.targetX, 0).intValue(),
                        popupAnimator.evaluator.evaluate(animatedFraction, popupAnimator.targetY, 0).intValue());
                PopupAnimator.applyFraction(popupAnimator, animatedFraction);
            }
            break;
            case 4: {
                float animatedFraction = animation.getAnimatedFraction();
                PopupAnimator popupAnimator = (PopupAnimator) target;
                popupAnimator.view.setAlpha(1.0f - animatedFraction);
                View child = popupAnimator.view;
                IntEvaluator evaluator = popupAnimator.evaluator;
                Integer zero = 0;

                // The reverse path scrolls from zero out to the target while alpha falls; at
                // fraction 0.25 with targetY 80, y is 20 and alpha is 0.75, and applyFraction gets
                // the same 0.75.
                int x = evaluator.evaluate(animatedFraction, zero, popupAnimator.targetX);
                int y = evaluator.evaluate(animatedFraction, zero, popupAnimator.targetY);
                child.scrollTo(x, y);
                PopupAnimator.applyFraction(popupAnimator, 1.0f - animatedFraction);
                break;
            }
            case 5:
                DrawerPopupView drawerPopupView = (DrawerPopupView) target;
                drawerPopupView.currentColor = (Integer) animation.getAnimatedValue();
                drawerPopupView.postInvalidate();
                break;
            // Catches every kind other than 1 and 3 to 5, so unexpected values are cast to
            // FullScreenPopupView.
            default:
                FullScreenPopupView fullScreenPopupView = (FullScreenPopupView) target;
                fullScreenPopupView.M = (Integer) animation.getAnimatedValue();
                fullScreenPopupView.postInvalidate();
                break;
        }

    }
}
