/*
 * Runs an action through cw.a on request, but between c(), which pauses, and a(), which resumes,
 * requests are held and replayed once on resume. Pausing drops any request still pending from
 * before.
 */
package com.google.android.libraries.navigation.internal.gx;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.cw;

public final class b_2 {

  private final cq a;
  private boolean b;
  private boolean c;

  public b_2(cq action) {
    this.a = az.a(action);
  }

  // While paused, the action is deferred until resumed.
  public final void b() {
    if (b) {
      c = true;
    } else {
      d();
    }
  }

  public final void c() {
    az.b(!b);
    b = true;
    c = false;
  }

  public final void a() {
    az.b(b);
    b = false;
    if (c) {
      d();
    }
  }

  private final void d() {
    cw.a(a);
  }
}
