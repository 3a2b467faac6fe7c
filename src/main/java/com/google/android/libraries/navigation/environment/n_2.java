/*
 * Builds a set of aht.a_2 objects for one NavigationService and then fills that service's fields
 * with values read from them and from the parent component g_2. The constructor stores the parent
 * and immediately calls a(serviceHolder), which assigns every field exactly once. Each step there
 * combines parent fields, static members of other classes, the holder and fields set on earlier
 * lines, so the assignment order is a dependency order. The bk_2 method a(NavigationService)
 * passes the service to b(...), which calls a() on many of these objects and stores the results in
 * the service. After construction nothing here writes these fields again; later calls only read
 * them.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Service;
import android.content.Intent;

import com.google.android.libraries.geo.navcore.service.base.NavigationService;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.announcements.bn_2;
import com.google.android.libraries.navigation.internal.announcements.bp_2;
import com.google.android.libraries.navigation.internal.announcements.br;
import com.google.android.libraries.navigation.internal.announcements.t_2;

import java.util.Set;

/**
 * Service-scoped injector that wires the providers of a {@link NavigationService} on top of the parent component.
 */
final class n_2 implements bk_2 {
    /**
     * Fields A through an and b through z each hold an aht.a_2 object whose type argument is the
     * type it is declared for. b(...) reads values from them by calling a() on them, or by passing
     * them to agx.e.a. Every one stays null until its line in a(...) runs, so a later step must
     * never read a field that is assigned after it.
     */
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gv.y_2> A;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gv.ad_2> B;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gv.ae_2> C;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gv.x_2> D;
    private com.google.android.libraries.navigation.internal.aht.a_2<t_2> E;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.wj.a_2> F;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vq.x_2> G;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vq.m_2> H;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.nw.b_2> I;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.s_2> J;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.abh.bf> K;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.na.d> L;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vk.e> M;
    /**
     * N and O share the declared type hx.c_2 but are built from different sources: N from hs.h_2.a
     * with two parent fields, O from the static hw.e.a alone. Both go through agx.k.a, and both
     * are passed to R.
     */
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hx.c_2> N;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.hx.c_2> O;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vx.b_2> P;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vf.j_2> Q;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vf.k> R;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.aj_2> S;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vg.b_2> T;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vk.m_2> U;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.dr.a_2> V;
    /**
     * W is declared with the raw aht.a_2 type, so nothing typed is checked when it is passed to X,
     * aa and the other builds that take it.
     */
    private com.google.android.libraries.navigation.internal.aht.a_2 W;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.b_2> X;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.dn.s_2>> Y;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.dn.p_2> Z;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.n_2> aa;
    private com.google.android.libraries.navigation.internal.aht.a_2<ic.d> ab;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.geo.navcore.service.base.o_2> ac;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.ax> ad;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vc.h_2> ae;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vk.w_2> af;
    private com.google.android.libraries.navigation.internal.aht.a_2<dq<com.google.android.libraries.navigation.internal.uw.c_2>> ag;
    /**
     * ah and ai share the declared type uw.c_2. Both are built from ag, but ah also takes aa, X
     * and parent fields, while ai takes a.aq_2. aj receives both of them.
     */
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uw.c_2> ah;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uw.c_2> ai;
    private com.google.android.libraries.navigation.internal.aht.a_2<ic.n_2> aj;
    /**
     * ak and al share the type Set<uw.a_2>. al is built from ak by a chained call on agx.j_2, and
     * am is built from al.
     */
    private com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.a_2>> ak;
    private com.google.android.libraries.navigation.internal.aht.a_2<Set<com.google.android.libraries.navigation.internal.uw.a_2>> al;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.uw.a_2> am;
    private com.google.android.libraries.navigation.internal.aht.a_2<ic.m_2> an;
    private com.google.android.libraries.navigation.internal.aht.a_2<Service> b;
    private com.google.android.libraries.navigation.internal.aht.a_2<Intent> c;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vr.f_2> d_3;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vq.c_2> e_3;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vw.a_2> f;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vv.b_2> g;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vv.f_2> h;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vt.h_2> i;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vt.f_2> j;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vv.a_2> k_2;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vr.d> l;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vr.b_2> m;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vv.d> n;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vu.b_2> o;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vu.a_2> p;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.vq.e> q;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gv.c_2.a_2> r;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gv.ax> s;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gv.aj_2> t;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gv.g_2> u;
    private com.google.android.libraries.navigation.internal.aht.a_2<bp_2> v;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<bn_2>> w;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gv.ar> x;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.aae.at<com.google.android.libraries.navigation.internal.gv.ar>> y;
    private com.google.android.libraries.navigation.internal.aht.a_2<com.google.android.libraries.navigation.internal.gv.an_2> z;
    /**
     * Parent component, assigned once in the constructor. a(...) and b(...) read dozens of its
     * fields and a.aC(), so it must be non-null before either of them runs.
     */
    private final g_2 a;

    public n_2(g_2 component, com.google.android.libraries.navigation.internal.jj.c_2 serviceHolder) {
        // The parent must be stored before a(serviceHolder) runs because a(...) reads a.b on its
        // second step. If these two lines were swapped, that read would throw
        // NullPointerException.
        a = component;
        a(serviceHolder);
    }

    /** Creates the service-scoped providers from the parent component's bindings. */
    private final void a(com.google.android.libraries.navigation.internal.jj.c_2 serviceHolder) {
        // This is the only step that reads serviceHolder. Every other use of the holder goes
        // through b, which many later steps pass on, often after a raw cast.
        b = com.google.android.libraries.navigation.internal.jj.b_2.a(serviceHolder);
        // c depends only on the parent's a.b and is needed by e_3, i and l, which is why it is
        // built this early.
        c = com.google.android.libraries.navigation.internal.vi.r_2.a(a.b);
        d_3 = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vr.i_2.a(a.b,
                a.V));
        // e_3 takes c and d_3, so both must already be assigned. The raw casts on a.F and d_3 drop
        // their type arguments, which makes these arguments unchecked.
        e_3 = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vq.f_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.F,
                c, (com.google.android.libraries.navigation.internal.aht.a_2) d_3, a.Z, a.P, a.Q, b, a.aa, a.ab, a.W, a.V));
        f = com.google.android.libraries.navigation.internal.vw.c_2.a(a.aa, a.ab);
        g = com.google.android.libraries.navigation.internal.vv.e.a(a.Q);
        h = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vv.i_2.a(b,
                a.W, a.V));
        // i combines c, f, b, g and h with the static vt.l_2.a, which means f, g and h must come
        // first. i is stored as returned by vt.g_2.a, with no wrapper around it.
        i = com.google.android.libraries.navigation.internal.vt.g_2.a(c,
                f, b, (com.google.android.libraries.navigation.internal.aht.a_2) g,
                (com.google.android.libraries.navigation.internal.aht.a_2) com.google.android.libraries.navigation.internal.vt.l_2.a,
                (com.google.android.libraries.navigation.internal.aht.a_2) h, a.Z);
        // The cast of i to vt.g_2 needs i to hold that exact kind of object. Storing any other
        // aht.a_2 in i would make this cast throw ClassCastException during construction.
        j = com.google.android.libraries.navigation.internal.vt.e.a(b, com.google.android.libraries.navigation.internal.vv.j_2.a,
                (com.google.android.libraries.navigation.internal.vt.g_2) i);
        // k_2 is built here, before l, because l takes it as a raw-cast argument.
        k_2 = com.google.android.libraries.navigation.internal.vv.c_2.a(b, a.Q);
        l = com.google.android.libraries.navigation.internal.vr.g_2.a(c,
                d_3, (com.google.android.libraries.navigation.internal.aht.a_2) k_2, f,
                (com.google.android.libraries.navigation.internal.aht.a_2) h, a.P, b);
        // m takes l, the static vv.j_2.a and a.q. j above takes the same static vv.j_2.a alongside
        // i.
        m = com.google.android.libraries.navigation.internal.vr.e.a(l, com.google.android.libraries.navigation.internal.vv.j_2.a, a.q);
        n = com.google.android.libraries.navigation.internal.vv.g_2.a(a.Q);
        // o is built from n, f, h and b. The next step casts it to vu.c_2, so o must keep the
        // object returned by vu.c_2.a.
        o = com.google.android.libraries.navigation.internal.vu.c_2.a(n,
                f, (com.google.android.libraries.navigation.internal.aht.a_2) h, b);
        p = com.google.android.libraries.navigation.internal.vu.d.a(a.q,
                (com.google.android.libraries.navigation.internal.vu.c_2) o);
        // q depends on e_3, j, m, h and on p cast to vu.d, so all of them, and everything they
        // depend on, must be assigned before this line. b(...) later calls q.a() directly, and H
        // also receives q.
        q = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vq.j_2.a(b,
                a.c, e_3, a.P, j, m, (com.google.android.libraries.navigation.internal.vu.d) p,
                (com.google.android.libraries.navigation.internal.aht.a_2) h, a.j));
        // r is read as this.r, which is the same field, by every build from s through E. It must
        // be assigned before all of them.
        r = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vi.q_2.a(a.b));
        // s, t, u, z, A, B, C, D and E take overlapping parent fields in differing orders. For
        // example, b is fourth here but first for t, and only s, u and A also take a.x. Many
        // arguments are raw-cast, so the compiler does not check that a value lands in the right
        // position. Each list must be kept in step with its own factory's parameters.
        s = com.google.android.libraries.navigation.internal.gv.aw.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                a.g, (com.google.android.libraries.navigation.internal.aht.a_2) a.F,
                (com.google.android.libraries.navigation.internal.aht.a_2) b, a.c, a.r,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.s,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.x, a.m,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.e_3,
                (com.google.android.libraries.navigation.internal.aht.a_2) r,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.C,
                com.google.android.libraries.navigation.internal.vi.af_2.a,
                com.google.android.libraries.navigation.internal.t.b_2.a);
        t = com.google.android.libraries.navigation.internal.gv.ai_2.a((com.google.android.libraries.navigation.internal.aht.a_2) b,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.l, a.g,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.F, a.c, a.r,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.s, a.m,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.e_3, this.r,
                com.google.android.libraries.navigation.internal.vi.af_2.a,
                com.google.android.libraries.navigation.internal.t.b_2.a);
        u = com.google.android.libraries.navigation.internal.gv.j_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.F, a.c,
                (com.google.android.libraries.navigation.internal.aht.a_2) b, a.g, a.r,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.s, a.P, a.m,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.e_3, this.r,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.x,
                com.google.android.libraries.navigation.internal.vi.af_2.a,
                com.google.android.libraries.navigation.internal.t.b_2.a);
        // Nested assignment: this.v receives the object built by br.a(...), and that same object
        // is passed to vi.ae_2.a(...), whose result is stored in w.
        w = com.google.android.libraries.navigation.internal.vi.ae_2.a(this.v = br.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.F,
                (com.google.android.libraries.navigation.internal.aht.a_2) b,
                com.google.android.libraries.navigation.internal.vi.y_2.a, a.c, a.r,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.s, a.m,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.e_3, this.r,
                com.google.android.libraries.navigation.internal.vi.af_2.a, a.g,
                com.google.android.libraries.navigation.internal.t.b_2.a));
        // Same pattern as v and w: this.x keeps the gv.aq object and y keeps what vi.ad_2.a
        // returns for it. The s, u and A builds above read the parent's a.x, which is a different
        // field from this.x.
        y = com.google.android.libraries.navigation.internal.vi.ad_2.a(this.x = com.google.android.libraries.navigation.internal.gv.aq.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.F,
                (com.google.android.libraries.navigation.internal.aht.a_2) b, a.c, a.r,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.s, a.m,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.e_3, this.r, a.w, a.y,
                com.google.android.libraries.navigation.internal.vi.af_2.a,
                com.google.android.libraries.navigation.internal.qi.an_2.a, a.g,
                com.google.android.libraries.navigation.internal.t.b_2.a));
        z = com.google.android.libraries.navigation.internal.gv.am_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                a.g, (com.google.android.libraries.navigation.internal.aht.a_2) a.F, a.c, a.r,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.s,
                (com.google.android.libraries.navigation.internal.aht.a_2) b, a.m,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.e_3, this.r,
                com.google.android.libraries.navigation.internal.vi.af_2.a,
                com.google.android.libraries.navigation.internal.t.b_2.a);
        A = com.google.android.libraries.navigation.internal.gv.ab_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                a.g, (com.google.android.libraries.navigation.internal.aht.a_2) a.F,
                (com.google.android.libraries.navigation.internal.aht.a_2) b, a.c, a.r,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.s,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.x, a.m,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.e_3, this.r,
                com.google.android.libraries.navigation.internal.vi.af_2.a,
                com.google.android.libraries.navigation.internal.t.b_2.a);
        B = com.google.android.libraries.navigation.internal.gv.ac_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                a.g, (com.google.android.libraries.navigation.internal.aht.a_2) a.F, a.c, a.r,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.s,
                (com.google.android.libraries.navigation.internal.aht.a_2) b, a.m,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.e_3, this.r,
                com.google.android.libraries.navigation.internal.vi.af_2.a,
                com.google.android.libraries.navigation.internal.t.b_2.a);
        C = com.google.android.libraries.navigation.internal.gv.ah_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                a.g, (com.google.android.libraries.navigation.internal.aht.a_2) a.F, a.c, a.r,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.s,
                (com.google.android.libraries.navigation.internal.aht.a_2) b, a.m,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.e_3, this.r,
                com.google.android.libraries.navigation.internal.vi.af_2.a,
                com.google.android.libraries.navigation.internal.t.b_2.a);
        D = com.google.android.libraries.navigation.internal.gv.w_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                a.g, (com.google.android.libraries.navigation.internal.aht.a_2) a.F, a.c,
                (com.google.android.libraries.navigation.internal.aht.a_2) b, a.r,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.s, a.m,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.e_3, this.r,
                com.google.android.libraries.navigation.internal.vi.af_2.a,
                com.google.android.libraries.navigation.internal.t.b_2.a);
        // E is the only build in this group that also takes a.O. It must stay the object returned
        // by gv.s_2.a, because F casts it to gv.s_2.
        E = com.google.android.libraries.navigation.internal.gv.s_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                a.g, (com.google.android.libraries.navigation.internal.aht.a_2) a.F, a.c,
                (com.google.android.libraries.navigation.internal.aht.a_2) b, a.r,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.s, a.m,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.e_3, this.r,
                com.google.android.libraries.navigation.internal.vi.af_2.a,
                com.google.android.libraries.navigation.internal.t.b_2.a,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.O);
        // F gathers s, t, u, w, y, z, A, B, C, D and E, with the static vi.aa_2.a placed between y
        // and z. It can only be built after all of them, and it is itself cast to wj.d when G is
        // built.
        F = com.google.android.libraries.navigation.internal.wj.d.a(a.g,
                this.s, t, this.u, w, y, com.google.android.libraries.navigation.internal.vi.aa_2.a, z, A, B, C, D,
                (com.google.android.libraries.navigation.internal.gv.s_2) E);
        G = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vq.y_2.a(a.Z,
                (com.google.android.libraries.navigation.internal.wj.d) F, a.P, b, a.aa, a.ab));
        // H joins the two chains built so far: q and G, which descends from F. b(...) reads H for
        // B0, and ak takes it as well.
        H = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vq.s_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.m, q,
                (com.google.android.libraries.navigation.internal.aht.a_2) G, a.g));
        I = com.google.android.libraries.navigation.internal.nw.c_2.a(a.j);
        J = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vi.x_2.a(a.c,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.l, a.f));
        // K passes through agx.k.a rather than agx.e.b. It is used as an argument to M, and b(...)
        // also reads it directly to set H0.
        K = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.lk.ad_2.a(a.d_3,
                a.c));
        // L is cast to na.c_2 inside M's argument list, so it must keep the object returned by
        // na.c_2.a.
        L = com.google.android.libraries.navigation.internal.na.c_2.a(a.c);
        // M takes K, L cast to na.c_2, the static hs.e.a, hs.c_2.a and ab_2.a, along with many
        // parent fields. It is reused later by aa, ae and ag.
        M = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vk.n_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.b,
                a.o, (com.google.android.libraries.navigation.internal.aht.a_2) a.C, a.f, a.g, a.i, a.A, K,
                a.e_3, a.h, a.j, a.c, a.r, (com.google.android.libraries.navigation.internal.na.c_2) L,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.l, a.af,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.B, a.P,
                com.google.android.libraries.navigation.internal.hs.e.a,
                com.google.android.libraries.navigation.internal.hs.c_2.a, a.p, a.t, ab_2.a));
        N = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.hs.h_2.a(a.ag,
                a.z));
        O = com.google.android.libraries.navigation.internal.agx.k.a(com.google.android.libraries.navigation.internal.hw.e.a);
        P = com.google.android.libraries.navigation.internal.vx.d.a(a.b,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.e_3, a.c);
        Q = com.google.android.libraries.navigation.internal.vf.l_2.a(a.b,
                a.c, a.o, a.G, (com.google.android.libraries.navigation.internal.aht.a_2) a.H,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.l, a.d_3, a.r, a.I);
        // R needs N, O, P and Q, with Q cast to vf.l_2, so Q must hold the object returned by
        // vf.l_2.a. aa and ae both take R.
        R = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vf.m_2.a(a.j,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.l, N, O, P,
                (com.google.android.libraries.navigation.internal.vf.l_2) Q, a.f,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.n, a.d_3, a.J, a.M));
        S = com.google.android.libraries.navigation.internal.vc.ai_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                a.U, (com.google.android.libraries.navigation.internal.aht.a_2) a.ai);
        T = com.google.android.libraries.navigation.internal.vg.a_2.a(a.N);
        U = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vk.o_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                a.A, (com.google.android.libraries.navigation.internal.aht.a_2) a.m, a.c, a.D, a.r, a.f, a.aj,
                com.google.android.libraries.navigation.internal.agx.j_2.a, a.E));
        V = com.google.android.libraries.navigation.internal.dr.b_2.a(a.b, a.c, a.P, a.aa);
        W = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vc.ar.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                a.ak, a.f, a.g, a.c));
        // X needs S, T, U, V and W from the preceding steps, plus the static ae_2.a. aa and ah
        // both take X.
        X = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vc.g_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                a.f, (com.google.android.libraries.navigation.internal.aht.a_2) a.O, a.P, a.r, a.ah, a.c, S,
                ae_2.a, T, a.S, a.R, U, V, W, a.g, a.T, a.ak, a.am));
        // Y takes the static c_2.a as is. Z receives it after a raw cast.
        Y = c_2.a;
        // Z must stay the object returned by dn.r_2.a, because aa casts it to dn.r_2.
        Z = com.google.android.libraries.navigation.internal.dn.r_2.a(a.f, a.h, a.X, a.L,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.ao,
                (com.google.android.libraries.navigation.internal.aht.a_2) Y, a.K);
        // aa is one of the widest builds. It draws on I, J, M, R, X, W, Z and the static dn.q_2.a,
        // so it must come after all of them. aj passes the same dn.q_2.a as well.
        this.aa = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vc.r_2.a(a.b,
                a.ac, (com.google.android.libraries.navigation.internal.aht.a_2) a.F, a.ad, a.j, I, a.c,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.x,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.l, a.ae, a.Y, a.u, J, a.P, M,
                com.google.android.libraries.navigation.internal.dn.q_2.a, R, X, a.am, a.ak, a.f,
                a.an, (com.google.android.libraries.navigation.internal.dn.r_2) Z, a.r, W, a.d_3, a.T, a.o));
        // ab and ac are created with ic constructors rather than a static a(...), and both are
        // then passed through agx.e.b like most fields here. They are only read by ag.
        ab = com.google.android.libraries.navigation.internal.agx.e.b(new ic.j_2((com.google.android.libraries.navigation.internal.aht.a_2) a.v,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.B, a.j));
        ac = com.google.android.libraries.navigation.internal.agx.e.b(new ic.q_2((com.google.android.libraries.navigation.internal.aht.a_2) a.B,
                a.j));
        this.ad = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vc.aw.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l));
        // ae takes this.ad, built on the previous line, together with R and M.
        this.ae = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vc.j_2.a((com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.B, a.ak, a.P,
                (com.google.android.libraries.navigation.internal.aht.a_2) this.ad, R, a.an, M));
        af = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vk.x_2.a(a.b,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.l));
        // ag collects ab, ac, U, ae, af, ad and M together with parent fields. Both ah and ai take
        // it, so it must precede them.
        ag = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vi.t_2.a(ab,
                ac, U, a.O, this.ae, a.ad, a.ah, (com.google.android.libraries.navigation.internal.aht.a_2) af, a.an,
                this.ad, M));
        // The static agx.j_2.a is passed twice, in adjacent positions. The same pattern repeats
        // for ai.
        this.ah = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vi.u_2.a(a.d_3,
                com.google.android.libraries.navigation.internal.agx.j_2.a,
                com.google.android.libraries.navigation.internal.agx.j_2.a,
                (com.google.android.libraries.navigation.internal.aht.a_2) ag, this.aa, a.am, X, a.ap));
        ai = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vi.v_2.a(a.d_3,
                com.google.android.libraries.navigation.internal.agx.j_2.a,
                com.google.android.libraries.navigation.internal.agx.j_2.a, ag,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.aq_2));
        // aj needs aa, ah and ai. It feeds ak and an, and b(...) reads it directly for w0.
        this.aj = com.google.android.libraries.navigation.internal.agx.e.b(new ic.o_2(a.b,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.l,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.k_2, this.aa, this.ah,
                (com.google.android.libraries.navigation.internal.aht.a_2) a.aq_2,
                (com.google.android.libraries.navigation.internal.aht.a_2) ai,
                com.google.android.libraries.navigation.internal.dn.q_2.a, a.j));
        ak = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vi.s_2.a(a.Y,
                H, (com.google.android.libraries.navigation.internal.aht.a_2) this.aj));
        // al is produced by a chain that starts with agx.j_2.a(0, 1), adds ak through a(ak) and
        // finishes with a(). Because am casts al to agx.j_2, the object this chain returns must be
        // an agx.j_2.
        al = com.google.android.libraries.navigation.internal.agx.j_2.a(0,
                1).a(ak).a();
        am = com.google.android.libraries.navigation.internal.agx.e.b(com.google.android.libraries.navigation.internal.vi.w_2.a(a.d_3,
                (com.google.android.libraries.navigation.internal.agx.j_2) al));
        // an is built from aj alone. b(...) reads it through agx.e.a to set C0.
        an = com.google.android.libraries.navigation.internal.agx.e.b(new ic.l_2(this.aj));
    }

    /** Assigns the injected members of the service. */
    private final NavigationService b(NavigationService service) {
        // am sits at the end of the longest chain built in a(...): am comes from al, al from ak,
        // and ak from a.Y, H and aj.
        service.v0 = am.a();
        service.w0 = aj.a();
        // x0, C0 and D0 store what agx.e.a returns for a.F, an and a.P, rather than the result of
        // calling a() on them as the other assignments do.
        service.x0 = com.google.android.libraries.navigation.internal.agx.e.a(a.F);
        service.y0 = a.j.a();
        service.z0 = a.l.a();
        service.A0 = a.N.a();
        service.B0 = H.a();
        service.C0 = com.google.android.libraries.navigation.internal.agx.e.a(an);
        service.D0 = com.google.android.libraries.navigation.internal.agx.e.a(a.P);
        service.E0 = a.al.a();
        // F0 comes from the static vi.l_2.b(), not from any field here or on the parent.
        service.F0 = com.google.android.libraries.navigation.internal.vi.l_2.b();
        // The value returned by q.a() is discarded. The call runs on every injection, after F0 is
        // set and before G0 is read from the parent.
        q.a();
        // G0 comes from the parent's method aC() rather than from one of its fields.
        service.G0 = a.aC();
        service.H0 = K.a();
        // Returns the same instance it received, now with v0 through H0 assigned.
        return service;
    }

    /**
     * Implements bk_2 by running b(service) on the given instance and ignoring the instance b
     * returns. service must be non-null, because b writes its fields directly and would throw
     * NullPointerException on the first assignment.
     */
    @Override
    public final void a(NavigationService service) {
        b(service);
    }
}
