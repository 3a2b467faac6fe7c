/*
 * Shared callback that reports a speed of zero to each a_2.b_2 listener it is applied to.
 */
package com.google.android.libraries.navigation.internal.gx;

import com.google.android.libraries.navigation.internal.aae.bi_2;

public final class c_2 implements bi_2 {

  public static final c_2 a = new c_2(0);

  private c_2() {}

  public c_2(int i) {}

  @Override
  public final void a(Object listener) {
    ((a_2.b_2) listener).a(0.0f);
  }
}
