/* Stand-in for an XPopup internal that holds a popup's animator (XPopup is not served), named only by the
 * library-internal copy app/ui/animation/AnimationUpdater (case 3), which reads its popupAnimator. */
package animator;

public class AnimatedPopup {
    public final PopupAnimator popupAnimator;

    public AnimatedPopup(PopupAnimator popupAnimator) {
        this.popupAnimator = popupAnimator;
    }
}
