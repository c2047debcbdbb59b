/* Stand-in for Lottie's ScaleXY value, as the copy app.animation.parse.ScaleParser names it. */
package keyframe;

public class ScaleKeyframe {
    public final float scaleX;
    public final float scaleY;

    public ScaleKeyframe(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
