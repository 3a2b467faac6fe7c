/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its l() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bu implements db_2 {
  public static final bu a = new bu(0);

  private bu() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).l();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bu(int i) {}
}
