/*
 * Resolves a drawing.ak_2 icon for a gt.b_2 state from its h() panel's f() value, building
 * qr.an_2.a(null) when the panel supplies none.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

import com.google.android.libraries.navigation.internal.drawing.ak_2;

final class ct implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  /** Returns the panel's value, or a default when none is set. */
  private static ak_2 a(com.google.android.libraries.navigation.internal.gt.b_2 value) {
    com.google.android.libraries.navigation.internal.gt.b_2.d panel = value.h();
    // Unboxing q() throws NullPointerException when it returns null, so such a state fails before
    // f() is read.
    value.q().booleanValue();
    ak_2 icon = panel.f();
    // Unlike the other panel lookups, the fallback is built fresh on each call rather than taken
    // from a shared az field.
    return icon == null ? com.google.android.libraries.navigation.internal.qr.an_2.a(null) : icon;
  }

  public ct() {}
}
