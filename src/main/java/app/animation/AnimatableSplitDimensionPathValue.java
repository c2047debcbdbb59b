/*
 * Combines two per-axis keyframe sources into one animatable value. createValue builds a path
 * animation for each axis and passes both to a SplitDimensionPathKeyframeAnimation. isStatic holds
 * only when both axes are static. Asking for the keyframe list throws instead of returning one.
 */
package app.animation;

import java.util.List;

import animations.BaseKeyframeAnimation;
import animations.SplitDimensionPathKeyframeAnimation;

public final class AnimatableSplitDimensionPathValue implements AnimatableValue {
    public final ShapeKeyframeValue horizontal;
    public final ShapeKeyframeValue vertical;

    public AnimatableSplitDimensionPathValue(ShapeKeyframeValue horizontal, ShapeKeyframeValue vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public final BaseKeyframeAnimation createValue() {
        return new SplitDimensionPathKeyframeAnimation(horizontal.createValue(), vertical.createValue());
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.horizontal.isStatic() && this.vertical.isStatic();
    }
}
