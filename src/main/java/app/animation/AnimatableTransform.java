/*
 * Holds the parts of a transform as references fixed at construction: a shape, a position value,
 * keyframe lists for scale and opacity, and shape keyframe values for rotation, skew, skew axis,
 * anchor and start opacity. The no-argument constructor leaves every part null. As a content model
 * it builds nothing, because createContent returns null, so the transform is used through its
 * public fields. isInitialized is the only field that can be reassigned.
 */
package app.animation;

import model.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;
import shape.ShapeData;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

public final class AnimatableTransform implements ContentModel {

    public boolean isInitialized = false;
    public final ShapeData shape;
    public final AnimatableValue position;
    public final KeyframeListValue scale;
    public final ShapeKeyframeValue rotation;
    public final KeyframeListValue opacity;
    public final ShapeKeyframeValue skew;
    public final ShapeKeyframeValue skewAxis;
    public final ShapeKeyframeValue anchor;
    public final ShapeKeyframeValue startOpacity;

    public AnimatableTransform() {
        // Delegates to the full constructor with all nine parts null, so any reader of this
        // instance must handle null fields.
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public final Content createContent(LottieDrawable drawable, LottieComposition composition, BaseLayer baseLayer) {
        // No Content object exists for a transform; every call returns null regardless of the
        // drawable, composition or layer.
        return null;
    }

    public AnimatableTransform(ShapeData shape, AnimatableValue position, KeyframeListValue scale, ShapeKeyframeValue rotation, KeyframeListValue opacity, ShapeKeyframeValue skew, ShapeKeyframeValue skewAxis, ShapeKeyframeValue anchor, ShapeKeyframeValue startOpacity) {
        this.shape = shape;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAxis = skewAxis;
        this.anchor = anchor;
        this.startOpacity = startOpacity;
    }
}
