/*
 * Adapts a gt.b_2 value to the qi.db_2 interface: one shared instance casts the incoming qi.cq and
 * returns that state's p() result.
 */
package com.google.android.libraries.navigation.internal.guidednav;

public final class bo_2 implements com.google.android.libraries.navigation.internal.qi.db_2 {

  public static final bo_2 a = new bo_2(0);

  private bo_2() {}

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm) {
    return ((com.google.android.libraries.navigation.internal.gt.b_2) vm).p();
  }

  @Override
  public final boolean a() {
    // Returns false on every call, whatever state has been bound.
    return false;
  }

  /**
   * The int argument is ignored; the shared instance is built through this constructor.
   */
  public bo_2(int i) {}
}
