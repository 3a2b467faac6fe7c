/*
 * Keeps the latest ten floats in arrival order, dropping the oldest once full, and reports their
 * mean and population variance; callers read size and get directly.
 */
package com.google.android.libraries.navigation.internal.orientation;

/**
 * Simple 10-sample sliding window.
 */
public final class SlidingWindow {
  private final int capacity;
  public int size;
  private final float[] values;

  public SlidingWindow(int length) {
    capacity = 10;
    size = 0;
    values = new float[10];
  }

  public final float get(int i) {
    // Indices at or past size give NaN, not stale slots.
    return size <= i ? Float.NaN : values[i];
  }

  public final void add(float newValue) {
    // NaN samples are skipped and do not grow size.
    if (Float.isNaN(newValue)) {
      return;
    }
    if (capacity == 0) {
      return;
    }
    // Full: shift left to drop the oldest and put the new value last; [a..j] plus k gives [b..k].
    if (size == capacity) {
      System.arraycopy(values, 1, values, 0, capacity - 1);
      values[size - 1] = newValue;
    } else {
      values[size++] = newValue;
    }
  }

  public final boolean sameValues(SlidingWindow other) {
    if (size != other.size) {
      return false;
    }
    for (int i = 0; i < size; ++i) {
      if (values[i] != other.get(i)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns the mean of this sliding window.
   */
  private final double mean() {
    if (size == 0) {
      return 0;
    }
    double sum = 0;
    for (int i = 0; i < size; i++) {
      sum += values[i];
    }
    return sum / size;
  }

  /**
   * Returns the variance of this sliding window.
   */
  public final double variance() {
    if (size == 0) {
      return 0;
    }
    double sum = 0;
    double mean = mean();
    for (int i = 0; i < size; i++) {
      sum += ((double) values[i] - mean) * ((double) values[i] - mean);
    }
    // Population variance, divided by size; e.g. {1, 3} gives mean 2, variance 1.
    sum /= size;
    return sum;
  }

  @Override
  public final String toString() {
    StringBuilder output = new StringBuilder();
    for (int i = 0; i < size; i++) {
      output.append(values[i] + " ");
    }
    return output.toString();
  }
}
