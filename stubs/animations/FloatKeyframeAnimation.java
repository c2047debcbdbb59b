/* Stand-in for Lottie's internal FloatKeyframeAnimation, as the copy app.animation.KeyframeListValue names it
 * (with a mode before the keyframes). */
package animations;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation {
    public final int mode;

    public FloatKeyframeAnimation(int mode, List keyframes) {
        super(keyframes);
        this.mode = mode;
    }
}
