package com.google.android.libraries.navigation.internal.orientation;

public final class MathUtil {
  /**
   * Computes the low-pass filtered result of blending {@code current} and {@code next} by
   * {@code factor}.
   */
  public static float lowPass(float factor, float current, float next) {
    // The result is expected to be factor * current + (1 - factor) * next.
    return androidx.appcompat.graphics.drawable.a_2.b(1.0f, factor, next, factor * current);
  }

  /**
   * Computes the correlation coefficient between the two windows.
   *
   * @return a value between -1 and 1. A value below zero means that the gyro metric is definitely
   *         not matching the magnetic sensors and 1 means perfect matching.
   */
  public static float correlation(SlidingWindow a, SlidingWindow b) {
    if (a.size != b.size || a.size < 2) {
      // NaN results pass through to the score map unchanged.
      return Float.NaN;
    }
    if (a.sameValues(b)) {
      // Identical windows, including all-constant ones where the formula would divide by zero, are
      // treated as perfect correlation.
      return 1;
    }

    float x = 0;
    float y = 0;
    float xx = 0;
    float yy = 0;
    float xy = 0;
    int n = a.size;
    for (int i = 0; i < n; ++i) {
      x += a.get(i);
      xx += a.get(i) * a.get(i);
      y += b.get(i);
      yy += b.get(i) * b.get(i);
      xy += b.get(i) * a.get(i);
    }
    float r = (float) ((n * xy - x * y) / Math.sqrt((n * xx - x * x) * (n * yy - y * y)));

    if (Float.isNaN(r)) {
      // A zero-variance window makes the formula 0/0; that case is reported as no correlation.
      return 0f;
    } else {
      return r;
    }
  }

  /**
   * Estimates an angular distance measure between the two data sets.
   */
  public static float angleDistance(SlidingWindow a, SlidingWindow b) {
    if (a.size != b.size) {
      // Unlike correlation, differing sizes give 0, not NaN.
      return 0;
    }
    double changeSum = 0;
    for (int i = 0; i < a.size; ++i) {
      changeSum +=
          Math.pow(wrapAngle(a.get(i) - b.get(i), -180, 180), 2);
    }
    // This is the root of the sum of squares, without dividing by n; for 10 samples each 3 degrees
    // apart it is about 9.5.
    return (float) Math.sqrt(changeSum);
  }

  /**
   * Wraps the given angle to ensure that it stays within a specified range.
   */
  public static float wrapAngle(float angle, float min, float max) {
    while (angle >= max) {
      // Loops handle angles several turns out; 725 with range [-180, 180) becomes 5.
      angle -= 360;
    }
    while (angle < min) {
      angle += 360;
    }

    return angle;
  }
}
