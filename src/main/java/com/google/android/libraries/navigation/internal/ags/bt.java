package com.google.android.libraries.navigation.internal.ags;

import com.google.android.libraries.navigation.internal.afo.ay;

/** Accepts the numbers defined by {@link br}. */
final class bt implements ay {
  public static final ay a = new bt();

  private bt() {}

  @Override
  public final boolean a(int number) {
    return br.a(number) != null;
  }
}
