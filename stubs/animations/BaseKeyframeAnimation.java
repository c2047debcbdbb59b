/* Stand-in for Lottie's internal BaseKeyframeAnimation (constructor package-private in Lottie), as the
 * copies in app.animation name it. Holds the keyframe list. */
package animations;

import java.util.List;

public abstract class BaseKeyframeAnimation {
    public final List keyframes;

    public BaseKeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
