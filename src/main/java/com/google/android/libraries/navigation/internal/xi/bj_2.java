/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its s() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bj_2 implements db_2 {
  public static final bj_2 a = new bj_2(0);

  private bj_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).s();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bj_2(int i) {}
}
