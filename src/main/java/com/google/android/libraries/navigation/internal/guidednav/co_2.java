/*
 * Resolves a drawing.ak_2 for a gt.b_2 state from the icon held by its h() panel, substituting
 * az.d_3 when the panel holds none; the Context is ignored.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

import com.google.android.libraries.navigation.internal.drawing.ak_2;

final class co_2 implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  /** Returns the panel's value, or a default when none is set. */
  private static ak_2 a(com.google.android.libraries.navigation.internal.gt.b_2 value) {
    com.google.android.libraries.navigation.internal.gt.b_2.d panel = value.h();
    // Unboxing q() throws NullPointerException when it returns null, so such a state fails here
    // before the icon is read.
    value.q().booleanValue();
    ak_2 icon = panel.h();
    // A null icon is never returned: the fallback is az.d_3.
    return icon == null ? az.d_3 : icon;
  }

  public co_2() {}
}
