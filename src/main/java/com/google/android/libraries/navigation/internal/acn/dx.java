/*
 * Serves fixed option objects built with builders and holds the current style state: a style
 * config (a), paint parameters (b) and a p_2 holder (c). a(w_2) scans the style settings and
 * stores the chosen style config and paint parameters together under the object lock. It then
 * passes the Maps API parameters to a(bb_2), which updates c and, when that update returns true,
 * runs each non-null Runnable from the registry's collection. c(), e(), d() and f() read this
 * state under the same lock.
 */
package com.google.android.libraries.navigation.internal.acn;

import com.google.android.libraries.navigation.internal.re.e;
import com.google.android.libraries.navigation.internal.re.g_2;
import com.google.android.libraries.navigation.internal.re.h_2;
import com.google.android.libraries.navigation.internal.re.j_2;
import com.google.android.libraries.navigation.internal.re.l_2;
import com.google.android.libraries.navigation.internal.re.n_2;

import java.util.Collection;
import java.util.Iterator;

final class dx implements n_2 {
  private final dv d;
  /**
   * Current style config, read by c() and e(); it starts as hg_2.b and is replaced only by a(w_2).
   */
  private com.google.android.libraries.navigation.internal.ags.hg_2 a;
  private com.google.android.libraries.navigation.internal.aeh.q_2 b;
  /**
   * Never reassigned; a(bb_2) passes new parameters to its a method instead.
   */
  private final com.google.android.libraries.navigation.internal.re.p_2 c;

  public dx(dv listenerRegistry) {
    this.d = listenerRegistry;
    this.a = com.google.android.libraries.navigation.internal.ags.hg_2.b;
    this.b = com.google.android.libraries.navigation.internal.aeh.q_2.a;
    this.c = new com.google.android.libraries.navigation.internal.re.p_2();
  }

  /**
   * Built only from constants, so it reads no fields and needs no lock.
   */
  @Override
  public final h_2 a() {
    return new com.google.android.libraries.navigation.internal.re.c_2().a(65.0f).a(true).a();
  }

  @Override
  public final j_2 b() {
    return new e()
        .r(true)
        .q(true)
        .s(false)
        .a(0)
        .b(false)
        .a(false)
        .d(false)
        .i(false)
        .l(false)
        .f(false)
        .j(false)
        .c(false)
        .k(false)
        .e(false)
        .n(false)
        .o(false)
        .m(false)
        .g(false)
        .p(false)
        .h(false)
        .a();
  }

  /**
   * Holding the lock makes every value read from a come from one config, even while a(w_2) swaps
   * it.
   */
  @Override
  public final synchronized l_2 c() {
    return new g_2()
        .a(a.n)
        .m(a.E)
        .q(com.google.android.libraries.navigation.internal.aha.f_2.c())
        .n(a.Q)
        .k(a.J)
        .e(com.google.android.libraries.navigation.internal.aha.f_2.b())
        .h(false)
        .b(false)
        .a(com.google.android.libraries.navigation.internal.ahq.db_2.a)
        .o(false)
        .a(30)
        .c(false)
        .a(false)
        .b(0)
        .s(false)
        .j(false)
        .i(false)
        .p(false)
        .g(false)
        .l(false)
        .r(false)
        .d(false)
        .f(false)
        .a();
  }

  @Override
  public final synchronized com.google.android.libraries.navigation.internal.re.r_2 e() {
    return new com.google.android.libraries.navigation.internal.re.i_2()
        .b(a.j)
        .a(1.5f)
        .b(0.0f)
        .d(300)
        .b(false)
        .a(false)
        .a(com.google.android.libraries.navigation.internal.ags.gg_2.b)
        .b(10080)
        .a(10080)
        .c(43200)
        .c(false)
        .a();
  }

  // Takes the vector map, paint and Maps API parameters from the settings; later entries win.
  public final void a(com.google.android.libraries.navigation.internal.ags.w_2 styleSpec) {
    // Each call starts from the defaults, so a kind with no matching entry in this spec resets to
    // its default instead of keeping the earlier value.
    com.google.android.libraries.navigation.internal.ags.hg_2 styleConfig_ =
        com.google.android.libraries.navigation.internal.ags.hg_2.b;
    com.google.android.libraries.navigation.internal.aeh.q_2 paintParameters_ =
        com.google.android.libraries.navigation.internal.aeh.q_2.a;
    com.google.android.libraries.navigation.internal.adk.bb_2 mapsApiParameters_ =
        com.google.android.libraries.navigation.internal.adk.bb_2.a;
    Iterator<com.google.android.libraries.navigation.internal.ags.da_2> it =
        styleSpec.c.iterator();
    while (it.hasNext()) {
      com.google.android.libraries.navigation.internal.ags.da_2 styleSettings = it.next();
      // An unrecognised type code becomes UNKNOWN_TYPE, which matches none of the three branches,
      // so that entry changes nothing.
      com.google.android.libraries.navigation.internal.ags.da_2.b_2 type =
          com.google.android.libraries.navigation.internal.ags.da_2.b_2.a(styleSettings.i);
      if (type == null) {
        type = com.google.android.libraries.navigation.internal.ags.da_2.b_2.UNKNOWN_TYPE;
      }
      if (type == com.google.android.libraries.navigation.internal.ags.da_2.b_2.VECTOR_MAPS
          && (styleSettings.b & 256) != 0) {
        styleConfig_ = styleSettings.q;
        if (styleConfig_ == null) {
          styleConfig_ = com.google.android.libraries.navigation.internal.ags.hg_2.b;
        }
      }
      com.google.android.libraries.navigation.internal.ags.da_2.b_2 type2 =
          com.google.android.libraries.navigation.internal.ags.da_2.b_2.a(styleSettings.i);
      if (type2 == null) {
        type2 = com.google.android.libraries.navigation.internal.ags.da_2.b_2.UNKNOWN_TYPE;
      }
      if (type2 == com.google.android.libraries.navigation.internal.ags.da_2.b_2.PAINT_PARAMETERS
          && (styleSettings.c & 8) != 0) {
        paintParameters_ = styleSettings.N;
        if (paintParameters_ == null) {
          paintParameters_ = com.google.android.libraries.navigation.internal.aeh.q_2.a;
        }
      }
      com.google.android.libraries.navigation.internal.ags.da_2.b_2 type3 =
          com.google.android.libraries.navigation.internal.ags.da_2.b_2.a(styleSettings.i);
      if (type3 == null) {
        type3 = com.google.android.libraries.navigation.internal.ags.da_2.b_2.UNKNOWN_TYPE;
      }
      if (type3 == com.google.android.libraries.navigation.internal.ags.da_2.b_2.MAPS_API_PARAMETERS
          && (styleSettings.f & 2048) != 0) {
        mapsApiParameters_ = styleSettings.bI;
        if (mapsApiParameters_ == null) {
          mapsApiParameters_ = com.google.android.libraries.navigation.internal.adk.bb_2.a;
        }
      }
    }
    // Both fields change in one locked step, so a reader never sees the new style config paired
    // with the old paint parameters.
    synchronized (this) {
      this.a = styleConfig_;
      this.b = paintParameters_;
    }
    a(mapsApiParameters_);
  }

  public final void a(com.google.android.libraries.navigation.internal.adk.bb_2 mapsApiParameters) {
    boolean updated;
    synchronized (this) {
      updated = this.c.a(mapsApiParameters);
    }
    // The lock is already released here, so listeners run without this object's monitor held.
    if (updated) {
      for (Runnable listener : (Collection<Runnable>) dv.a(this.d).values()) {
        if (listener != null) {
          listener.run();
        }
      }
    }
  }

  @Override
  public final synchronized com.google.android.libraries.navigation.internal.re.p_2 d() {
    return this.c;
  }

  @Override
  public final synchronized com.google.android.libraries.navigation.internal.aeh.q_2 f() {
    return this.b;
  }
}
