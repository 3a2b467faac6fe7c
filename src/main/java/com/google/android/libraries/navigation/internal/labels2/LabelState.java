package com.google.android.libraries.navigation.internal.labels2;

/**
 * Int constants for the three LabelTransform modes: FIRST is unset, SECOND is anchored and THIRD
 * is rotated screen space.
 */
final class LabelState {
  public static final int FIRST = 1;
  public static final int SECOND = 2;
  public static final int THIRD = 3;
  private static final int[] VALUES = buildValues();

  private static int[] buildValues() {
    return new int[]{FIRST, SECOND, THIRD};
  }
}
