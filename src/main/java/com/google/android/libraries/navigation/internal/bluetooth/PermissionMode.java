/*
 * Integer constants for the two Bluetooth permission modes, plus values(), which hands back a
 * fresh array holding both.
 */
package com.google.android.libraries.navigation.internal.bluetooth;

/** Bluetooth permission modes. */
public final class PermissionMode {
  /** Below API 31. */
  public static final int LEGACY = 1;
  /** API 31+ */
  public static final int MODERN = 2;

  private static final int[] VALUES = buildValues();

  public static int[] values() {
    // A clone is returned so a caller that writes into the result cannot change the shared VALUES
    // array.
    return VALUES.clone();
  }

  private static int[] buildValues() {
    return new int[] {LEGACY, MODERN};
  }
}
