/* Stand-in for Lottie's internal PointKeyframeAnimation, as the copies in app.animation name it. */
package animations;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation {
    public PointKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
