/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its j() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bm_2 implements db_2 {
  public static final bm_2 a = new bm_2(0);

  private bm_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).j();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bm_2(int i) {}
}
