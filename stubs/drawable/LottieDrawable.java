/* Stand-in for the Lottie drawable as the copy app.animation.AnimatableTransform names it (used only in
 * the stand-in model.ContentModel signature). */
package drawable;

public class LottieDrawable {
}
