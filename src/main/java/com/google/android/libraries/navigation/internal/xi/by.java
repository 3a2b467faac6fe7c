/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its m() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class by implements db_2 {
  public static final by a = new by(0);

  private by() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).m();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public by(int i) {}
}
