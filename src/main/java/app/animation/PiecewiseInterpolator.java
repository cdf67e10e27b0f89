package app.animation;

import android.view.animation.Interpolator;

/**
 * An interpolator over a table of evenly spaced keyframe values.
 */
public abstract class PiecewiseInterpolator implements Interpolator {

  public final float[] keyframes;
  public final float stepSize;

  /**
   * Creates a new piecewise interpolator from the given keyframes.
   */
  public PiecewiseInterpolator(float[] keyframes) {
    this.keyframes = keyframes;
    // keyframes needs at least two values. For example, 5 keyframes give stepSize 0.25.
    this.stepSize = 1f / (keyframes.length - 1);
  }

  @Override
  public final float getInterpolation(float x) {
    // The ends return exactly 0 and 1, whatever the first and last keyframes hold.
    if (x >= 1) {
      return 1;
    } else if (x <= 0) {
      return 0;
    }
    // Index of the segment that contains x.
    int i = Math.min((int) (x * (keyframes.length - 1)), keyframes.length - 2);

    // Get the interpolated value of x between i and i+1.
    float leftKeyframe = keyframes[i];
    float rightKeyframe = keyframes[i + 1];
    float offset = x - i * stepSize;
    float interpolationFraction = offset / stepSize;
    return (rightKeyframe - leftKeyframe) * interpolationFraction + leftKeyframe;
  }
}
