/* Stand-in for Lottie's internal Content, as the copy app.animation.AnimatableTransform names it. */
package content;

public interface Content {
}
