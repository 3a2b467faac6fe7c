/*
 * Returns the no-argument az.b() result through the qi.db_2 interface, so every accepted state
 * yields the same call.
 */
package com.google.android.libraries.navigation.internal.guidednav;

public final class cd_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {

  public static final cd_2 a = new cd_2(0);

  private cd_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm) {
    // The cast still checks the argument: anything that isn't a gt.b_2 throws ClassCastException
    // before az.b() runs.
    com.google.android.libraries.navigation.internal.gt.b_2 value =
        (com.google.android.libraries.navigation.internal.gt.b_2) vm;
    return az.b();
  }

  @Override
  public final boolean a() {
    // Returns false on every call.
    return false;
  }

  public cd_2(int i) {}
}
