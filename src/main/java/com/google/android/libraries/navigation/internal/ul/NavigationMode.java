package com.google.android.libraries.navigation.internal.ul;

/** Enum representing the navigation mode. */
public enum NavigationMode {
  /** Navigation mode for free navigation. */
  FREE_NAV(/* value= */ "free"),

  /** Navigation mode for guided navigation. */
  GUIDED_NAV(/* value= */ "guided");

  public final String value;

  NavigationMode(String value) {
    this.value = value;
  }

  /**
   * Matching is exact and case-sensitive against value, e.g. "guided" gives GUIDED_NAV. Any other
   * key, including null, throws IllegalArgumentException.
   */
  public static NavigationMode fromKey(String key) {
    for (NavigationMode mode : NavigationMode.values()) {
      if (mode.value.equals(key)) {
        return mode;
      }
    }
    throw new IllegalArgumentException(
        androidx.compose.foundation.b_2.b("Unknown mode key=", key));
  }
}
