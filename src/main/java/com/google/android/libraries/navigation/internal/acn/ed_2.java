/*
 * Tier event codes: a for a detected change, b for the fallback to basic.
 */
package com.google.android.libraries.navigation.internal.acn;

final class ed_2 {
  public static final int a = 1;

  public static final int b = 2;

  private static final int[] c = a();

  private static int[] a() {
    return new int[] {a, b};
  }
}
