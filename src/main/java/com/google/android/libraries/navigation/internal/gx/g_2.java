/*
 * Callback that captures a route source and passes it to a listener's a(u_2); a_2 sends it only
 * when that source changes.
 */
package com.google.android.libraries.navigation.internal.gx;

import com.google.android.libraries.navigation.internal.aae.bi_2;
import com.google.android.libraries.navigation.internal.aey.u_2;

public final class g_2 implements bi_2 {

  private u_2 a;

  public g_2(u_2 source) {
    this.a = source;
  }

  @Override
  public final void a(Object listener) {
    ((a_2.b_2) listener).a(a);
  }
}
