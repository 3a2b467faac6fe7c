/*
 * Through one shared qi.db_2 instance, casts each qi.cq to gt.b_2 and returns its s() result; a
 * non-gt.b_2 argument throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.guidednav;

public final class c_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {

  public static final c_2 a = new c_2(0);

  private c_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm) {
    return ((com.google.android.libraries.navigation.internal.gt.b_2) vm).s();
  }

  @Override
  public final boolean a() {
    // Returns false on every call.
    return false;
  }

  public c_2(int i) {}
}
