package com.google.android.libraries.navigation.internal.aep;

import com.google.android.libraries.navigation.internal.aep.u_2.d;
import com.google.android.libraries.navigation.internal.afo.ay;

// Accepts only numbers that map to a constant of u_2.d.
final class v_2 implements ay {
  public static final ay a = new v_2();

  private v_2() {}

  public final boolean a(int number) {
    return d.a(number) != null;
  }
}
