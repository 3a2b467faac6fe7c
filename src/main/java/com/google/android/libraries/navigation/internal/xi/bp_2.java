/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its e() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bp_2 implements db_2 {
  public static final bp_2 a = new bp_2(0);

  private bp_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).e();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bp_2(int i) {}
}
