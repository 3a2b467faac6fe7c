package com.google.android.libraries.navigation.internal.chip;

/**
 * Every call returns a new ChipDefaults built with true, so results should not be compared by
 * identity.
 */
public final class ChipPresets {

  /** Returns the chip style; the argument is not used. */
  public static ChipDefaults enabled(boolean enabled) {
    return new ChipDefaults(true);
  }
}
