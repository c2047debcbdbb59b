/* Stand-in for an XPopup animator internal (XPopup's scroll-scale popup animator; XPopup is not served), named only
 * by the library-internal copy app/ui/animation/AnimationUpdater (cases 3 and 4). Members as called there:
 * the animated view, its int evaluator and scroll target, and applyFraction, which scales the view with the
 * fraction. */
package animator;

import android.animation.IntEvaluator;
import android.view.View;

public class PopupAnimator {
    public final View view;
    public final IntEvaluator evaluator = new IntEvaluator();
    public int targetX;
    public int targetY;

    public PopupAnimator(View view) {
        this.view = view;
    }

    public static void applyFraction(PopupAnimator animator, float fraction) {
        animator.view.setScaleX(fraction);
        animator.view.setScaleY(fraction);
    }
}
