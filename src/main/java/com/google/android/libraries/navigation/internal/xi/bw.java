/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its k() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bw implements db_2 {
  public static final bw a = new bw(0);

  private bw() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).k();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bw(int i) {}
}
