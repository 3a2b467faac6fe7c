/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its n() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bx implements db_2 {
  public static final bx a = new bx(0);

  private bx() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).n();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bx(int i) {}
}
