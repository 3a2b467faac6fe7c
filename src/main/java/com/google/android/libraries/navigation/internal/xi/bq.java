/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its i() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bq implements db_2 {
  public static final bq a = new bq(0);

  private bq() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).i();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bq(int i) {}
}
