/* Stand-in for Lottie's internal Layer, as the copy app.animation.AnimatableTransform names it. */
package drawable;

public class Layer {
}
