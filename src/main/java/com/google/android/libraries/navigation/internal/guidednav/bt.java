/*
 * Through one shared qi.db_2 instance, casts each qi.cq to gt.b_2 and returns its M() result; a
 * non-gt.b_2 argument throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.guidednav;

public final class bt implements com.google.android.libraries.navigation.internal.qi.db_2 {

  public static final bt a = new bt(0);

  private bt() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm) {
    return ((com.google.android.libraries.navigation.internal.gt.b_2) vm).M();
  }

  @Override
  public final boolean a() {
    // Returns false on every call.
    return false;
  }

  public bt(int i) {}
}
