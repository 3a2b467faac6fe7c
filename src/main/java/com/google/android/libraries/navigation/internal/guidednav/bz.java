/*
 * Through one shared qi.db_2 instance, casts each qi.cq to gt.b_2 and returns its k() result; a
 * non-gt.b_2 argument throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.guidednav;

public final class bz implements com.google.android.libraries.navigation.internal.qi.db_2 {

  public static final bz a = new bz(0);

  private bz() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm) {
    return ((com.google.android.libraries.navigation.internal.gt.b_2) vm).k();
  }

  @Override
  public final boolean a() {
    // Returns false on every call.
    return false;
  }

  public bz(int i) {}
}
