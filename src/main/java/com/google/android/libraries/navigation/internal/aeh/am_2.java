/*
 * Validator that accepts a number exactly when ak_2.a_2.a maps it to non-null.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.ay;

final class am_2 implements ay {
  public static final ay a = new am_2();

  private am_2() {}

  @Override
  public final boolean a(int i) {
    return ak_2.a_2.a(i) != null;
  }
}
