/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its c() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bt implements db_2 {
  public static final bt a = new bt(0);

  private bt() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).c();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bt(int i) {}
}
