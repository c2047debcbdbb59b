/*
 * Holds one animation segment: start and end values, optional interpolators and a frame range. It
 * converts frames into progress fractions of the composition's length. Those fractions are
 * computed on first request and cached in fields whose Float.MIN_VALUE sentinel marks them unset.
 * Keyframes built without a composition, such as those from the static-value and gradient
 * constructors, report progress from 0 to 1.
 */
package keyframe;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientColor;

/**
 * Keyframe class for use in key frame animations. This class contains the time -&gt; value
 * mappings along with the interpolation function to be used for calculations between
 * this keyframe and the next one.
 */
public class Keyframe  {
  public final LottieComposition composition;
  public final Object startValue;
  /**
   * endValue and endFrame are not final, so they can be set after construction.
   */
  public Object endValue;
  public final Interpolator startInterpolator;
  public final Interpolator endInterpolator;
  public final Interpolator timingInterpolator;
  public final float startFrame;
  public Float endFrame;
  /**
   * Float.MIN_VALUE is the smallest positive float, not a negative number. Using it as the "not
   * computed" marker lets a real progress of 0 still be cached.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public PointF startValuePoint = null;
  public PointF endValuePoint = null;

  // Marker values meaning "not cached yet".
  public float startValueCache = -3.9876458E06F;
  public float endValueCache = -3.9876458E06F;
  public int startValueIntCache = 784923401;
  public int endValueIntCache = 784923401;

  /**
   * Single-interpolator form: endInterpolator and timingInterpolator stay null.
   */
  public Keyframe(LottieComposition composition, Object startValue, Object endValue, BaseInterpolator startInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = startInterpolator;
    this.endInterpolator = null;
    this.timingInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Split-interpolator form with no end frame, so getEndProgress returns 1 when a composition is
   * present.
   */
  public Keyframe(LottieComposition composition,
                  Object startValue, Object endValue,
                  BaseInterpolator endInterpolator,
                  BaseInterpolator timingInterpolator, float startFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = null;
    this.endInterpolator = endInterpolator;
    this.timingInterpolator = timingInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator startInterpolator, Interpolator endInterpolator, Interpolator timingInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.startInterpolator = startInterpolator;
    this.endInterpolator = endInterpolator;
    this.timingInterpolator = timingInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Static keyframe: start and end are the same value. With no composition, progress runs from 0
   * to 1.
   */
  public Keyframe(Object value) {
    composition = null;
    startValue = value;
    endValue = value;
    startInterpolator = null;
    endInterpolator = null;
    timingInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  /**
   * True only when all three interpolators are null, as the static and gradient constructors leave
   * them.
   */
  public final boolean isLinear() {
    return this.startInterpolator == null && this.endInterpolator == null && this.timingInterpolator == null;
  }

  public Keyframe(GradientColor startValue, GradientColor endValue) {
    composition = null;
    this.startValue = startValue;
    this.endValue = endValue;
    startInterpolator = null;
    endInterpolator = null;
    timingInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      // Example: a composition running from frame 0 to 60 with startFrame 15 gives (15 - 0) / 60 =
      // 0.25. If the composition's start and end frames are equal, the divisor is zero and float
      // rules give infinity or NaN.
      startProgress = (startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
    }
    return startProgress;
  }

  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      // With no end frame, the segment runs to the end of the animation.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        // Adds the segment's length, as a fraction of the composition, to the start progress. With
        // frames 0 to 60, startFrame 15 and endFrame 45, this is 0.25 + 30 / 60 = 0.75. The sum is
        // done in double and cast back to float.
        endProgress = (float) (startProgress + (double) (endFrame - startFrame) / (composition.getEndFrame() - composition.getStartFrame()));
      }
    }
    return endProgress;
  }

  @Override
  public final String toString() {
    // Only startInterpolator is printed under the interpolator label.
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + startInterpolator + '}';
  }
}
