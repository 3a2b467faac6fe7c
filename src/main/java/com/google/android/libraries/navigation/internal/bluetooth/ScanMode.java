package com.google.android.libraries.navigation.internal.bluetooth;

/** Modes to use when scanning for Bluetooth devices. */
public final class ScanMode {
  public static final int PASSIVE = 1;
  public static final int ACTIVE = 2;

  /**
   * Built once; values() returns a copy so the shared array stays unchanged.
   */
  private static final int[] VALUES = buildValues();

  public static int[] values() {
    return VALUES.clone();
  }

  private static int[] buildValues() {
    return new int[] {PASSIVE, ACTIVE};
  }
}
