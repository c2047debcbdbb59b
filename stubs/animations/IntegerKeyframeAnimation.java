/* Stand-in for Lottie's internal IntegerKeyframeAnimation, as the copy app.animation.KeyframeListValue names it
 * (with a mode before the keyframes). */
package animations;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation {
    public final int mode;

    public IntegerKeyframeAnimation(int mode, List keyframes) {
        super(keyframes);
        this.mode = mode;
    }
}
