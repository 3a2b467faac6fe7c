package com.google.android.libraries.navigation.internal.lk;

public final class q_2 {
  /**
   * Shared stateless instance of the latch factory supplier.
   */
  public static final r_2 a = new r_2();
}
