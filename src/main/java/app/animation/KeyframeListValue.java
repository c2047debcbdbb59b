/*
 * Wraps a keyframe list and, on createValue, builds the animation kind chosen by the integer type.
 * The list constructor fixes type 1 and first normalizes each keyframe whose start and end
 * FloatArrayValues differ in length, writing the replacement back into the caller's list. The
 * other constructor takes the type directly and keeps the keyframes as given. Both pass 2 to the
 * base constructor.
 */
package app.animation;

import animatable.BaseKeyframeValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import keyframe.Keyframe;

import model.FloatArrayValue;

import animations.BaseKeyframeAnimation;
import animations.ColorKeyframeAnimation;
import animations.FloatKeyframeAnimation;
import animations.IntegerKeyframeAnimation;
import animations.PointKeyframeAnimation;

public final class KeyframeListValue extends BaseKeyframeValue {
    public final int type;

    /**
     * Changes the given list in place through list.set. A keyframe with a null start or end, or
     * with equal-length arrays, is written back unchanged.
     */
    public KeyframeListValue(ArrayList list) {
        super(list, 2);
        this.type = 1;
        for (int i = 0; i < list.size(); i++) {
            Keyframe keyframe = (Keyframe) list.get(i);
            FloatArrayValue startValue = (FloatArrayValue) keyframe.startValue;
            FloatArrayValue endValue = (FloatArrayValue) keyframe.endValue;
            // Arrays of different lengths are both resampled onto the sorted, de-duplicated union of their values.
            if (startValue != null && endValue != null) {
                float[] startValues = startValue.values;
                int length = startValues.length;
                float[] endValues = endValue.values;
                if (length != endValues.length) {
                    // Both arrays are copied into one buffer and sorted. For example, start {0,
                    // 0.5, 1} and end {0, 1} give {0, 0, 0.5, 1, 1}.
                    int totalLength = startValues.length + endValues.length;
                    float[] merged = new float[totalLength];
                    System.arraycopy(startValues, 0, merged, 0, startValues.length);
                    System.arraycopy(endValues, 0, merged, startValues.length, endValues.length);
                    Arrays.sort(merged);
                    // NaN compares unequal to every float, so the first sorted element is always
                    // kept. Later ones are kept only when they differ from the last kept value,
                    // which works because sorting puts equal values next to each other. In the
                    // example, the loop leaves {0, 0.5, 1} with uniqueCount 3.
                    float previous = Float.NaN;
                    int uniqueCount = 0;
                    for (int j = 0; j < totalLength; j++) {
                        float value = merged[j];
                        if (value != previous) {
                            merged[uniqueCount] = value;
                            uniqueCount++;
                            previous = merged[j];
                        }
                    }
                    // Only the first uniqueCount slots hold the compacted union. The rest of
                    // merged is leftover data and is cut off here.
                    float[] unionValues = Arrays.copyOfRange(merged, 0, uniqueCount);
                    startValue = startValue.resample(unionValues);
                    endValue = endValue.resample(unionValues);
                    // The replacement keyframe takes the resampled pair and keeps the frame range and interpolators.
                    keyframe = new Keyframe(keyframe.composition, startValue, endValue, keyframe.startInterpolator,
                            keyframe.endInterpolator, keyframe.timingInterpolator, keyframe.startFrame, keyframe.endFrame);
                }
            }
            list.set(i, keyframe);
        }
    }
    public KeyframeListValue(int i, List list) {
        super(list, 2);
        this.type = i;
    }

    @Override
    public final BaseKeyframeAnimation createValue() {
        // Type 0 gives a color animation, 1, 3 and 4 give float animations with variants 0, 1 and
        // 2, 2 gives an integer animation with variant 0, and 5 gives a point animation.
        switch (this.type) {
            case 0:
                return new ColorKeyframeAnimation((List) this.keyframes);
            case 1:
                return new FloatKeyframeAnimation(0, (List) this.keyframes);
            case 2:
                return new IntegerKeyframeAnimation(0, (List) this.keyframes);
            case 3:
                return new FloatKeyframeAnimation(1, (List) this.keyframes);
            case 4:
                return new FloatKeyframeAnimation(2, (List) this.keyframes);
            case 5:
                return new PointKeyframeAnimation((List) this.keyframes);
            // Any type outside 0 to 5 gives an integer animation with variant 1.
            default:
                return new IntegerKeyframeAnimation(1, (List) this.keyframes);
        }
    }
}
