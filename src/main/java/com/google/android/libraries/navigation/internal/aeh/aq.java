/*
 * Validator that accepts a number exactly when an_2.a_2.a maps it, which holds only for 0 to 6.
 */
package com.google.android.libraries.navigation.internal.aeh;

import com.google.android.libraries.navigation.internal.afo.ay;

final class aq implements ay {
  public static final ay a = new aq();

  private aq() {}

  @Override
  public final boolean a(int i) {
    return an_2.a_2.a(i) != null;
  }
}
