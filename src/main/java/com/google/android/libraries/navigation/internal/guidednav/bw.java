/*
 * Through one shared qi.db_2 instance, passes each gt.b_2 state to az.b and returns the result;
 * other argument types throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.guidednav;

public final class bw implements com.google.android.libraries.navigation.internal.qi.db_2 {

  public static final bw a = new bw(0);

  private bw() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm) {
    return az.b((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  @Override
  public final boolean a() {
    // Returns false on every call.
    return false;
  }

  public bw(int i) {}
}
