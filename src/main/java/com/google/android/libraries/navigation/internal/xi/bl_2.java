/*
 * Shared db_2 accessor a casts the model to cd_2 and returns its q() value; a() always returns
 * false, and the int argument is ignored.
 */
package com.google.android.libraries.navigation.internal.xi;

import com.google.android.libraries.navigation.internal.curvular.db_2;

public final class bl_2 implements db_2 {
  public static final bl_2 a = new bl_2(0);

  private bl_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq model) {
    return ((cd_2) model).q();
  }

  @Override
  public final boolean a() {
    return false;
  }

  public bl_2(int i) {}
}
