/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its r() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bk_2 implements db_2 {
  public static final bk_2 a = new bk_2(0);

  private bk_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).r();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bk_2(int i) {}
}
