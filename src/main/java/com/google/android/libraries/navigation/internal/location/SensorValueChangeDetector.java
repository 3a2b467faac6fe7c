/*
 * Flags a sensor reading that exactly repeats the previous one, but only after a fractional value
 * has been seen.
 */
package com.google.android.libraries.navigation.internal.location;

import java.util.Arrays;

public final class SensorValueChangeDetector {
  private float[] lastValues = new float[0];
  private boolean hasLastValues = false;
  private boolean sawFractionalValue = false;

  /**
   * Returns true when values equals the previous array, holds a positive entry, and a fractional
   * value has appeared in any call so far. For example, [0.5, 1] twice gives false and then true,
   * while [1, 2] twice gives false both times if nothing fractional came earlier. The flag stays
   * set once it is set. The array reference is stored rather than copied.
   */
  public final boolean isRepeatedValues(float[] values) {
    boolean sawNonZero = false;

    for (int i = 0; i < values.length; i++) {
      float v = values[i];

      if (v > 0.0f) {
        sawNonZero = true;
      }

      if (v % 1.0f != 0.0f) {
        sawFractionalValue = true;
      }
    }

    if (hasLastValues) {
      if (Arrays.equals(values, lastValues) && sawNonZero && sawFractionalValue) {
        return true;
      }
    }

    lastValues = values;
    hasLastValues = true;

    return false;
  }
}
