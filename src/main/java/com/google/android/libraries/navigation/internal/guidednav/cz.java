package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

final class cz implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  /** Takes c() from this state, or from the linked state when only that one has A() set. */
  private static com.google.android.libraries.navigation.internal.cy.b_2.a_2 a(
      com.google.android.libraries.navigation.internal.gt.b_2 value) {
    // This state's A() takes priority; its own c() is also the default when neither state has A()
    // set.
    if (value.A()) {
      return value.c();
    } else if (value.i() != null && value.i().A()) {
      return value.i().c();
    } else {
      return value.c();
    }
  }

  public cz() {}
}
