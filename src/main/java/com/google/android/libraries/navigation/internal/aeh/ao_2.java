/*
 * Validator that accepts a number exactly when al_2.c_2.a maps it, e.g. 37 but not 0.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.ay;

final class ao_2 implements ay {
  public static final ay a = new ao_2();

  private ao_2() {}

  @Override
  public final boolean a(int i) {
    return al_2.c_2.a(i) != null;
  }
}
