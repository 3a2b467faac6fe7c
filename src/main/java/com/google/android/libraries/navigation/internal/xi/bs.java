/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its h() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bs implements db_2 {
  public static final bs a = new bs(0);

  private bs() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).h();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bs(int i) {}
}
