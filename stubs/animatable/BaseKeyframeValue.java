/* Stand-in for Lottie's internal BaseAnimatableValue, as the copies app.animation.KeyframeListValue and
 * ShapeKeyframeValue name it (package-private in Lottie, so not usable). Holds the keyframe list. */
package animatable;

import java.util.List;

import animations.BaseKeyframeAnimation;
import app.animation.AnimatableValue;

public abstract class BaseKeyframeValue implements AnimatableValue {
    public final List keyframes;

    public BaseKeyframeValue(List keyframes, int unused) {
        this.keyframes = keyframes;
    }

    @Override
    public abstract BaseKeyframeAnimation createValue();

    @Override
    public List getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.size() <= 1;
    }
}
