package com.google.android.libraries.navigation.internal.drawing;

/** Utilities for checking whether values count as {@code true}. */
public final class ConstantChecks {

  /** Returns whether any of the given values counts as {@code true}. */
  public static boolean anyTrue(Object... platformValues) {
    // An empty argument list gives false.
    for (Object value : platformValues) {
      if (isTrue(value)) {
        return true;
      }
    }
    return false;
  }

  /** Returns whether this object is set to {@code true}. */
  private static boolean isTrue(Object platformValue) {
    // A ConstantAware value decides for itself, even if it is also a ConfigValue. Null and plain
    // objects count as false.
    if (platformValue instanceof ConstantAware) {
      return ((ConstantAware) platformValue).isTrue();
    }

    // Any other config value counts as true.
    return platformValue instanceof ConfigValue;
  }

  /** Returns whether this object is not set to {@code true}. */
  public static boolean isNotTrue(Object platformValue) {
    return !isTrue(platformValue);
  }
}
