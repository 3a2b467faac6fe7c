/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its p() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bo_2 implements db_2 {
  public static final bo_2 a = new bo_2(0);

  private bo_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).p();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bo_2(int i) {}
}
