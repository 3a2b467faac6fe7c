/*
 * Through one shared qi.db_2 instance, passes each gt.b_2 state to az.a and returns the result;
 * other argument types throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.guidednav;

public final class by implements com.google.android.libraries.navigation.internal.qi.db_2 {

  public static final by a = new by(0);

  private by() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm) {
    return az.a((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  @Override
  public final boolean a() {
    // Returns false on every call.
    return false;
  }

  public by(int i) {}
}
