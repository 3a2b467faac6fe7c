/*
 * Builds the object graph behind the e interface and hands out its parts. The constructor first
 * keeps the caller's objects that getters return as they are. It then runs two wiring passes that
 * turn every other dependency into a provider field, each built only from fields set by earlier
 * statements. Three agx.b_2 placeholders (x, S and ad) are given to consumers before their targets
 * exist and are filled in later, which lets providers that depend on each other in a loop still be
 * wired. Getters then return a stored argument, read a provider, or call a factory directly with a
 * provider's value, so they should be called only once construction has finished.
 */
package com.google.android.libraries.navigation.internal.rg;

import android.content.Context;
import android.content.res.Resources;

import androidx.work.WorkManager;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.clientproto.fu;
import com.google.android.libraries.navigation.internal.placeevents.ch_2;
import com.google.android.libraries.navigation.internal.navconfig2.ax;
import com.google.android.libraries.navigation.internal.navconfig2.bs;
import com.google.android.libraries.navigation.internal.navconfig2.bw;
import com.google.android.libraries.navigation.internal.navconfig2.cf_2;
import com.google.android.libraries.navigation.internal.navconfig2.cp_2;
import com.google.android.libraries.navigation.internal.navconfig2.dw;
import com.google.android.libraries.navigation.internal.navconfig2.ej_2;
import com.google.android.libraries.navigation.internal.navconfig2.er;
import com.google.android.libraries.navigation.internal.navconfig2.hg_2;
import com.google.android.libraries.navigation.internal.ja.m_2;
import com.google.android.libraries.navigation.internal.clientparameters.bb_2;
import com.google.android.libraries.navigation.internal.clientparameters.bd_2;
import com.google.android.libraries.navigation.internal.clientparameters.bg_2;
import com.google.android.libraries.navigation.internal.clientparameters.bi_2;
import com.google.android.libraries.navigation.internal.clientparameters.bk_2;
import com.google.android.libraries.navigation.internal.clientparameters.bo_2;
import com.google.android.libraries.navigation.internal.clientparameters.bq;
import com.google.android.libraries.navigation.internal.clientparameters.br;
import com.google.android.libraries.navigation.internal.clientparameters.bu;
import com.google.android.libraries.navigation.internal.network.aq;
import com.google.android.libraries.navigation.internal.network.as;
import com.google.android.libraries.navigation.internal.network.au;
import com.google.android.libraries.navigation.internal.network.av;
import com.google.android.libraries.navigation.internal.kq.l_2;
import com.google.android.libraries.navigation.internal.threading.be_2;
import com.google.android.libraries.navigation.internal.events.ar;
import com.google.android.libraries.navigation.internal.events.az;
import com.google.android.libraries.navigation.internal.events.bc_2;
import com.google.android.libraries.navigation.internal.mapcontrol.fy;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executor;

// Dependency graph: every provider is wired once when the component is constructed.
final class b_2
  implements e
{
  /**
   * Holds the component itself. Field initializers run before any constructor body, so this is
   * already set when the second wiring pass wraps it as the cj provider and builds ck on top of
   * it; t_() therefore hands out a value built from this very component.
   */
  private final b_2 i = this;
  /**
   * The module passed in. Several getters (u_(), j(), C(), Z() and the private h()) pass it to
   * their factories on every call instead of going through a provider, and the wiring passes also
   * give it to factories such as t_2, u_2, v_2, ag_2, x_2, aa_2, ad_2 and ab_2.
   */
  private final k a;
  /**
   * The raw Context argument. i() returns it unchanged and O() passes it straight to lk.u_2.a,
   * while the wiring uses the j provider that wraps the same object.
   */
  private final Context b;
  /**
   * Read only by r() and s(). Each call pairs it with a value built fresh from the S placeholder
   * or from bU.
   */
  private final ao_2 c;
  /**
   * Caller-supplied objects kept as they are. B() returns d_3 and w() returns e_3. The clock is
   * also wrapped separately as the k_2 provider, so the getter and the wiring start from the same
   * instance.
   */
  private final com.google.android.libraries.navigation.internal.pz.e d_3;
  private final com.google.android.libraries.navigation.internal.lg.a_2 e_3;
  /**
   * Returned unchanged by A(), t() and v_(). The metric sink and the kw factory are also wrapped
   * as the q and t providers, so wired consumers and callers of A() or t() share one object.
   */
  private final com.google.android.libraries.navigation.internal.ni.c_2 f;
  private final com.google.android.libraries.navigation.internal.kw.f_2 g;
  private final com.google.android.libraries.navigation.internal.rh.l_2 h;
  /**
   * Every provider field from here down is assigned once, by one of the two private a(...) wiring
   * methods, and none is reassigned afterwards. A field read by a statement that runs before the
   * field's own assignment would still be null.
   */
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jw.a_2> A;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jd.h_2> B;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.ad_2> C;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xd.d> D;
  private com.google.android.libraries.navigation.internal.aht.a_2<hg_2> E;
  private com.google.android.libraries.navigation.internal.aht.a_2<cf_2> F;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ja.e> G;
  private com.google.android.libraries.navigation.internal.aht.a_2<bs> H;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ew.d> I;
  private com.google.android.libraries.navigation.internal.aht.a_2<bf> J;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lb.n_2> K;
  /**
   * L, ae and ag in the first pass, and bu_2, bP and cf in the second, all hold the one object
   * a_2.a. A raw local carries it so that a single value can fill fields with different element
   * types.
   */
  private com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.nu.a_2>> L;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lg.w_2> M;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.mr.c_2> N;
  private com.google.android.libraries.navigation.internal.aht.a_2<ax> O;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kv.e> P;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.mw.a_2> Q;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aav.a_2.a_3> R;
  /**
   * Holds an agx.b_2 placeholder. T, bG, bM and bS are built on it, and ac() reads it. Its target
   * is set late in the second pass, because that target needs bi, which is reached from T through
   * X, Z, ak, ad, an, ao, au_2, aw, ax, az_2, aB and aT.
   */
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ke.d> S;
  private com.google.android.libraries.navigation.internal.aht.a_2 T;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ee.b_2> U;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nd.g_2> V;
  private com.google.android.libraries.navigation.internal.aht.a_2 W;
  private com.google.android.libraries.navigation.internal.aht.a_2 X;
  private com.google.android.libraries.navigation.internal.aht.a_2 Y;
  private com.google.android.libraries.navigation.internal.aht.a_2 Z;
  private com.google.android.libraries.navigation.internal.aht.a_2<Runnable> aA;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jr.j_2> aB;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ls.d> aC;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lt.a_2> aD;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.ak_2> aE;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jm.aa_2> aF;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jm.j_2> aG;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jm.a_2> aH;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lt.c_2> aI;
  private com.google.android.libraries.navigation.internal.aht.a_2<dw> aJ;
  private com.google.android.libraries.navigation.internal.aht.a_2<String> aK;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.u.a_2> aL;
  private com.google.android.libraries.navigation.internal.aht.a_2<fu> aM;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kd.b_2> aN;
  private com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.adh.g_2>> aO;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kb.b_2> aP;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.e> aQ;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.adk.u_2> aR;
  private com.google.android.libraries.navigation.internal.aht.a_2<String> aS;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ko.h_2> aT;
  private com.google.android.libraries.navigation.internal.aht.a_2<Runnable> aU;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.re.n_2> aV;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aeh.q_2> aW;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jr.j_2> aX;
  private com.google.android.libraries.navigation.internal.aht.a_2<l_2> aY;
  private com.google.android.libraries.navigation.internal.aht.a_2 aZ;
  private com.google.android.libraries.navigation.internal.aht.a_2 aa;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.la.a_2> ab;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nb.q_2> ac;
  /**
   * Declared as an ms.l_2 provider but holds an agx.b_2 placeholder. af is built on it while it is
   * still empty. Its target is set from t, ak and am, and ak and am both take af, which is why ad
   * must exist first. y() reads it.
   */
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ms.l_2> ad;
  private com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.mu.c_2>> ae;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nb.t_2> af;
  private com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.cc.a_2>> ag;
  private com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.aax.g_2>> ah;
  private com.google.android.libraries.navigation.internal.aht.a_2<ch_2> ai;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kc.a_2> aj;
  private com.google.android.libraries.navigation.internal.aht.a_2<ar> ak;
  private com.google.android.libraries.navigation.internal.aht.a_2<Executor> al;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nb.ag_2> am;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.mx.a_2> an;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.cj.a_2> ao;
  private com.google.android.libraries.navigation.internal.aht.a_2<Boolean> ap;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.o_2> aq_2;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.adh.dw> ar;
  private com.google.android.libraries.navigation.internal.aht.a_2 as_2;
  private com.google.android.libraries.navigation.internal.aht.a_2 at_2;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kl.h_2> au_2;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.np.a_2> av_2;
  private com.google.android.libraries.navigation.internal.aht.a_2<oo.c_2> aw;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jr.b_2> ax;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jr.g_2> ay;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jr.k> az_2;
  private com.google.android.libraries.navigation.internal.aht.a_2<av> bA;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kl.ax> bB;
  private com.google.android.libraries.navigation.internal.aht.a_2 bC;
  private com.google.android.libraries.navigation.internal.aht.a_2 bD;
  private com.google.android.libraries.navigation.internal.aht.a_2 bE;
  private com.google.android.libraries.navigation.internal.aht.a_2 bF;
  private com.google.android.libraries.navigation.internal.aht.a_2 bG;
  private com.google.android.libraries.navigation.internal.aht.a_2<at<String>> bH;
  private com.google.android.libraries.navigation.internal.aht.a_2<br> bI;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pn.b_2> bJ;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.adu.a_2>> bK;
  private com.google.android.libraries.navigation.internal.aht.a_2 bL;
  private com.google.android.libraries.navigation.internal.aht.a_2 bM;
  private com.google.android.libraries.navigation.internal.aht.a_2<bo_2> bN;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ed.b_2> bO;
  private com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jx.a_2>>> bP;
  private com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.jx.a_2>> bQ;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.si.c_2> bR;
  private com.google.android.libraries.navigation.internal.aht.a_2 bS;
  private com.google.android.libraries.navigation.internal.aht.a_2 bT;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kr.ag_2> bU;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.sx.d> bV;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.wr.d> bW;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.wr.d> bX;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.wr.d> bY;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.wr.d> bZ;
  private com.google.android.libraries.navigation.internal.aht.a_2<URL> ba;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jr.j_2> bb;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kg.n_2> bc;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kp.b_2> bd;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xk.b_2> be;
  private com.google.android.libraries.navigation.internal.aht.a_2<cp_2> bf_2;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.xk.i_2> bg;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.km.e> bh;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ko.l_2> bi;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kn.o_2> bj;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kn.t_2> bk;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.a_2> bl;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kn.b_2> bm;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kn.f_2> bn;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kn.n_2> bo;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kn.ag_2> bp;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kn.ae_2> bq_2;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kn.u_2> br;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kn.g_2> bs;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kn.i_2> bt;
  private com.google.android.libraries.navigation.internal.aht.a_2<at<com.google.android.libraries.navigation.internal.ni.i_2>> bu_2;
  private com.google.android.libraries.navigation.internal.aht.a_2<Executor> bv;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kn.ac_2> bw;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.ao_2> bx;
  private com.google.android.libraries.navigation.internal.aht.a_2<WorkManager> by;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.az.a_2> bz;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.wr.d> ca;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.wr.d> cb;
  private com.google.android.libraries.navigation.internal.aht.a_2<bf> cc;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.id.a_2> cd;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.iz.b_2> ce;
  private com.google.android.libraries.navigation.internal.aht.a_2<at<fc.j_2>> cf;
  private com.google.android.libraries.navigation.internal.aht.a_2<fc.j_2> cg;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.qz.f_2> ch;
  private com.google.android.libraries.navigation.internal.aht.a_2<Map<com.google.android.libraries.navigation.internal.aeh.u_2, com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.qz.f_2>>> ci;
  private com.google.android.libraries.navigation.internal.aht.a_2<e> cj;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.rb.a_2> ck;
  private com.google.android.libraries.navigation.internal.aht.a_2<Context> j;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.e> k_2;
  private com.google.android.libraries.navigation.internal.aht.a_2<bi_2> l;
  /**
   * The root that many providers are built from. n, u, J, cc and bv each pair it with k_2, and p,
   * T, bG, bM, bS and bV also take it. x(), ab() and ac() call m.a() directly at each call.
   */
  private com.google.android.libraries.navigation.internal.aht.a_2<be_2> m;
  private com.google.android.libraries.navigation.internal.aht.a_2<bf> n;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nr.b_2> o;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.je.d> p;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> q;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nc.b_2> r;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.lh.l_2> s;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kw.f_2> t;
  private com.google.android.libraries.navigation.internal.aht.a_2<bf> u;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.r_2> v;
  private com.google.android.libraries.navigation.internal.aht.a_2<Context> w;
  /**
   * Declared as a jv.ao_2 provider but holds an empty agx.b_2 placeholder. y, aA and aU are built
   * on it, and its real provider is set at the end of the second pass. That target needs K, and K
   * was built from y, so the placeholder is what breaks the loop.
   */
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jv.ao_2> x;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.js.h_2> y;
  private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.kh.a_2> z;
  
  /**
   * Stores the eight objects that getters return as they are, then runs the two wiring passes. The
   * string s reaches only the aK provider, and optionalDependency reaches only bl.
   */
  private b_2(k module, ao_2 config, String s, Context context, com.google.android.libraries.navigation.internal.jo.a_2 optionalDependency, com.google.android.libraries.navigation.internal.ni.c_2 metricSink, com.google.android.libraries.navigation.internal.kw.f_2 kwFactory, com.google.android.libraries.navigation.internal.pz.e clockSource, com.google.android.libraries.navigation.internal.lg.a_2 processInfo, cg_2<at<com.google.android.libraries.navigation.internal.aax.g_2.b_2>> sessionSupplier, com.google.android.libraries.navigation.internal.rh.l_2 routeHolder)
  {
    this.a = module;
    this.b = context;
    this.c = config;
    this.d_3 = clockSource;
    this.e_3 = processInfo;
    this.f = metricSink;
    this.g = kwFactory;
    this.h = routeHolder;
    // Must run first. It assigns j, k_2, m, n, q, t, y, aw, aB, aQ, aT, aY, bc, bd and many more
    // that the second pass reads.
    a(module, s, context, metricSink, kwFactory, clockSource);
    // Runs last and fills the S and x placeholders. Only after this returns do g(), ac() and every
    // getter built on them have targets to read.
    a(module, optionalDependency);
  }
  
  /**
   * First wiring pass. Each statement reads only fields set by earlier statements, or placeholders
   * created earlier. Moving a statement above the one that assigns a field it reads would pass
   * null into the factory, so keep the order when adding or moving providers.
   */
  private final void a(k module, String s, Context context, com.google.android.libraries.navigation.internal.ni.c_2 metricSink, com.google.android.libraries.navigation.internal.kw.f_2 kwFactory, com.google.android.libraries.navigation.internal.pz.e clockSource)
  {
    // Wraps the context and clock as providers so that the factories below, which take providers,
    // can receive them.
    this.j = com.google.android.libraries.navigation.internal.agx.g_2.a(context);
    this.k_2 = com.google.android.libraries.navigation.internal.agx.g_2.a(clockSource);
    // l is declared as a bi_2 provider but is built from the bk_2.a constant. The raw local
    // lProvider lets it be passed to lk.ah_2.a without a cast.
    com.google.android.libraries.navigation.internal.aht.a_2 lProvider = this.l = com.google.android.libraries.navigation.internal.agx.e.b(bk_2.a);
    // m is assigned inside this nested expression, so it is ready both for n here and for every
    // later statement that reads this.m. n is then built from m and k_2.
    this.n = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.lk.o_2.a(this.m = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.lk.ah_2.a(this.j, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, lProvider)), (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2));
    // o comes from the module through t_2.a, and p combines it with m. p is later passed to K, ak,
    // am, aB, aX, bb and several kn providers.
    com.google.android.libraries.navigation.internal.aht.a_2 oProvider = this.o = com.google.android.libraries.navigation.internal.agx.e.b(t_2.a(module));
    this.p = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.je.j_2.a(this.m, oProvider));
    // q wraps the metric sink. The same value is cast to agx.d because nc.c_2.a takes that type,
    // and the cast is checked at run time.
    com.google.android.libraries.navigation.internal.agx.d metricSinkFactory = (com.google.android.libraries.navigation.internal.agx.d)(this.q = com.google.android.libraries.navigation.internal.agx.g_2.a(metricSink));
    this.r = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.nc.c_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, metricSinkFactory));
    this.s = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.lk.q_2.a);
    this.t = com.google.android.libraries.navigation.internal.agx.g_2.a(kwFactory);
    // u pairs m with the clock like n does. The raw local uProvider lets it be passed to v, whose
    // factory result is stored without wrapping.
    com.google.android.libraries.navigation.internal.aht.a_2 uProvider = this.u = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.lk.ac_2.a(this.m, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2));
    this.v = com.google.android.libraries.navigation.internal.jo.u_2.a(this.t, (com.google.android.libraries.navigation.internal.aht.a_2)this.l, (com.google.android.libraries.navigation.internal.aht.a_2)this.q, uProvider);
    // w comes from the module and j. au_2 is the only consumer of it in this pass.
    this.w = u_2.a(module, this.j);
    // x is created as an empty placeholder and y is built on it straight away. The same y object
    // is kept, cast to bb_2, for z.
    bb_2 navigationContextFactory = (bb_2)(this.y = bb_2.a(this.x = new com.google.android.libraries.navigation.internal.agx.b_2()));
    // z pairs the kw factory t with y. au_2 takes it later in this pass.
    this.z = com.google.android.libraries.navigation.internal.kh.c_2.a(this.t, navigationContextFactory);
    // A, B, C and D come from constants or from j. B (built from j and A) is shared later by ao,
    // aQ, bt, bD and the S target, and C is shared by ao, au_2, aT and aY.
    com.google.android.libraries.navigation.internal.aht.a_2 accountInfoProvider = this.A = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.jw.b_2.a);
    this.B = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.jd.g_2.a(this.j, accountInfoProvider));
    this.C = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.jo.j_2.a);
    this.D = com.google.android.libraries.navigation.internal.agx.e.b(ac_2.a);
    // E, F, H and, further down, O, ar, aM, aR, ai, aV and bf_2 are all derived from y. They can
    // be wired now, but the x target behind y is set only at the end of the second pass.
    this.E = com.google.android.libraries.navigation.internal.jv.an_2.a(this.y);
    com.google.android.libraries.navigation.internal.jv.z_2 fFactory = (com.google.android.libraries.navigation.internal.jv.z_2)(this.F = com.google.android.libraries.navigation.internal.jv.z_2.a(this.y));
    // G takes six inputs, including E, F, q and n. It is one of the 24 inputs to ak and 26 to am,
    // and m() returns its value.
    this.G = com.google.android.libraries.navigation.internal.agx.e.b(m_2.a(this.j, this.D, (com.google.android.libraries.navigation.internal.aht.a_2)this.q, this.E, fFactory, (com.google.android.libraries.navigation.internal.aht.a_2)this.n));
    this.H = com.google.android.libraries.navigation.internal.jv.x_2.a(this.y);
    this.I = com.google.android.libraries.navigation.internal.ew.e.a((com.google.android.libraries.navigation.internal.aht.a_2)this.n);
    // J pairs m with the clock. It feeds K and Q here, is one of am's extra inputs, and is what
    // the getter Q() returns.
    com.google.android.libraries.navigation.internal.aht.a_2 cameraStateProvider = this.J = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.lk.ak_2.a(this.m, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2));
    // K is built from m, J, p, l and y. Since the x target later takes K while y rests on x, this
    // is the link that makes x a placeholder.
    this.K = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.lb.y_2.a(this.m, cameraStateProvider, (com.google.android.libraries.navigation.internal.aht.a_2)this.p, (com.google.android.libraries.navigation.internal.aht.a_2)this.l, this.y));
    com.google.android.libraries.navigation.internal.aht.a_2 optionalProvider = a_2.a;
    this.L = optionalProvider;
    // M, N, O, P, Q and R are independent inputs gathered here for ak and am. M is also handed to
    // the x target in the second pass.
    this.M = com.google.android.libraries.navigation.internal.lg.x_2.a(this.j);
    this.N = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.mr.e.a);
    this.O = com.google.android.libraries.navigation.internal.jv.q_2.a(this.y);
    this.P = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kv.g_2.a(ai_2.a));
    this.Q = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.mr.h_2.a(this.j, (com.google.android.libraries.navigation.internal.aht.a_2)this.J, this.n, this.K));
    this.R = com.google.android.libraries.navigation.internal.agx.e.b(az.a(this.j));
    // T is built on S before S has a target. Everything downstream of T that S's target needs is
    // why S must be a placeholder.
    this.T = com.google.android.libraries.navigation.internal.kr.at.a(this.S = new com.google.android.libraries.navigation.internal.agx.b_2(), this.m);
    // U, V and W form the nd chain leading to X. The raw locals eeProvider, vFactory and wFactory
    // carry each value into the next factory.
    com.google.android.libraries.navigation.internal.aht.a_2 eeProvider = this.U = com.google.android.libraries.navigation.internal.agx.e.b(v_2.a(module, this.j));
    com.google.android.libraries.navigation.internal.nd.l_2 vFactory = (com.google.android.libraries.navigation.internal.nd.l_2)(this.V = com.google.android.libraries.navigation.internal.nd.l_2.a(this.j, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, eeProvider));
    com.google.android.libraries.navigation.internal.nd.ae_2 wFactory = (com.google.android.libraries.navigation.internal.nd.ae_2)(this.W = com.google.android.libraries.navigation.internal.nd.ae_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, (com.google.android.libraries.navigation.internal.aht.a_2)this.n, this.K, this.H, vFactory));
    // X takes both T (and so the S placeholder) and W. Y and X then feed Z, which ak and am both
    // take as an input.
    this.X = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.nd.p_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.I, this.T, (com.google.android.libraries.navigation.internal.aht.a_2)this.n, wFactory, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, this.H, com.google.android.libraries.navigation.internal.nd.ad_2.a));
    com.google.android.libraries.navigation.internal.aht.a_2 yProvider = this.Y = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.nd.d.a((com.google.android.libraries.navigation.internal.aht.a_2)this.I, this.q, this.H, this.t));
    this.Z = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.nd.y_2.a(this.X, yProvider, this.n, this.H, this.t));
    // aa is assigned inside the argument of ab, so ab wraps the very object that aa holds. u()
    // returns ab's value.
    this.ab = com.google.android.libraries.navigation.internal.agx.e.b(this.aa = com.google.android.libraries.navigation.internal.ky.a_2.a(this.j));
    this.ac = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.nb.s_2.a(this.n, this.H));
    // ad is created empty here and passed as adDelegate to af. ad cannot be filled until ak and am
    // exist, and both of them need af.
    com.google.android.libraries.navigation.internal.agx.b_2 adDelegate = (com.google.android.libraries.navigation.internal.agx.b_2)(this.ad = new com.google.android.libraries.navigation.internal.agx.b_2<>());
    this.ae = optionalProvider;
    // af takes ac, H, the ad placeholder and optionalProvider, the same object stored in ae.
    this.af = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.nb.v_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, this.ac, this.H, adDelegate, optionalProvider));
    this.ag = optionalProvider;
    // ah wraps ag, which is the shared optionalProvider object, through cc.g_2.a. aO later wraps
    // the same ag through cc.e.a.
    this.ah = com.google.android.libraries.navigation.internal.cc.g_2.a(optionalProvider);
    // ai comes from y, and aj pairs t with ai. Both go into ak and am, and aj also reaches aQ and
    // aY.
    com.google.android.libraries.navigation.internal.jv.ag_2 aiFactory = (com.google.android.libraries.navigation.internal.jv.ag_2)(this.ai = com.google.android.libraries.navigation.internal.jv.ag_2.a(this.y));
    com.google.android.libraries.navigation.internal.aht.a_2 ajProvider;
    this.aj = ajProvider = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kc.b_2.a(this.t, aiFactory));
    // ak takes 24 providers, in this order: j, G, k_2, p, H, l, t, I, K, q, n, L, M, N, O, P, Q,
    // R, Z, ab, af, ah, aj, ai. It is read by the ad target, by the x target and by p().
    this.ak = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.nb.av.a(this.j, this.G, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, (com.google.android.libraries.navigation.internal.aht.a_2)this.p, this.H, (com.google.android.libraries.navigation.internal.aht.a_2)this.l, this.t, (com.google.android.libraries.navigation.internal.aht.a_2)this.I, this.K, this.q, this.n, this.L, this.M, this.N, this.O, this.P, this.Q, this.R, this.Z, this.ab, (com.google.android.libraries.navigation.internal.aht.a_2)this.af, this.ah, ajProvider, this.ai));
    com.google.android.libraries.navigation.internal.aht.a_2 executorProvider;
    // al is built from n and stays reachable only through am, which takes it as an input.
    this.al = executorProvider = com.google.android.libraries.navigation.internal.agx.e.b(bc_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.n));
    // am repeats ak's first 22 inputs in the same order, then takes al and J before aj and ai,
    // making 26 in all. Keep both lists in step when an input is added.
    com.google.android.libraries.navigation.internal.aht.a_2 amProvider = this.am = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.nb.ao_2.a(this.j, this.G, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, (com.google.android.libraries.navigation.internal.aht.a_2)this.p, this.H, (com.google.android.libraries.navigation.internal.aht.a_2)this.l, this.t, (com.google.android.libraries.navigation.internal.aht.a_2)this.I, this.K, this.q, this.n, this.L, this.M, this.N, this.O, this.P, this.Q, this.R, this.Z, this.ab, (com.google.android.libraries.navigation.internal.aht.a_2)this.af, this.ah, executorProvider, (com.google.android.libraries.navigation.internal.aht.a_2)this.J, this.aj, this.ai));
    // Closes the cycle that af was built on through the ad delegate.
    com.google.android.libraries.navigation.internal.agx.b_2.a(this.ad, com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.nb.bb_2.a(this.t, (com.google.android.libraries.navigation.internal.aht.a_2)this.ak, amProvider)));
    // an is built from ad after ad's target has been set. ao, au_2 and the kl and jr chain
    // downstream of it depend on that target.
    com.google.android.libraries.navigation.internal.aht.a_2 anProvider = this.an = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.mr.i_2.a(this.ad));
    // ao takes eight inputs, among them B, C, D, an and K, and feeds au_2.
    this.ao = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.cj.g_2.a(this.j, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, this.B, this.C, this.D, anProvider, (com.google.android.libraries.navigation.internal.aht.a_2)this.q, this.K));
    this.ap = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.kl.am_2.a);
    this.aq_2 = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.jo.q_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.q));
    // ar is assigned inside the argument that builds as_2, and at_2 is then built from the same
    // ar. All three go into au_2.
    this.as_2 = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.kl.k.a(this.ar = com.google.android.libraries.navigation.internal.jv.ad_2.a(this.y)));
    com.google.android.libraries.navigation.internal.aht.a_2 atProvider = this.at_2 = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.kl.m_2.a(this.ar));
    // au_2 gathers 14 inputs: j, w, v, z, ao, n, ap, C, aq_2, as_2, at_2, ar, t and q. It feeds
    // aw.
    this.au_2 = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kl.aj_2.a(this.j, this.w, this.v, this.z, (com.google.android.libraries.navigation.internal.aht.a_2)this.ao, (com.google.android.libraries.navigation.internal.aht.a_2)this.n, this.ap, this.C, this.aq_2, this.as_2, atProvider, this.ar, this.t, (com.google.android.libraries.navigation.internal.aht.a_2)this.q));
    // av_2 comes from the module, and aw pairs it with au_2. aw is read by aT, aY, bg and bh.
    ag_2 avFactory = (ag_2)(this.av_2 = ag_2.a(module));
    com.google.android.libraries.navigation.internal.aht.a_2 awProvider = this.aw = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kl.ai_2.a(this.au_2, avFactory));
    // The single constant jrFactory is shared by ax and ay, and both of those feed az_2 together
    // with ap.
    com.google.android.libraries.navigation.internal.jr.o_2 jrFactory = com.google.android.libraries.navigation.internal.jr.n_2.a;
    this.ax = com.google.android.libraries.navigation.internal.jr.e.a(awProvider, jrFactory);
    com.google.android.libraries.navigation.internal.jr.f_2 ayFactory = (com.google.android.libraries.navigation.internal.jr.f_2)(this.ay = com.google.android.libraries.navigation.internal.jr.f_2.a(jrFactory));
    this.az_2 = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kl.at.a(this.ax, ayFactory, this.ap));
    // aA is built from the module and the x placeholder. Z() calls the same x_2.a with x's current
    // value instead of reading aA.
    x_2 runnableFactory = (x_2)(this.aA = x_2.a(module, this.x));
    // aB joins v, az_2, p, t and aA. It is read by aT here and by bj in the second pass.
    this.aB = s_2.a(this.v, this.az_2, (com.google.android.libraries.navigation.internal.aht.a_2)this.p, this.t, runnableFactory);
    // aC feeds aD, and aD feeds aE. aD and aC are also paired again in aI, and aD reaches aQ and
    // bI.
    com.google.android.libraries.navigation.internal.aht.a_2 aCProvider = this.aC = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.ls.f_2.a);
    com.google.android.libraries.navigation.internal.aht.a_2 aDProvider = this.aD = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.ls.g_2.a(this.j, aCProvider));
    this.aE = com.google.android.libraries.navigation.internal.agx.k.a(p_2.a(this.j, aDProvider));
    // aF is built from the clock, n and q and feeds aG. aG, n and y then build aH, which o()
    // returns.
    com.google.android.libraries.navigation.internal.jm.z_2 aFFactory = (com.google.android.libraries.navigation.internal.jm.z_2)(this.aF = com.google.android.libraries.navigation.internal.jm.z_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, (com.google.android.libraries.navigation.internal.aht.a_2)this.n, (com.google.android.libraries.navigation.internal.aht.a_2)this.q));
    com.google.android.libraries.navigation.internal.jm.v_2 aGFactory = (com.google.android.libraries.navigation.internal.jm.v_2)(this.aG = com.google.android.libraries.navigation.internal.jm.v_2.a(this.t, (com.google.android.libraries.navigation.internal.aht.a_2)aFFactory));
    this.aH = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.jm.i_2.a(this.j, (com.google.android.libraries.navigation.internal.aht.a_2)aGFactory, (com.google.android.libraries.navigation.internal.aht.a_2)this.n, this.y));
    this.aI = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.ls.j_2.a(this.aD, (com.google.android.libraries.navigation.internal.aht.a_2)this.aC));
    this.aJ = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.ls.l_2.a);
    // aK wraps the string constructor argument. This is the only place that string is used.
    this.aK = com.google.android.libraries.navigation.internal.agx.g_2.a(s);
    this.aL = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.u.b_2.a(this.j, (com.google.android.libraries.navigation.internal.aht.a_2)this.n));
    this.aM = com.google.android.libraries.navigation.internal.jv.al_2.a(this.y);
    this.aN = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kd.c_2.a);
    this.aO = com.google.android.libraries.navigation.internal.cc.e.a(this.ag);
    com.google.android.libraries.navigation.internal.aht.a_2 aPProvider = this.aP = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kb.d.a((com.google.android.libraries.navigation.internal.aht.a_2)this.q));
    // aQ takes 15 inputs, from j through aP, in the order shown. bp and bq_2 in the second pass
    // both read it.
    this.aQ = com.google.android.libraries.navigation.internal.agx.e.b(q_2.a(this.j, this.t, (com.google.android.libraries.navigation.internal.aht.a_2)this.aH, this.aI, this.aD, this.aJ, this.B, this.aK, this.aL, this.aM, this.aN, this.ar, this.aO, this.aj, aPProvider));
    this.aR = com.google.android.libraries.navigation.internal.jv.r_2.a(this.y);
    com.google.android.libraries.navigation.internal.aht.a_2 aSProvider = this.aS = com.google.android.libraries.navigation.internal.agx.e.b(r_2.a(this.j, this.aI));
    // These locals copy fields only to pass them on. In the call below, metricSinkForKo fills two
    // adjacent parameters, so q is given twice.
    com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jr.j_2> aBForKo = this.aB;
    com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.ak_2> aEForKo = this.aE;
    com.google.android.libraries.navigation.internal.aht.a_2<oo.c_2> awForKo = this.aw;
    com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.e> aQForKo = this.aQ;
    com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.ad_2> timeSourceForKo = this.C;
    com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.e> clockSourceForKo = this.k_2;
    com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> metricSinkForKo = this.q;
    this.aT = com.google.android.libraries.navigation.internal.ko.g_2.a(aBForKo, aEForKo, awForKo, aQForKo, timeSourceForKo, (com.google.android.libraries.navigation.internal.aht.a_2)clockSourceForKo, (com.google.android.libraries.navigation.internal.aht.a_2)metricSinkForKo, (com.google.android.libraries.navigation.internal.aht.a_2)metricSinkForKo, this.aR, (com.google.android.libraries.navigation.internal.aht.a_2)this.u, aSProvider);
    // aU is built from the x placeholder. It feeds both aX and bb.
    this.aU = com.google.android.libraries.navigation.internal.jv.bf.a(this.x);
    // aV is built from the module and y, and aW is then built from the module and aV. cd reads aV
    // later, and C() repeats the aa_2.a call directly with g().
    ad_2 aWFactory = (ad_2)(this.aW = ad_2.a(module, this.aV = aa_2.a(module, this.y)));
    // aX takes the kq.s_2 constant, az_2, p, t, aU and aW. It feeds aY here and bj in the second
    // pass.
    com.google.android.libraries.navigation.internal.aht.a_2 aXProvider = this.aX = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kq.e.a(com.google.android.libraries.navigation.internal.kq.s_2.a, this.az_2, (com.google.android.libraries.navigation.internal.aht.a_2)this.p, this.t, this.aU, aWFactory));
    com.google.android.libraries.navigation.internal.aht.a_2<oo.c_2> awForKq = this.aw;
    com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.jo.ad_2> timeSourceForKq = this.C;
    com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.pz.e> clockSourceForKq = this.k_2;
    com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.ni.c_2> metricSinkForKq = this.q;
    // As with aT, metricSinkForKq fills two adjacent parameters of kq.o_2.a, so q is given twice
    // again.
    this.aY = com.google.android.libraries.navigation.internal.kq.o_2.a(aXProvider, awForKq, timeSourceForKq, (com.google.android.libraries.navigation.internal.aht.a_2)clockSourceForKq, (com.google.android.libraries.navigation.internal.aht.a_2)metricSinkForKq, (com.google.android.libraries.navigation.internal.aht.a_2)metricSinkForKq, (com.google.android.libraries.navigation.internal.aht.a_2)this.u, this.aW, this.aS, this.aj);
    // aZ, ba, bb and bc form the kg chain. bc joins aZ, bb, aR and q, and bi takes it in the
    // second pass.
    this.aZ = com.google.android.libraries.navigation.internal.kg.f_2.a((com.google.android.libraries.navigation.internal.aht.a_2)com.google.android.libraries.navigation.internal.kg.c_2.a);
    com.google.android.libraries.navigation.internal.kg.k urlFactory = (com.google.android.libraries.navigation.internal.kg.k)(this.ba = com.google.android.libraries.navigation.internal.kg.k.a(com.google.android.libraries.navigation.internal.kg.l_2.a));
    com.google.android.libraries.navigation.internal.aht.a_2 bbProvider = this.bb = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kg.j_2.a(this.az_2, com.google.android.libraries.navigation.internal.kh.j_2.a, (com.google.android.libraries.navigation.internal.aht.a_2)this.p, this.t, urlFactory, this.aU));
    this.bc = com.google.android.libraries.navigation.internal.kg.m_2.a(this.aZ, bbProvider, this.aR, (com.google.android.libraries.navigation.internal.aht.a_2)this.q);
    // bd comes from a constant and feeds bi in the second pass.
    this.bd = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kl.ak_2.a);
  }
  
  private final com.google.android.libraries.navigation.internal.ew.d f()
  {
    com.google.android.libraries.navigation.internal.ew.d instance = com.google.android.libraries.navigation.internal.ew.e.a(this.n.a());
    instance.h();
    return instance;
  }
  
  /**
   * Returns field b of the module as it is, without a provider.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.re.q_2 u_()
  {
    return this.a.b;
  }
  
  /**
   * Second wiring pass. It must run after the first because it reads aw, u, k_2, aT, aY, bc, bd,
   * aB, aX, p, aQ, B, m, y, S, x, K, ak, U, M, aV and more. It ends by filling the S and x
   * placeholders.
   */
  private final void a(k module, com.google.android.libraries.navigation.internal.jo.a_2 optionalDependency)
  {
    // be comes from j. bf_2 comes from y. bg combines them with aw, the clock, u and j.
    this.be = com.google.android.libraries.navigation.internal.xk.f_2.a(this.j);
    com.google.android.libraries.navigation.internal.jv.aa_2 bfFactory = (com.google.android.libraries.navigation.internal.jv.aa_2)(this.bf_2 = com.google.android.libraries.navigation.internal.jv.aa_2.a(this.y));
    this.bg = com.google.android.libraries.navigation.internal.xk.l_2.a(this.aw, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, (com.google.android.libraries.navigation.internal.aht.a_2)this.u, this.be, bfFactory, this.j);
    com.google.android.libraries.navigation.internal.km.d bhFactory = (com.google.android.libraries.navigation.internal.km.d)(this.bh = com.google.android.libraries.navigation.internal.km.d.a(this.aw, (com.google.android.libraries.navigation.internal.aht.a_2)this.u));
    // bi takes aT, two kh constants, aY, bc, bd, bg and bh. It is one of the inputs to S's target.
    this.bi = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.ko.k.a(this.aT, com.google.android.libraries.navigation.internal.kh.f_2.a, com.google.android.libraries.navigation.internal.kh.h_2.a, this.aY, (com.google.android.libraries.navigation.internal.aht.a_2)this.bc, this.bd, this.bg, bhFactory));
    this.bj = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kn.q_2.a(this.aB, com.google.android.libraries.navigation.internal.kh.l_2.a, this.aX));
    this.bk = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kn.s_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.p));
    // bl wraps the optionalDependency argument with g_2.b, where the other constructor arguments
    // use g_2.a. bm is then built from bl.
    this.bm = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kn.d.a(this.bl = com.google.android.libraries.navigation.internal.agx.g_2.b(optionalDependency)));
    this.bn = com.google.android.libraries.navigation.internal.kn.e.a((com.google.android.libraries.navigation.internal.aht.a_2)this.p);
    this.bo = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kn.m_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, (com.google.android.libraries.navigation.internal.aht.a_2)this.p));
    this.bp = com.google.android.libraries.navigation.internal.kn.ai_2.a(this.aQ);
    this.bq_2 = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kn.ah_2.a(this.aQ));
    this.br = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kn.x_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, (com.google.android.libraries.navigation.internal.aht.a_2)this.p));
    this.bs = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kn.j_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, this.t));
    this.bt = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kn.k.a(this.j, this.B));
    // The same a_2.a object used for L, ae and ag in the first pass is reused here for bu_2, bP
    // and cf.
    com.google.android.libraries.navigation.internal.aht.a_2 optionalProvider = a_2.a;
    this.bu_2 = optionalProvider;
    com.google.android.libraries.navigation.internal.aht.a_2 executorProvider = this.bv = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.lk.w_2.a(this.m, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2));
    // bw takes bj, bk, bm, bn, bo, bp, bq_2, br, bs and bt, then the clock, bu_2 and bv. It passes
    // bm rather than bl itself.
    this.bw = com.google.android.libraries.navigation.internal.kn.af_2.a(this.bj, this.bk, this.bm, this.bn, this.bo, this.bp, this.bq_2, this.br, this.bs, this.bt, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, this.bu_2, executorProvider);
    this.bx = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.jo.an_2.a(this.j));
    // by is built from j through the workmanager c_2.a factory. bA then pairs it with bz, and bB
    // wraps bA.
    this.by = com.google.android.apps.gmm.base.service.workmanager.c_2.a(this.j);
    com.google.android.libraries.navigation.internal.az.b_2 bzFactory = (com.google.android.libraries.navigation.internal.az.b_2)(this.bz = com.google.android.libraries.navigation.internal.az.b_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.q));
    this.bB = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kl.ap_2.a(this.bA = au.a(this.by, bzFactory)));
    // bC, bD and bE feed bF alongside ap, as_2, u and the clock. bF is in turn an input to S's
    // target.
    this.bC = com.google.android.libraries.navigation.internal.agx.e.b(aq.a);
    com.google.android.libraries.navigation.internal.aht.a_2 bDProvider = this.bD = com.google.android.libraries.navigation.internal.agx.e.b(as.a(this.B));
    com.google.android.libraries.navigation.internal.aht.a_2 bEProvider = this.bE = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kl.ao_2.a(this.j, bDProvider, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2));
    com.google.android.libraries.navigation.internal.kl.ae_2 bFFactory = (com.google.android.libraries.navigation.internal.kl.ae_2)(this.bF = com.google.android.libraries.navigation.internal.kl.ae_2.a(this.ap, this.as_2, this.u, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, this.bC, bEProvider));
    // Closes the cycle that T was built on through the S delegate.
    com.google.android.libraries.navigation.internal.agx.b_2.a(this.S, com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.kl.af_2.a(this.bi, this.bw, this.bx, (com.google.android.libraries.navigation.internal.aht.a_2)this.q, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, this.t, this.bB, this.K, this.u, this.B, com.google.android.libraries.navigation.internal.kl.ag_2.a, (com.google.android.libraries.navigation.internal.aht.a_2)this.I, bFFactory, this.ar, (com.google.android.libraries.navigation.internal.aht.a_2)com.google.android.libraries.navigation.internal.agx.f_2.a)));
    // bG, bM and bS all pair S with m. They are created after S has its target, and bG and bM also
    // go into the x target.
    this.bG = com.google.android.libraries.navigation.internal.kr.e.a(this.S, this.m);
    // bH comes from the module. bI combines it with j, t, aH, aI and aD, and bN takes bI in turn.
    aj_2 bHFactory = (aj_2)(this.bH = aj_2.a(module));
    this.bI = bu.a(this.j, this.t, (com.google.android.libraries.navigation.internal.aht.a_2)this.aH, this.aI, this.aD, bHFactory);
    this.bJ = com.google.android.libraries.navigation.internal.agx.e.b(bg_2.a(this.j));
    // bK, bL and bM come from aP, from p with l, and from S with m. The x target takes all three.
    this.bK = ah_2.a(this.aP);
    this.bL = com.google.android.libraries.navigation.internal.jv.bc_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.p, this.l);
    this.bM = com.google.android.libraries.navigation.internal.kr.w_2.a(this.S, this.m);
    this.bN = bq.a(this.j, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, this.bG, (com.google.android.libraries.navigation.internal.aht.a_2)this.bI, (com.google.android.libraries.navigation.internal.aht.a_2)this.q, (com.google.android.libraries.navigation.internal.aht.a_2)this.n);
    this.bO = y_2.a(module);
    this.bP = optionalProvider;
    com.google.android.libraries.navigation.internal.aht.a_2 bQProvider;
    // bQ wraps bP, the shared optionalProvider object. The x target takes it as its 19th input.
    this.bQ = bQProvider = com.google.android.libraries.navigation.internal.agx.e.b(bd_2.a(optionalProvider));
    // Closes the cycle that y was built on through the x delegate.
    com.google.android.libraries.navigation.internal.agx.b_2.a(this.x, com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.jv.be_2.a(this.j, this.n, this.s, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, this.t, this.bG, (com.google.android.libraries.navigation.internal.aht.a_2)this.q, this.K, (com.google.android.libraries.navigation.internal.aht.a_2)this.bI, this.bJ, (com.google.android.libraries.navigation.internal.aht.a_2)this.I, this.bK, this.bL, this.bM, (com.google.android.libraries.navigation.internal.aht.a_2)this.ak, this.bN, this.bO, this.U, bQProvider, this.M)));
    // bR comes from the si.d constant, and D() returns its value.
    this.bR = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.si.d.a);
    // bS, bT and bU are assigned in one nested expression, each built from the one before. s()
    // reads bU.
    this.bU = com.google.android.libraries.navigation.internal.agx.k.a(this.bT = com.google.android.libraries.navigation.internal.kr.ak_2.a(this.bS = com.google.android.libraries.navigation.internal.kr.ah_2.a(this.S, this.m)));
    this.bV = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.sx.g_2.a((com.google.android.libraries.navigation.internal.aht.a_2)this.k_2, this.q, this.j, this.m));
    this.bW = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.lk.g_2.a);
    this.bX = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.lk.a_2.a);
    this.bY = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.lk.k.a);
    this.bZ = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.lk.c_2.a);
    this.ca = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.lk.i_2.a);
    this.cb = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.lk.e.a);
    // cc pairs m with the clock like n, u and J do, and P() returns its value.
    this.cc = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.lk.ag_2.a(this.m, (com.google.android.libraries.navigation.internal.aht.a_2)this.k_2));
    // cd is built from the module and aV. h() reads it, and ch builds on it.
    this.cd = com.google.android.libraries.navigation.internal.agx.e.b(ab_2.a(module, this.aV));
    this.ce = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.iz.d.a);
    // cf is assigned inside the argument of cg, so cg is built on the shared optionalProvider
    // object. F() returns cg's value.
    this.cg = com.google.android.libraries.navigation.internal.agx.e.b(al_2.a(this.cf = optionalProvider));
    // ch is assigned inside the argument of ci, so ci is built from the module and ch, and ch from
    // the module and cd. aa() returns ci's value.
    this.ci = com.google.android.libraries.navigation.internal.agx.k.a(am_2.a(module, this.ch = w_2.a(module, this.cd)));
    com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.ae.g_2.a(this.aR));
    // cj wraps the component itself through field i, and ck is built on cj. t_() returns ck's
    // value.
    this.ck = com.google.android.libraries.navigation.internal.agx.e.b(f_2.a(this.cj = com.google.android.libraries.navigation.internal.agx.g_2.a(this.i)));
  }
  
  // The trailing byte only tells this constructor apart from the private one.
  public b_2(k module, ao_2 config, String s, Context context, com.google.android.libraries.navigation.internal.jo.a_2 optionalDependency, com.google.android.libraries.navigation.internal.ni.c_2 metricSink, com.google.android.libraries.navigation.internal.kw.f_2 kwFactory, com.google.android.libraries.navigation.internal.pz.e clockSource, com.google.android.libraries.navigation.internal.lg.a_2 processInfo, cg_2 sessionSupplier, com.google.android.libraries.navigation.internal.rh.l_2 routeHolder, byte marker)
  {
    // Passes every argument except marker on to the private constructor, which does all the field
    // assignment and wiring.
    this(module, config, s, context, optionalDependency, metricSink, kwFactory, clockSource, processInfo, sessionSupplier, routeHolder);
  }
  
  /**
   * Builds a kr.aa_2 value from S and from m's current value on each call. It is typed Object, so
   * r() must cast the result, a check made at run time.
   */
  private final Object ac()
  {
    return com.google.android.libraries.navigation.internal.kr.aa_2.a(com.google.android.libraries.navigation.internal.agx.e.a(this.S), this.m.a());
  }
  
  /**
   * Reads the x placeholder's current value and converts it with bb_2.a, the same factory y was
   * wired with. Every jv-based getter below goes through it, so those getters need x's target,
   * which is set only at the end of construction.
   */
  private final com.google.android.libraries.navigation.internal.js.h_2 g()
  {
    return bb_2.a(this.x.a());
  }
  
  /**
   * Pairs the module with cd's current value through ae_2.a, afresh on each call. M() is the only
   * caller.
   */
  private final com.google.android.libraries.navigation.internal.tm.c_2 h()
  {
    return ae_2.a(this.a, this.cd.a());
  }
  
  /**
   * Returns the metric sink passed to the constructor, the same object the q provider wraps.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.ni.c_2 A()
  {
    return this.f;
  }
  
  /**
   * Returns the clock argument, typed here as pz.b_2.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.pz.b_2 B()
  {
    return this.d_3;
  }
  
  /**
   * Calls aa_2.a with the module and g() directly. aV was built from the same pairing with y, but
   * that field is not read here.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.re.n_2 C()
  {
    return aa_2.a(this.a, g());
  }
  
  /**
   * D(), E() and F() each return the current value of one provider: bR, bV and cg.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.si.a_2 D()
  {
    return this.bR.a();
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.sx.d E()
  {
    return this.bV.a();
  }
  
  @Override
  public final fc.j_2 F()
  {
    return this.cg.a();
  }
  
  /**
   * Returns bX, not bW. See the pairing of G–L with bW–cb at the fields' wiring before changing
   * either side.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.wr.d G()
  {
    return this.bX.a();
  }
  
  /**
   * Returns bZ.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.wr.d H()
  {
    return this.bZ.a();
  }
  
  /**
   * Returns cb.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.wr.d I()
  {
    return this.cb.a();
  }
  
  /**
   * Returns bW.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.wr.d J()
  {
    return this.bW.a();
  }
  
  /**
   * Returns ca.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.wr.d K()
  {
    return this.ca.a();
  }
  
  /**
   * Returns bY.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.wr.d L()
  {
    return this.bY.a();
  }
  
  /**
   * Computes h() anew on every call and wraps the result with at.c.
   */
  @Override
  public final at<com.google.android.libraries.navigation.internal.tm.c_2> M()
  {
    return at.c(h());
  }
  
  /**
   * N(), P() and Q() return the values of n, cc and J, which are each built from m and the clock.
   */
  @Override
  public final bf N()
  {
    return this.n.a();
  }
  
  /**
   * Builds a bf from the raw Context field on every call with lk.u_2.a, rather than through the
   * m-based providers the other bf getters use.
   */
  @Override
  public final bf O()
  {
    return com.google.android.libraries.navigation.internal.lk.u_2.a(this.b);
  }
  
  @Override
  public final bf P()
  {
    return this.cc.a();
  }
  
  @Override
  public final bf Q()
  {
    return this.J.a();
  }
  
  /**
   * R() through Y() and q() each run a jv factory on g(). S(), T(), V() and Y() use the same
   * factories that built aR, ai, F and E from y.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.adk.p_2 R()
  {
    return com.google.android.libraries.navigation.internal.jv.m_2.a(g());
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.adk.u_2 S()
  {
    return com.google.android.libraries.navigation.internal.jv.r_2.a(g());
  }
  
  @Override
  public final ch_2 T()
  {
    return com.google.android.libraries.navigation.internal.jv.ag_2.a(g());
  }
  
  @Override
  public final bw U()
  {
    return com.google.android.libraries.navigation.internal.jv.w_2.a(g());
  }
  
  @Override
  public final cf_2 V()
  {
    return com.google.android.libraries.navigation.internal.jv.z_2.a(g());
  }
  
  @Override
  public final ej_2 W()
  {
    return com.google.android.libraries.navigation.internal.jv.ae_2.a(g());
  }
  
  @Override
  public final er X()
  {
    return com.google.android.libraries.navigation.internal.jv.ah_2.a(g());
  }
  
  @Override
  public final hg_2 Y()
  {
    return com.google.android.libraries.navigation.internal.jv.an_2.a(g());
  }
  
  /**
   * Calls x_2.a with the module and x's current value, the same pairing aA was wired from. It
   * needs x's target to be set.
   */
  @Override
  public final Runnable Z()
  {
    return x_2.a(this.a, this.x.a());
  }
  
  /**
   * Returns ci's value, a map keyed by aeh.u_2.
   */
  @Override
  public final Map<com.google.android.libraries.navigation.internal.aeh.u_2, com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.qz.f_2>> aa()
  {
    return this.ci.a();
  }
  
  /**
   * Converts m's current value into an Executor with lk.s_2.a on each call.
   */
  @Override
  public final Executor ab()
  {
    return com.google.android.libraries.navigation.internal.lk.s_2.a(this.m.a());
  }
  
  /**
   * Always returns null, so any caller of d() must cope with a null result.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.rw.n_2 d()
  {
    return null;
  }
  
  /**
   * Creates a new fy on every call, so no two callers get the same instance.
   */
  @Override
  public final fy e()
  {
    return new fy();
  }
  
  /**
   * Returns the raw Context argument, not j's value.
   */
  @Override
  public final Context i()
  {
    return this.b;
  }
  
  /**
   * Derives Resources from the module with ak_2.a on each call.
   */
  @Override
  public final Resources j()
  {
    return ak_2.a(this.a);
  }
  
  /**
   * Delegates to f(), so each call builds a fresh ew.d from n and runs h() on it.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.ev.a_2 k()
  {
    return f();
  }
  
  /**
   * l(), m(), n(), o() and p() return the current values of ce, G, p, aH and ak.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.iz.b_2 l()
  {
    return this.ce.a();
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.ja.e m()
  {
    return this.G.a();
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.je.e n()
  {
    return this.p.a();
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.jn.a_2 o()
  {
    return this.aH.a();
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.js.o_2 p()
  {
    return this.ak.a();
  }
  
  /**
   * Runs jv.ab_2.a on g(), so it also needs the x target.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.js.r_2 q()
  {
    return com.google.android.libraries.navigation.internal.jv.ab_2.a(g());
  }
  
  /**
   * Pairs config c with ac()'s result, cast to kr.v_2. It needs S's target and m's value on every
   * call.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.ke.g_2<com.google.android.libraries.navigation.internal.aeh.r_2, com.google.android.libraries.navigation.internal.aeh.y_2> r()
  {
    return an_2.a(this.c, (com.google.android.libraries.navigation.internal.kr.v_2)ac());
  }
  
  /**
   * Pairs config c with bU's value, which comes from bT and bS and through them from S and m.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.ke.h_2<com.google.android.libraries.navigation.internal.agt.k.a_2, com.google.android.libraries.navigation.internal.agt.k.b_2> s()
  {
    return ap_2.a(this.c, this.bU.a());
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.kw.f_2 t()
  {
    return this.g;
  }
  
  /**
   * Returns ck's value, which is built on the provider wrapping this component.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.rb.a_2 t_()
  {
    return this.ck.a();
  }
  
  /**
   * u() and v() return the current values of ab and K.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.la.a_2 u()
  {
    return this.ab.a();
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.lb.n_2 v()
  {
    return this.K.a();
  }
  
  /**
   * Returns the route holder passed to the constructor, unchanged.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.rh.l_2 v_()
  {
    return this.h;
  }
  
  @Override
  public final com.google.android.libraries.navigation.internal.lg.a_2 w()
  {
    return this.e_3;
  }
  
  /**
   * Returns m's value, the same root that n, u, J and cc are built from.
   */
  @Override
  public final be_2 x()
  {
    return this.m.a();
  }
  
  /**
   * Reads the ad placeholder. It has a target only after the first wiring pass filled it from t,
   * ak and am.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.ms.l_2 y()
  {
    return this.ad.a();
  }
  
  /**
   * Returns r's value, built from the clock and the metric sink cast to agx.d.
   */
  @Override
  public final com.google.android.libraries.navigation.internal.nc.b_2 z()
  {
    return this.r.a();
  }
}
