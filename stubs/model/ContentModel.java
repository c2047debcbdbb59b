/* Stand-in for Lottie's internal ContentModel, as the copy app.animation.AnimatableTransform names it. */
package model;

import content.Content;
import drawable.Layer;
import drawable.LottieDrawable;
import layer.BaseLayer;

public interface ContentModel {
    Content createContent(LottieDrawable drawable, Layer layer, BaseLayer baseLayer);
}
