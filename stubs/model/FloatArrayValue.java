/* Stand-in for Lottie's internal gradient value (GradientColor with positions), as the copy
 * app.animation.KeyframeListValue names it; a GradientColor so keyframe.Keyframe(GradientColor, GradientColor) takes it. */
package model;

import java.util.Arrays;

import com.airbnb.lottie.model.content.GradientColor;

public class FloatArrayValue extends GradientColor {
    public final float[] values;

    public FloatArrayValue(float[] values, int[] colors) {
        super(values, colors);
        this.values = values;
    }

    /** Same colours, at the given positions (extra positions repeat the last colour). */
    public FloatArrayValue resample(float[] positions) {
        int[] colors = getColors();
        int[] resampled = new int[positions.length];
        for (int i = 0; i < positions.length; i++) {
            resampled[i] = colors.length == 0 ? 0 : colors[Math.min(i, colors.length - 1)];
        }
        return new FloatArrayValue(Arrays.copyOf(positions, positions.length), resampled);
    }
}
