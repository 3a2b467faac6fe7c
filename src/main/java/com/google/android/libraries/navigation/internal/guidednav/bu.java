/*
 * Through one shared qi.db_2 instance, passes each gt.b_2 state to az.e and returns the result;
 * other argument types throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.guidednav;

public final class bu implements com.google.android.libraries.navigation.internal.qi.db_2 {

  public static final bu a = new bu(0);

  private bu() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm) {
    return az.e((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  @Override
  public final boolean a() {
    // Returns false on every call.
    return false;
  }

  public bu(int i) {}
}
