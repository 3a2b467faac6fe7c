/*
 * Defines three int mode constants, 1 to 3, and gathers them into a private array built once when
 * the class loads.
 */
package com.google.android.libraries.navigation.internal.labels2;

final class LabelModes {
  public static final int modeOne = 1;
  public static final int modeTwo = 2;
  public static final int modeThree = 3;

  private static final int[] allModes = buildModes();

  private static int[] buildModes() {
    int[] modes = new int[] {modeOne, modeTwo, modeThree};

    return modes;
  }
}
