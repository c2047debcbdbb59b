/* Stand-in for Lottie's ContentModel as the copy app.animation.AnimatableTransform names it: its content step takes
 * the composition as well (Lottie 6's toContent; the Lottie served here has none). */
package model;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

public interface ContentModel {
    Content createContent(LottieDrawable drawable, LottieComposition composition, BaseLayer baseLayer);
}
