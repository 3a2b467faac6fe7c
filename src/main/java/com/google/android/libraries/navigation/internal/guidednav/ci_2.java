/*
 * Through one shared qi.db_2 instance, passes each gt.b_2 state to az.d and returns the result;
 * other argument types throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.guidednav;

public final class ci_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {

  public static final ci_2 a = new ci_2(0);

  private ci_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm) {
    return az.d((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  @Override
  public final boolean a() {
    // Returns false on every call.
    return false;
  }

  public ci_2(int i) {}
}
