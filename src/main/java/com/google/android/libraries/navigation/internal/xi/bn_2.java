/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its b() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bn_2 implements db_2 {
  public static final bn_2 a = new bn_2(0);

  private bn_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).b();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bn_2(int i) {}
}
