/* Stand-in for Lottie's internal ShapeData, as the copy app.animation.AnimatableTransform names it. */
package shape;

public class ShapeData {
}
