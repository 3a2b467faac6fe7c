/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its d() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bv implements db_2 {
  public static final bv a = new bv(0);

  private bv() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).d();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bv(int i) {}
}
