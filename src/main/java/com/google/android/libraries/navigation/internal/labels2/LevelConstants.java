/*
 * Defines levels one through three and gathers them in ascending order into a private array built
 * once at class initialization.
 */
package com.google.android.libraries.navigation.internal.labels2;

final class LevelConstants {
  public static final int LEVEL_ONE = 1;
  public static final int LEVEL_TWO = 2;
  public static final int LEVEL_THREE = 3;

  private static final int[] LEVELS = buildLevels();

  private static int[] buildLevels() {
    return new int[] {
      LEVEL_ONE,
      LEVEL_TWO,
      LEVEL_THREE
    };
  }
}
