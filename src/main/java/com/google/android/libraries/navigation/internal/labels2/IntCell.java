/*
 * Mutable int holder; set stores the new value and returns the fixed default given at
 * construction, not the previous value.
 */
package com.google.android.libraries.navigation.internal.labels2;

final class IntCell {
  public int value;
  private final int defaultValue;

  public IntCell(int value, int defaultValue) {
    this.value = value;
    this.defaultValue = defaultValue;
  }

  public final int set(int newValue) {
    this.value = newValue;
    return defaultValue;
  }
}
