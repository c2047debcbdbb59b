/*
 * Wraps a keyframe list, passing 2 to the base constructor, and turns it into a
 * PathKeyframeAnimation over the same keyframes on createValue.
 */
package app.animation;

import animatable.BaseKeyframeValue;

import java.util.ArrayList;
import java.util.List;

import animations.PathKeyframeAnimation;

public final class ShapeKeyframeValue extends BaseKeyframeValue {
    public ShapeKeyframeValue(ArrayList list) {
        super(list, 2);
    }

    @Override
    public final PathKeyframeAnimation createValue() {
        return new PathKeyframeAnimation((List)this.keyframes);
    }
}
