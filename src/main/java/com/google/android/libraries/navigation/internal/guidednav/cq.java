/*
 * Resolves a qr.z_2 dimension for a gt.b_2 state from its h() panel's e() value, using az.f when
 * the panel supplies none; the Context is ignored.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

final class cq implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  /** Returns the panel's value, or a default when none is set. */
  private static com.google.android.libraries.navigation.internal.qr.z_2 a(
      com.google.android.libraries.navigation.internal.gt.b_2 value) {
    com.google.android.libraries.navigation.internal.gt.b_2.d panel = value.h();
    // Unboxing q() throws NullPointerException when it returns null, so such a state fails before
    // e() is read.
    value.q().booleanValue();
    com.google.android.libraries.navigation.internal.qr.z_2 dimension = panel.e();
    // A null dimension is never returned: the fallback is az.f.
    return dimension == null ? az.f : dimension;
  }

  public cq() {}
}
