package com.google.android.libraries.navigation.internal.animation3;

import android.view.animation.Interpolator;

import geometry.CubicBezier;

import java.lang.reflect.Constructor;
import java.util.Arrays;

/**
 * A cubic Bezier interpolator with the start point (0,0) and the end point (1,1). The platform
 * {@code PathInterpolator} is used when it is available.
 */
public final class BezierInterpolator implements Interpolator {
  /**
   * Table of t values at x = 0, 1/24, ..., 1, used to seed the solve in getInterpolation.
   */
  private static final int SAMPLE_SIZE = 25;
  private final float[] samples = new float[SAMPLE_SIZE];
  // bezier's parametric expressions
  private final CubicBezier controlX;
  private final CubicBezier controlY;

  private BezierInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
    controlX = new CubicBezier(controlX1, controlX2);
    controlY = new CubicBezier(controlY1, controlY2);
    for (int i = 0; i < samples.length; ++i) {
      // Each sample is solved from t = x with 10 iterations; for example, i = 12 solves x = 12/24
      // = 0.5.
      samples[i] = solveTForX(((float) i) / (samples.length - 1), 10, false);
    }
  }

  /**
   * Returns t for a given x value in the timing function.
   *
   * @param x value must be in the range [0, 1]
   */
  private float solveTForX(float x, int maxIterations, boolean estimate) {
    // Takes the floor of x * 24 to pick the sample at or below x: x = 0.5 gives 12, x = 1 gives
    // 24. In estimate mode, x outside [0, 1] indexes past the table.
    int index = (int) (x * (samples.length - 1));
    float t = estimate ? samples[index] : x;
    // Upper bound for the halving step; the last sample has no successor, so it uses 1.
    float upperT = estimate && index < samples.length - 1 ? samples[index + 1] : 1F;
    // estimate t with max iterations
    for (int i = 0; i < maxIterations; ++i) {
      float err = (float) controlX.valueAt(t) - x;
      // if the error is in resolution range, then we are good
      if (Math.abs(err) <= 1E-4F) {
        break;
      }
      // Newton's method
      float d = (float) controlX.clampedValueAt(t);
      if (d != 0) {
        // make the estimation by Newton's method
        t = t - err / d;
      } else {
        // Newton's doesn't work, let's do binary search
        t = (upperT - t) / 2 + t;
      }
    }
    return t;
  }

  /** Determines whether this object is equal to another object. */
  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof BezierInterpolator)) {
      return false;
    }
    BezierInterpolator other = (BezierInterpolator) object;
    // samples is derived from the two curves, so comparing the curves is enough.
    return controlX.equals(other.controlX) && controlY.equals(other.controlY);
  }

  /** Overrides Interpolator.getInterpolation(). */
  @Override
  public float getInterpolation(float input) {
    // Only 3 steps, because the sample table already seeds t close to the answer.
    return (float) controlY.valueAt(solveTForX(input, 3, true));
  }

  /** Returns the hash code for this object. */
  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, keeping the two methods consistent.
    return Arrays.hashCode(
        new Object[] {
          controlX,
          controlY
        });
  }

  /**
   * Creates an interpolator.
   */
  public static Interpolator create(float controlX1, float controlY1, float controlX2, float controlY2) {
    Interpolator interpolator = null;
    try {
      // PathInterpolator exists only from API 21. Looking it up by name avoids a hard link on
      // older platforms.
      Class<?> clazz = Class.forName("android.view.animation.PathInterpolator");
      Constructor<?> constructor =
          clazz.getConstructor(float.class, float.class, float.class, float.class);
      interpolator =
          (Interpolator)
              constructor.newInstance(controlX1, controlY1, controlX2, controlY2);
    } catch (Throwable throwable) {
      // Falls back to this implementation below.
    }
    if (interpolator != null) {
      return interpolator;
    }
    return new BezierInterpolator(controlX1, controlY1, controlX2, controlY2);
  }
}
