package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

final class cw implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  /** A() of this state, or of either this or the linked state when one is set. */
  private static Boolean a(com.google.android.libraries.navigation.internal.gt.b_2 value) {
    // The linked state's A() counts only when i() is non-null, so a missing link never throws
    // here.
    if (value.i() != null) {
      return value.A() || value.i().A();
    } else {
      return value.A();
    }
  }

  public cw() {}
}
