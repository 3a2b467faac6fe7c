/*
 * Holds nine resource ids as static non-final int fields, so their values can be reassigned at run
 * time.
 */
package com.google.android.libraries.navigation.internal.curvular;

public final class Tags {
  public static int resId1 = 2131230768;
  public static int resId2 = 2131230771;
  public static int resId3 = 2131230772;
  public static int resId4 = 2131230773;
  public static int resId5 = 2131230796;
  public static int resId6 = 2131230797;
  public static int resId7 = 2131230826;
  public static int resId8 = 2131230830;
  public static int resId9 = 2131230831;
}
