/*
 * Exposes az.c applied to a gt.b_2 state through the qi.db_2 interface; other qi.cq types fail the
 * cast with ClassCastException.
 */
package com.google.android.libraries.navigation.internal.guidednav;

public final class bp_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {

  public static final bp_2 a = new bp_2(0);

  private bp_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm) {
    return az.c((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  @Override
  public final boolean a() {
    // Returns false on every call, whatever state has been bound.
    return false;
  }

  public bp_2(int i) {}
}
