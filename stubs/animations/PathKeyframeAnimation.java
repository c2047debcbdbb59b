/* Stand-in for Lottie's internal PathKeyframeAnimation, as the copies in app.animation name it. */
package animations;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation {
    public PathKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
