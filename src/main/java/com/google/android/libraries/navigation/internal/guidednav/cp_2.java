/*
 * Returns a qr.n_2 by calling b on the state's g() object with its q() value; the Context is
 * ignored and non-gt.b_2 inputs throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

final class cp_2 implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  private static com.google.android.libraries.navigation.internal.qr.n_2 a(
      com.google.android.libraries.navigation.internal.gt.b_2 value) {
    return value.g().b(value.q());
  }

  public cp_2() {}
}
