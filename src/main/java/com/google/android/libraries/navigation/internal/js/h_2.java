/*
 * Declares an interface made mostly of no-argument accessors, each returning one typed object from
 * the navconfig2, placeevents, clientproto, adk and other packages, plus a String, a long and
 * lookups of da_2 entries. Those entries can be reached three ways: the deprecated list Y, the map
 * Z keyed by da_2.b_2, and the single-key lookup a(type). i_2 builds most accessors on static g_2
 * helpers and derives U and V from a(type). The generic a(function) takes a function from h_2 to a
 * T and returns a named a_2 wrapper.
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

import java.util.List;
import java.util.Map;

public interface h_2 {

  /**
   * In i_2 this accessor and most others here are answered through static g_2 helpers; only U and
   * V are computed there from a(type).
   */
  ai_2 A();

  al_2 B();

  ax C();

  bj_2 D();

  bk_2 E();

  bq F();

  bs G();

  bu H();

  bw I();

  cf_2 J();

  cp_2 K();

  de_2 L();

  du M();

  ei_2 N();

  ej_2 O();

  em_2 P();

  er Q();

  gd_2 R();

  gg_2 S();

  gm_2 T();

  gn_2 U();

  go_2 V();

  hg_2 W();

  String X();

  /**
   * Deprecated list form; Z and a(type) give keyed access to da_2 entries by their da_2.b_2 type
   * instead.
   */
  @Deprecated
  List<da_2> Y();

  /**
   * By the Map contract each da_2.b_2 key maps to at most one da_2 here.
   */
  Map<da_2.b_2, da_2> Z();

  long a();

  /**
   * i_2.U and i_2.V dereference the result at once, so for TRANSIT_PAGES and TRANSIT_TRACKING an
   * implementation must return a non-null da_2 or those accessors throw NullPointerException; a
   * null field inside the entry is tolerated.
   */
  da_2 a(da_2.b_2 type);

  <T extends com.google.android.libraries.navigation.internal.afo.cf_2> a_2<T> a(
      com.google.android.libraries.navigation.internal.aae.ai_2<h_2, T> function);

  p_2 b();

  r_2 c();

  dw e_();

  com.google.android.libraries.navigation.internal.adk.h_2 f();

  fu f_();

  com.google.android.libraries.navigation.internal.adk.j_2 g();

  com.google.android.libraries.navigation.internal.adk.p_2 h();

  com.google.android.libraries.navigation.internal.adk.u_2 i();

  com.google.android.libraries.navigation.internal.adk.y_2 j();

  ac_2 k();

  ah_2 l();

  as m();

  av n();

  bi_2 o();

  com.google.android.libraries.navigation.internal.adk.bj_2 p();

  bn_2 q();

  com.google.android.libraries.navigation.internal.adk.bw r();

  ch_2 s();

  ci_2 t();

  cn_2 u();

  cq v();

  cu w();

  com.google.android.libraries.navigation.internal.aeh.q_2 x();

  com.google.android.libraries.navigation.internal.afo.q_2 y();

  com.google.android.libraries.navigation.internal.ags.g_2 z();

  /** A named value paired with its name. */
  abstract class a_2<T extends com.google.android.libraries.navigation.internal.afo.cf_2> {
    /**
     * This is the only creation path shown for a_2, and it always yields an e built from the given
     * name and value.
     */
    public static <T extends com.google.android.libraries.navigation.internal.afo.cf_2> a_2<T> a(
        String name, T value) {
      return new e<>(name, value);
    }

    public abstract T a();

    public abstract String b();
  }
}
