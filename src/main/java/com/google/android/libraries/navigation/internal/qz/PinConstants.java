/*
 * Holds the three pin kind codes 1, 2 and 3 as int constants, plus a private array of them.
 */
package com.google.android.libraries.navigation.internal.qz;

public final class PinConstants {
  public static final int KIND_ONE = 1;
  public static final int KIND_TWO = 2;
  public static final int KIND_THREE = 3;

  private static final int[] KINDS = new int[] {
    KIND_ONE, KIND_TWO, KIND_THREE
  };
}
