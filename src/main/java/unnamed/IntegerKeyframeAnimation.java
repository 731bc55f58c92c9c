/*
 * Integer keyframe animation that returns a value callback's result when it gives one, otherwise
 * interpolating between the keyframe's start and end values with IntegerEvaluator.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer> {
  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both ends are needed for interpolation, so a keyframe missing either one throws.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (valueCallback != null) {
      Integer value = valueCallback.resolveValue(keyframe.startFrame, keyframe.endFrame,
          keyframe.startValue, keyframe.endValue,
          keyframeProgress, getKeyframeProgress(), getProgress());
      // A null callback result falls through to plain interpolation.
      if (value != null) {
        return value;
      }
    }

    return IntegerEvaluator.evaluate(keyframe.startValue, keyframe.endValue, keyframeProgress);
  }
}
