/*
 * One animation keyframe: start and end values, an optional interpolator and a frame range that is
 * turned into a 0 to 1 progress span of the composition. Progress bounds are computed lazily and
 * cached, with Float.MIN_VALUE meaning not computed yet. The single-value constructor builds a
 * keyframe with no composition, so it spans the whole 0 to 1 range.
 */
package unnamed;

import android.graphics.PointF;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.view.animation.Interpolator;

public class Keyframe<T> {

  @Nullable public final LottieComposition composition;
  public final float startFrame;
  @Nullable public final T startValue;
  @Nullable public final T endValue;
  @Nullable public final Interpolator interpolator;
  @Nullable public Float endFrame;

  /**
   * Float.MIN_VALUE is the marker for "not yet computed" and is replaced on the first getter call.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public PointF pathCp1 = null;
  public PointF pathCp2 = null;

  public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
      @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * Whether the given progress falls within this keyframe.
   */
  public boolean containsProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    // The range is half-open: with a start of 0.25 and an end of 0.5, progress 0.5 belongs to the
    // next keyframe.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    } else if (endProgress == Float.MIN_VALUE) {
      // A keyframe with no end frame runs to the end of the composition.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        float durationFrames = endFrame - this.startFrame;
        // The frame count is divided by the composition's frame span, so frames 25 to 50 in a span
        // of 100 add 0.25 to the start progress.
        float durationProgress = durationFrames / composition.getFrameSpan();
        endProgress = startProgress + durationProgress;
      }
    }
    return endProgress;
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    } else if (startProgress == Float.MIN_VALUE) {
      // The frame is made relative to the composition's start frame, so frame 25 with a start
      // frame of 0 and a span of 100 gives 0.25.
      startProgress = (startFrame - composition.getStartFrame()) / composition.getFrameSpan();
    }
    return startProgress;
  }

  /**
   * True if this keyframe has no interpolator.
   */
  public boolean isStatic() {
    return interpolator == null;
  }

  @Override public String toString() {
    return "Keyframe{" + "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }
}
