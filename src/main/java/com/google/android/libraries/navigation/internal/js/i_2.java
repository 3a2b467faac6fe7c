/*
 * Implements h_2 as an abstract base that answers nearly every typed accessor by passing itself to
 * a static helper in g_2. The keyed lookups a(type) and Z, the list Y, X, a(), b(), c(), y() and
 * the generic a(function) stay abstract, so a concrete subclass must supply them. U and V do not
 * use g_2: each fetches one da_2 entry through a(type), reads one field and falls back to its
 * type's a constant when that field is null. Every accessor here except U is final.
 */
package com.google.android.libraries.navigation.internal.js;

import com.google.android.libraries.navigation.internal.clientproto.dw;
import com.google.android.libraries.navigation.internal.clientproto.fu;
import com.google.android.libraries.navigation.internal.placeevents.ac_2;
import com.google.android.libraries.navigation.internal.placeevents.ah_2;
import com.google.android.libraries.navigation.internal.placeevents.as;
import com.google.android.libraries.navigation.internal.placeevents.av;
import com.google.android.libraries.navigation.internal.placeevents.bi_2;
import com.google.android.libraries.navigation.internal.placeevents.bn_2;
import com.google.android.libraries.navigation.internal.placeevents.ch_2;
import com.google.android.libraries.navigation.internal.placeevents.ci_2;
import com.google.android.libraries.navigation.internal.placeevents.cn_2;
import com.google.android.libraries.navigation.internal.placeevents.cq;
import com.google.android.libraries.navigation.internal.placeevents.cu;
import com.google.android.libraries.navigation.internal.navconfig2.ai_2;
import com.google.android.libraries.navigation.internal.navconfig2.al_2;
import com.google.android.libraries.navigation.internal.navconfig2.ax;
import com.google.android.libraries.navigation.internal.navconfig2.bj_2;
import com.google.android.libraries.navigation.internal.navconfig2.bk_2;
import com.google.android.libraries.navigation.internal.navconfig2.bq;
import com.google.android.libraries.navigation.internal.navconfig2.bs;
import com.google.android.libraries.navigation.internal.navconfig2.bu;
import com.google.android.libraries.navigation.internal.navconfig2.bw;
import com.google.android.libraries.navigation.internal.navconfig2.cf_2;
import com.google.android.libraries.navigation.internal.navconfig2.cp_2;
import com.google.android.libraries.navigation.internal.navconfig2.da_2;
import com.google.android.libraries.navigation.internal.navconfig2.de_2;
import com.google.android.libraries.navigation.internal.navconfig2.du;
import com.google.android.libraries.navigation.internal.navconfig2.ei_2;
import com.google.android.libraries.navigation.internal.navconfig2.ej_2;
import com.google.android.libraries.navigation.internal.navconfig2.em_2;
import com.google.android.libraries.navigation.internal.navconfig2.er;
import com.google.android.libraries.navigation.internal.navconfig2.gd_2;
import com.google.android.libraries.navigation.internal.navconfig2.gg_2;
import com.google.android.libraries.navigation.internal.navconfig2.gm_2;
import com.google.android.libraries.navigation.internal.navconfig2.gn_2;
import com.google.android.libraries.navigation.internal.navconfig2.go_2;
import com.google.android.libraries.navigation.internal.navconfig2.hg_2;

/** Base implementation that delegates most accessors to the static helpers in g_2. */
public abstract class i_2 implements h_2 {
  /**
   * Created once at class load from aai.d.a with this class's path string.
   */
  private static final com.google.android.libraries.navigation.internal.aai.d a =
      com.google.android.libraries.navigation.internal.aai.d.a(
          "com/google/android/libraries/navigation/internal/js/i");

  /**
   * Left non-final, unlike V and the delegating accessors, so a subclass may change how the
   * TRANSIT_PAGES entry is read.
   */
  @Override
  public gn_2 U() {
    // Requires a non-null entry from a(type); only its aG field may be null.
    gn_2 transitPages = a(da_2.b_2.TRANSIT_PAGES).aG;
    // A missing aG reads as the static gn_2.a rather than null.
    return transitPages == null ? gn_2.a : transitPages;
  }

  @Override
  public final go_2 V() {
    // Follows the same pattern as U, using the TRANSIT_TRACKING entry's aO field with go_2.a as
    // the fallback.
    go_2 transitTracking = a(da_2.b_2.TRANSIT_TRACKING).aO;
    return transitTracking == null ? go_2.a : transitTracking;
  }

  /**
   * Upper-case accessors map to g_2 helpers by a shifted letter sequence: A through J use g_2.w
   * through g_2.F, in order.
   */
  @Override
  public final ai_2 A() {
    return g_2.w(this);
  }

  @Override
  public final al_2 B() {
    return g_2.x(this);
  }

  @Override
  public final ax C() {
    return g_2.y(this);
  }

  @Override
  public final bj_2 D() {
    return g_2.z(this);
  }

  @Override
  public final bk_2 E() {
    return g_2.A(this);
  }

  @Override
  public final bq F() {
    return g_2.B(this);
  }

  @Override
  public final bs G() {
    return g_2.C(this);
  }

  @Override
  public final bu H() {
    return g_2.D(this);
  }

  @Override
  public final bw I() {
    return g_2.E(this);
  }

  @Override
  public final cf_2 J() {
    return g_2.F(this);
  }

  /**
   * The mapping skips g_2.G here: K uses g_2.H, and each later accessor continues one step on,
   * ending with W on g_2.R.
   */
  @Override
  public final cp_2 K() {
    return g_2.H(this);
  }

  @Override
  public final de_2 L() {
    return g_2.I(this);
  }

  @Override
  public final du M() {
    return g_2.J(this);
  }

  @Override
  public final ei_2 N() {
    return g_2.K(this);
  }

  @Override
  public final ej_2 O() {
    return g_2.L(this);
  }

  @Override
  public final em_2 P() {
    return g_2.M(this);
  }

  @Override
  public final er Q() {
    return g_2.N(this);
  }

  @Override
  public final gd_2 R() {
    return g_2.O(this);
  }

  @Override
  public final gg_2 S() {
    return g_2.P(this);
  }

  @Override
  public final gm_2 T() {
    return g_2.Q(this);
  }

  @Override
  public final hg_2 W() {
    return g_2.R(this);
  }

  /**
   * Lower-case accessors start a second sequence, beginning at g_2.a.
   */
  @Override
  public final dw e_() {
    return g_2.a(this);
  }

  /**
   * f and f_ use g_2.c and g_2.b, against their declaration order; g resumes the sequence at
   * g_2.d.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.adk.h_2 f() {
    return g_2.c(this);
  }

  @Override
  public final fu f_() {
    return g_2.b(this);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.adk.j_2 g() {
    return g_2.d(this);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.adk.p_2 h() {
    return g_2.e(this);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.adk.u_2 i() {
    return g_2.f(this);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.adk.y_2 j() {
    return g_2.g(this);
  }

  @Override
  public final ac_2 k() {
    return g_2.h(this);
  }

  @Override
  public final ah_2 l() {
    return g_2.i(this);
  }

  @Override
  public final as m() {
    return g_2.j(this);
  }

  @Override
  public final av n() {
    return g_2.k(this);
  }

  @Override
  public final bi_2 o() {
    return g_2.l(this);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.adk.bj_2 p() {
    return g_2.m(this);
  }

  @Override
  public final bn_2 q() {
    return g_2.n(this);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.adk.bw r() {
    return g_2.o(this);
  }

  @Override
  public final ch_2 s() {
    return g_2.p(this);
  }

  @Override
  public final ci_2 t() {
    return g_2.q(this);
  }

  @Override
  public final cn_2 u() {
    return g_2.r(this);
  }

  @Override
  public final cq v() {
    return g_2.s(this);
  }

  @Override
  public final cu w() {
    return g_2.t(this);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.aeh.q_2 x() {
    return g_2.u(this);
  }

  /**
   * z uses g_2.v, while y has no body here, so a subclass must provide the afo.q_2 accessor.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.ags.g_2 z() {
    return g_2.v(this);
  }
}
