package app.animation;

import java.util.List;

import animations.BaseKeyframeAnimation;

public interface AnimatableValue {
    /**
     * Creates a keyframe animation from this value's data.
     */
    BaseKeyframeAnimation createValue();

    /**
     * May throw UnsupportedOperationException, as AnimatableSplitDimensionPathValue does.
     */
    List getKeyframes();

    boolean isStatic();
}
