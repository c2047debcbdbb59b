/* Stand-in for Lottie's internal ColorKeyframeAnimation, as the copies in app.animation name it. */
package animations;

import java.util.List;

public class ColorKeyframeAnimation extends BaseKeyframeAnimation {
    public ColorKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
