/* Stand-in for Lottie's internal BaseLayer, as the copy app.animation.AnimatableTransform names it. */
package layer;

public class BaseLayer {
}
