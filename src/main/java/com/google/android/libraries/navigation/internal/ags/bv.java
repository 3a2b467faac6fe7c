package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ay;

/** Accepts the numbers defined by {@link bs.a_2}. */
final class bv implements ay {
  public static final ay a = new bv();

  private bv() {}

  @Override
  public final boolean a(int number) {
    return bs.a_2.a(number) != null;
  }
}
