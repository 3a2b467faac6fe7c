/*
 * Resolves a qr.n_2 color for a gt.b_2 state by asking its h() panel for d with the state's q()
 * flag, using az.e when the panel returns null.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

final class cr implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  /** Returns the panel's value, or a default when none is set. */
  private static com.google.android.libraries.navigation.internal.qr.n_2 a(
      com.google.android.libraries.navigation.internal.gt.b_2 value) {
    com.google.android.libraries.navigation.internal.gt.b_2.d panel = value.h();
    com.google.android.libraries.navigation.internal.qr.n_2 color =
        panel.d(value.q().booleanValue());
    // A null color is never returned: the fallback is az.e.
    return color == null ? az.e : color;
  }

  public cr() {}
}
