/*
 * Through one shared qi.db_2 instance, passes each gt.b_2 state to az.g and returns the result;
 * other argument types throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.guidednav;

public final class ce implements com.google.android.libraries.navigation.internal.qi.db_2 {

  public static final ce a = new ce(0);

  private ce() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm) {
    return az.g((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  @Override
  public final boolean a() {
    // Returns false on every call.
    return false;
  }

  public ce(int i) {}
}
