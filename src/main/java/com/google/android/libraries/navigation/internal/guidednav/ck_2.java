/*
 * Builds a qr.w_2 for a gt.b_2 state by calling b on the state's f() object; the Context plays no
 * part in the result.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

final class ck_2 implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq value, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) value);
  }

  private static com.google.android.libraries.navigation.internal.qr.w_2 a(
      com.google.android.libraries.navigation.internal.gt.b_2 value) {
    // The first two arguments are fixed at false and true, so only the state's q() and E() values
    // change what b receives.
    return value
        .f()
        .b(false, true, value.q(), value.E());
  }

  public ck_2() {}
}
