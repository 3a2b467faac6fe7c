/*
 * Builds, as property data, a guidance view tree whose values are bound to a gt.b_2 state and an
 * Android Context. The overridden a() creates a maneuver column, a StepCueView, a two-line label
 * column, a MultiIconView row, a next-turn text, three dividers and a shadow strip, and places
 * each with layout rules that name other children through their c() handles. Most per-state values
 * come from the static bq bindings that the static block fills in, so every builder here depends
 * on class initialization having finished. Public static helpers expose sizes, flags and slide
 * animations computed from the same state and from the shared builder s.
 */
package com.google.android.libraries.navigation.internal.go;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.google.android.apps.gmm.base.views.squeezedlabel.SqueezedLabelView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.ManeuverImageView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.MultiIconView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.NextTurnTextView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.StepCueView;
import com.google.android.libraries.navigation.internal.hb.f_2;
import com.google.android.libraries.navigation.internal.curvular.bk_2;
import com.google.android.libraries.navigation.internal.curvular.bv;
import com.google.android.libraries.navigation.internal.curvular.bx;
import com.google.android.libraries.navigation.internal.curvular.ca_2;
import com.google.android.libraries.navigation.internal.curvular.x_2;
import com.google.android.libraries.navigation.internal.drawing.ak_2;

/**
 * Typed on gt.b_2, so every binding here receives that state, and bq bindings also receive a
 * Context. a() is the only instance method and overrides the superclass entry point; every other
 * member is static and shared by all trees that a() builds.
 */
public class az extends bk_2<com.google.android.libraries.navigation.internal.gt.b_2> {
    /**
     * Combines ax.a_2.a() with 88.0 through qr.c_2.a. a() uses it as the maneuver column height
     * when q or p() is true, and as the step cue and label height when q is true.
     */
    public static final com.google.android.libraries.navigation.internal.qr.z_2 a = com.google.android.libraries.navigation.internal.qr.c_2.a(new com.google.android.libraries.navigation.internal.qr.z_2[]{com.google.android.libraries.navigation.internal.ax.a_2.a(),
            com.google.android.libraries.navigation.internal.qr.b_2.a(88.0)});
    /**
     * Same combination with 96.0. It becomes the maneuver column height only when q and p() are
     * both false, the same case in which the maneuver text gets size O and a 4.0 top margin.
     */
    public static final com.google.android.libraries.navigation.internal.qr.z_2 b = com.google.android.libraries.navigation.internal.qr.c_2.a(new com.google.android.libraries.navigation.internal.qr.z_2[]{com.google.android.libraries.navigation.internal.ax.a_2.a(),
            com.google.android.libraries.navigation.internal.qr.b_2.a(96.0)});
    /**
     * Built from b rather than from the inset, so it must stay declared after b: static fields
     * initialize in textual order, and a qualified forward read of az.b would see null here. a()
     * uses it as the step cue and label height when q is false.
     */
    public static final com.google.android.libraries.navigation.internal.qr.z_2 c = com.google.android.libraries.navigation.internal.qr.c_2.a(az.b,
            com.google.android.libraries.navigation.internal.qr.b_2.a(48.0));
    /**
     * Desired size of the first label line, and of the second line when q is true.
     */
    private static final com.google.android.libraries.navigation.internal.qr.b_2 k = com.google.android.libraries.navigation.internal.qr.b_2.a(30.0);
    /**
     * Desired size of the second label line when q is false. For example, q false gives 28.0 and q
     * true gives k's 30.0.
     */
    private static final com.google.android.libraries.navigation.internal.qr.b_2 l = com.google.android.libraries.navigation.internal.qr.b_2.a(28.0);
    /**
     * Minimum text size shared by both SqueezedLabelView lines built in d(...).
     */
    private static final com.google.android.libraries.navigation.internal.qr.b_2 m = com.google.android.libraries.navigation.internal.qr.b_2.a(16.0);
    public static final ak_2 d_3 = com.google.android.libraries.navigation.internal.aw.b_2.a;
    /**
     * Same color expression that i(state) falls back to and that d() applies as the default text
     * color.
     */
    public static final com.google.android.libraries.navigation.internal.qr.n_2 e = com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.I);
    public static final com.google.android.libraries.navigation.internal.qr.z_2 f = com.google.android.libraries.navigation.internal.qr.b_2.b(16.0);
    public static final com.google.android.libraries.navigation.internal.qr.z_2 g = com.google.android.libraries.navigation.internal.qr.b_2.a(24.0);
    public static final com.google.android.libraries.navigation.internal.qr.z_2 h = com.google.android.libraries.navigation.internal.qr.b_2.a(28.0);
    /**
     * Fallback that q(state, context) returns when the style has no typeface source or the source
     * resolves to null.
     */
    private static final Typeface n = x_2.e;
    /**
     * One instance each for the whole class: a() attaches o to every step cue and p to every
     * multi-icon row it builds, so separate trees share these objects.
     */
    private static final bx o = new bx();
    private static final bx p = new bx();
    /**
     * Read throughout the builders as q.a(state, context). A static method q(state, context) with
     * the same name resolves a typeface, and the two are told apart only by the call form.
     */
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, Boolean> q = cg_2.a;
    /**
     * Chooses the multi-icon width in c(...) and is passed to the divider that c(...) places below
     * the icons.
     */
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, Boolean> r = cj_2.a;
    public static final com.google.android.libraries.navigation.internal.bm.a_2 i = com.google.android.libraries.navigation.internal.bm.a_2.a;
    /**
     * Shared animation builder configured once in the static block. d(int) and e(int) derive every
     * animation from it, so it must be assigned before either is called.
     */
    private static final com.google.android.libraries.navigation.internal.bm.b_2 s;
    /**
     * Like the fields around it, this binding is assigned in the static block. Each bq maps a
     * state and a Context to one value of the generic type shown.
     */
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.bm.a_2> t;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, Boolean> u;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.apps.gmm.navigation.ui.guidednav.views.c_2> v;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, Boolean> w;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.cy.b_2.a_2> x;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.bm.a_2> y;
    /**
     * z and A are the two values that a(state) chooses between. They are built by f_2.a from 66
     * and 0, the same numbers g(state) returns as lengths under the same condition.
     */
    private static final com.google.android.apps.gmm.navigation.ui.guidednav.views.j_2 z;
    private static final com.google.android.apps.gmm.navigation.ui.guidednav.views.j_2 A;
    /**
     * Unlike the bq bindings, B is a db_2 that takes the state alone (B.a(state)). a() uses it to
     * gate the maneuver column and its divider, and to drop the step cue start padding.
     */
    private static final com.google.android.libraries.navigation.internal.qi.db_2<com.google.android.libraries.navigation.internal.gt.b_2, Boolean> B;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.qr.w_2> C;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.qr.w_2> D;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, Integer> E;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.qr.w_2> F;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, Integer> G;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.qr.n_2> H;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.qr.n_2> I;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, ak_2> J;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.qr.n_2> K;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.qr.z_2> L;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, ak_2> M;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.qr.z_2> N;
    private static final com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.qr.z_2> O;

    static {
        // The steps run in a fixed order: set field i, call a(330) and keep the builder it
        // returns, then set k to 500 on that returned object, and only then publish it as s.
        com.google.android.libraries.navigation.internal.bm.b_2 animationBuilder = new com.google.android.libraries.navigation.internal.bm.b_2();
        animationBuilder.i = com.google.android.libraries.navigation.internal.aa.b_2.a;
        com.google.android.libraries.navigation.internal.bm.b_2 configuredBuilder = animationBuilder.a(330);
        configuredBuilder.k = 500;
        s = configuredBuilder;
        // Each binding is created once here and reused by every tree that a() builds.
        t = new cl_2();
        u = new cu();
        v = new cx();
        w = new cw();
        x = new cz();
        y = new cy();
        z = f_2.a(66);
        A = f_2.a(0);
        B = ci_2.a;
        C = new db_2();
        D = new da_2();
        E = new dc_2();
        F = new ck_2();
        G = new cn_2();
        H = new cm_2();
        I = new cp_2();
        J = new co_2();
        K = new cr();
        L = new cq();
        M = new ct();
        N = new cs();
        O = new cv();
    }

    /**
     * Returns z only when x() is false and v() is true, and A otherwise. For example, x() true
     * yields A whatever v() returns.
     */
    public static com.google.android.apps.gmm.navigation.ui.guidednav.views.j_2 a(com.google.android.libraries.navigation.internal.gt.b_2 state) {
        if (!state.x() && state.v()) {
            return z;
        }
        return A;
    }

    @SafeVarargs
    private static com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gt.b_2> b(com.google.android.libraries.navigation.internal.qm.k<com.google.android.libraries.navigation.internal.gt.b_2>... properties) {
        // Builds a divider from three base entries: full parent width, height 3.0 and background
        // fo.d.B. The caller's entries are then added through .a(properties), so placement rules
        // and gating always come from the caller.
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr = new com.google.android.libraries.navigation.internal.qm.k[3];
        // -1 is match_parent
        Integer matchParent = -1;
        viewPropertyArr[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, matchParent);
        com.google.android.libraries.navigation.internal.qr.b_2 height = com.google.android.libraries.navigation.internal.qr.b_2.a(3.0);
        viewPropertyArr[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, height);
        Integer background = com.google.android.libraries.navigation.internal.fo.d.B;
        viewPropertyArr[2] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND, background);
        return (com.google.android.libraries.navigation.internal.qm.h_2) com.google.android.libraries.navigation.internal.qi.i_2.i(viewPropertyArr)
                .a(properties);
    }

    @SafeVarargs
    private static final com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gt.b_2> c(com.google.android.libraries.navigation.internal.qm.k<com.google.android.libraries.navigation.internal.gt.b_2>... propertyArr) {
        // Builds the multi-icon column from six base entries: a property derived from u, vertical
        // orientation, the MultiIconView itself, a divider from b(...), an animation from t, and
        // hidden descendants for accessibility. The caller's entries follow.
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr = new com.google.android.libraries.navigation.internal.qm.k[6];
        viewPropertyArr[0] = com.google.android.libraries.navigation.internal.qi.i_2.c(u);
        Integer vertical = 1;
        viewPropertyArr[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ORIENTATION, vertical);
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr2 = new com.google.android.libraries.navigation.internal.qm.k[6];
        // Width follows r. True gives -2 (wrap_content) and false gives -1 (match_parent), so the
        // icon view fills the column unless r holds.
        com.google.android.libraries.navigation.internal.qi.bq widthBinding = (com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, Integer>) (state, context) -> r.a(state,
                context).booleanValue() ? -2 : -1;
        viewPropertyArr2[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, widthBinding);
        com.google.android.libraries.navigation.internal.qi.bq heightBinding = E;
        viewPropertyArr2[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, heightBinding);
        cd_2 paddingStart = cd_2.a;
        viewPropertyArr2[2] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_START, paddingStart);
        cc_2 paddingEnd = cc_2.a;
        viewPropertyArr2[3] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_END, paddingEnd);
        com.google.android.libraries.navigation.internal.qi.bq backgroundBinding = D;
        viewPropertyArr2[4] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND, backgroundBinding);
        // Last of the six MultiIconView entries; its content comes from binding v through
        // views.c_2.a.
        viewPropertyArr2[5] = com.google.android.apps.gmm.navigation.ui.guidednav.views.c_2.a(v);
        viewPropertyArr[2] = MultiIconView.a(viewPropertyArr2);
        // Divider below the icons; its one extra entry is built by i_2.b from r.
        viewPropertyArr[3] = b(new com.google.android.libraries.navigation.internal.qm.k[]{com.google.android.libraries.navigation.internal.qi.i_2.b(r)});
        viewPropertyArr[4] = com.google.android.libraries.navigation.internal.bm.a_2.a(t);
        // 4 is "no, hide descendants" for accessibility
        Integer noHideDescendants = 4;
        viewPropertyArr[5] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.IMPORTANT_FOR_ACCESSIBILITY, noHideDescendants);
        // i_2.c builds the container from the six base entries, and .a(propertyArr) then adds the
        // caller's entries, such as the three-way placement that a() passes in.
        return (com.google.android.libraries.navigation.internal.qm.h_2) com.google.android.libraries.navigation.internal.qi.i_2.c(viewPropertyArr)
                .a(propertyArr);
    }

    /**
     * Passes -i and then 0.0 to the shared builder s and builds the result. For example, d(24)
     * pairs -24 with 0.
     */
    private static com.google.android.libraries.navigation.internal.bm.a_2 d(int i) {
        return s.a(com.google.android.libraries.navigation.internal.qr.b_2.a(-i),
                com.google.android.libraries.navigation.internal.qr.b_2.a(0.0)).a();
    }

    /**
     * Mirror of d(int) that passes 0.0 first and -i second, so e(24) pairs 0 with -24.
     */
    private static com.google.android.libraries.navigation.internal.bm.a_2 e(int i) {
        return s.a(com.google.android.libraries.navigation.internal.qr.b_2.a(0.0),
                com.google.android.libraries.navigation.internal.qr.b_2.a(-i)).a();
    }

    @SafeVarargs
    private static com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gt.b_2> f(com.google.android.libraries.navigation.internal.qm.k<com.google.android.libraries.navigation.internal.gt.b_2>... properties) {
        // Builds the next-turn text view with ten base entries. They set center gravity and 10.0
        // padding on each side, a maneuver image from x with animation y and image property I,
        // text color K and size L, an h_2 of 1.4F, and hidden descendants. Entries passed in come
        // after these ten.
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr = new com.google.android.libraries.navigation.internal.qm.k[10];
        // 17 is Gravity.CENTER
        Integer center = 17;
        viewPropertyArr[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.GRAVITY, center);
        com.google.android.libraries.navigation.internal.qr.b_2 startPadding = com.google.android.libraries.navigation.internal.qr.b_2.a(10.0);
        viewPropertyArr[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_START, startPadding);
        com.google.android.libraries.navigation.internal.qr.b_2 endPadding = com.google.android.libraries.navigation.internal.qr.b_2.a(10.0);
        viewPropertyArr[2] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_END, endPadding);
        viewPropertyArr[3] = ManeuverImageView.a(x);
        viewPropertyArr[4] = com.google.android.libraries.navigation.internal.bm.a_2.a(y);
        viewPropertyArr[5] = ManeuverImageView.b(I);
        com.google.android.libraries.navigation.internal.qi.bq textColorBinding = K;
        viewPropertyArr[6] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_COLOR, textColorBinding);
        com.google.android.libraries.navigation.internal.qi.bq textSizeBinding = L;
        viewPropertyArr[7] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_SIZE, textSizeBinding);
        viewPropertyArr[8] = NextTurnTextView.a(new com.google.android.apps.gmm.navigation.ui.guidednav.views.h_2(1.4F));
        Integer noHideDescendants = 4;
        viewPropertyArr[9] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.IMPORTANT_FOR_ACCESSIBILITY, noHideDescendants);
        // NextTurnTextView.a creates the view from the base list. When called from e(...), the
        // entries passed in already hold e's four, followed by its caller's.
        return (com.google.android.libraries.navigation.internal.qm.h_2) NextTurnTextView.a(viewPropertyArr).a(properties);
    }

    /**
     * Asks the state's style for a color for the q() flag and returns that answer as it is, null
     * included. It is used only for the two StepCueView color entries.
     */
    private static com.google.android.libraries.navigation.internal.qr.n_2 h(com.google.android.libraries.navigation.internal.gt.b_2 state) {
        return state.h().c(state.q().booleanValue());
    }

    /**
     * Same lookup as h(state), but a null answer becomes the ar.a_2.I color (the same value as
     * field e), so the label lines always receive a color from this binding.
     */
    private static com.google.android.libraries.navigation.internal.qr.n_2 i(com.google.android.libraries.navigation.internal.gt.b_2 state) {
        com.google.android.libraries.navigation.internal.qr.n_2 color = state.h().c(state.q().booleanValue());
        return color == null
                ? com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.I)
                : color;
    }

    /**
     * Supplies the style's c() value to the StepCueView.b entry in a(). k(state) does the same
     * with d() for StepCueView.c.
     */
    private static com.google.android.libraries.navigation.internal.qr.z_2 j(com.google.android.libraries.navigation.internal.gt.b_2 state) {
        com.google.android.libraries.navigation.internal.gt.b_2.d style = state.h();
        state.q().booleanValue();
        return style.c();
    }

    private static com.google.android.libraries.navigation.internal.qr.z_2 k(com.google.android.libraries.navigation.internal.gt.b_2 state) {
        com.google.android.libraries.navigation.internal.gt.b_2.d style = state.h();
        state.q().booleanValue();
        return style.d();
    }

    /**
     * Returns the style's typeface source and replaces a null source with an_2.a(null). Both label
     * lines in d(...) read it through one shared lambda.
     */
    private static ak_2 l(com.google.android.libraries.navigation.internal.gt.b_2 state) {
        com.google.android.libraries.navigation.internal.gt.b_2.d style = state.h();
        state.q().booleanValue();
        ak_2 typefaceSource = style.g();
        return typefaceSource == null ? com.google.android.libraries.navigation.internal.qr.an_2.a(null) : typefaceSource;
    }

    /**
     * Resolves the style's typeface against the context. It is called only by the StepCueView
     * typeface entry in a().
     */
    private static Typeface q(com.google.android.libraries.navigation.internal.gt.b_2 state, Context context) {
        com.google.android.libraries.navigation.internal.gt.b_2.d style = state.h();
        state.q().booleanValue();
        ak_2 typefaceSource = style.g();
        Typeface typeface;
        if (typefaceSource != null) {
            typeface = typefaceSource.a(context);
        } else {
            typeface = null;
        }
        // Example: a present source whose a(context) returns null still yields n, the same as
        // having no source at all.
        return typeface == null ? n : typeface;
    }

    @SafeVarargs
    private static final com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gt.b_2> d(com.google.android.libraries.navigation.internal.qm.k<com.google.android.libraries.navigation.internal.gt.b_2>... propertyArr) {
        // Builds the label column: vertical, start gravity, 15.0 start padding, end padding from
        // ay.a, the top inset and background C. It then adds two single-line SqueezedLabelViews
        // that ellipsize at the end and may shrink from their desired size down to m.
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr = new com.google.android.libraries.navigation.internal.qm.k[8];
        com.google.android.libraries.navigation.internal.qr.b_2 startPadding = com.google.android.libraries.navigation.internal.qr.b_2.a(15.0);
        viewPropertyArr[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_START, startPadding);
        ay paddingEnd = ay.a;
        viewPropertyArr[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_END, paddingEnd);
        com.google.android.libraries.navigation.internal.ax.a_2 topInset = com.google.android.libraries.navigation.internal.ax.a_2.a();
        viewPropertyArr[2] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_TOP, topInset);
        com.google.android.libraries.navigation.internal.qi.bq backgroundBinding = C;
        viewPropertyArr[3] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND, backgroundBinding);
        // 8388611 is Gravity.START
        Integer startGravity = 8388611;
        viewPropertyArr[4] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.GRAVITY, startGravity);
        Integer vertical = 1;
        viewPropertyArr[5] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ORIENTATION, vertical);

        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr2 = new com.google.android.libraries.navigation.internal.qm.k[11];
        // -2 is wrap_content
        Integer wrapContent = -2;
        com.google.android.libraries.navigation.internal.qi.b_2 widthKey = com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH;
        viewPropertyArr2[0] = ca_2.a(widthKey, wrapContent);
        com.google.android.libraries.navigation.internal.qi.b_2 heightKey = com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT;
        viewPropertyArr2[1] = ca_2.a(heightKey, wrapContent);
        // d() adds the shared text appearance and default color as a single entry ahead of this
        // line's own typeface and color bindings.
        viewPropertyArr2[2] = d();
        com.google.android.libraries.navigation.internal.qr.b_2 desiredSize = k;
        com.google.android.libraries.navigation.internal.bf.d desiredSizeKey = com.google.android.libraries.navigation.internal.bf.d.DESIRED_TEXT_SIZE;
        viewPropertyArr2[3] = ca_2.a(desiredSizeKey, desiredSize);
        com.google.android.libraries.navigation.internal.qr.b_2 minSize = az.m;
        com.google.android.libraries.navigation.internal.bf.d minSizeKey = com.google.android.libraries.navigation.internal.bf.d.MIN_TEXT_SIZE;
        viewPropertyArr2[4] = ca_2.a(minSizeKey, minSize);
        Boolean singleLine = Boolean.TRUE;
        com.google.android.libraries.navigation.internal.qi.b_2 singleLineKey = com.google.android.libraries.navigation.internal.qi.b_2.SINGLE_LINE;
        viewPropertyArr2[5] = ca_2.a(singleLineKey, singleLine);
        TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
        com.google.android.libraries.navigation.internal.qi.b_2 ellipsizeKey = com.google.android.libraries.navigation.internal.qi.b_2.ELLIPSIZE;
        viewPropertyArr2[6] = ca_2.a(ellipsizeKey, truncateAt);
        // The first line shows bb_2.a's text at the fixed desired size k, and is tied to q through
        // i_2.c(q) at index 10.
        bb_2 primaryText = bb_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 textKey = com.google.android.libraries.navigation.internal.qi.b_2.TEXT;
        viewPropertyArr2[7] = ca_2.a(textKey, primaryText);
        // Both label lines reuse this typeface lambda and the color lambda below, so they always
        // style their text the same way.
        com.google.android.libraries.navigation.internal.qi.bq typefaceBinding = (com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, ak_2>) (state, context) -> l(state);
        com.google.android.libraries.navigation.internal.qi.b_2 typefaceKey = com.google.android.libraries.navigation.internal.qi.b_2.TEXT_TYPEFACE;
        viewPropertyArr2[8] = ca_2.a(typefaceKey, typefaceBinding);
        com.google.android.libraries.navigation.internal.qi.bq textColorBinding = (com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.qr.n_2>) (state, context) -> i(state);
        com.google.android.libraries.navigation.internal.qi.b_2 textColorKey = com.google.android.libraries.navigation.internal.qi.b_2.TEXT_COLOR;
        viewPropertyArr2[9] = ca_2.a(textColorKey, textColorBinding);
        viewPropertyArr2[10] = com.google.android.libraries.navigation.internal.qi.i_2.c(q);
        viewPropertyArr[6] = SqueezedLabelView.a(viewPropertyArr2);

        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr3 = new com.google.android.libraries.navigation.internal.qm.k[11];
        viewPropertyArr3[0] = ca_2.a(widthKey, wrapContent);
        viewPropertyArr3[1] = ca_2.a(heightKey, wrapContent);
        viewPropertyArr3[2] = d();
        // The second line's desired size follows q: true keeps k (30.0) and false drops to l
        // (28.0). The minimum stays m either way.
        viewPropertyArr3[3] = ca_2.a(desiredSizeKey, (state, context) -> {
            if (q.a(state, context).booleanValue()) {
                return k;
            }
            return l;
        });
        viewPropertyArr3[4] = ca_2.a(minSizeKey, minSize);
        ce marginEnd = ce.a;
        // Only the second line has an end margin, taken from ce.a.
        viewPropertyArr3[5] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_END, marginEnd);
        viewPropertyArr3[6] = ca_2.a(singleLineKey, singleLine);
        viewPropertyArr3[7] = ca_2.a(ellipsizeKey, TextUtils.TruncateAt.END);
        viewPropertyArr3[8] = ca_2.a(typefaceKey, typefaceBinding);
        viewPropertyArr3[9] = ca_2.a(textColorKey, textColorBinding);
        // The second line's text switches with q: true shows J() and false shows H().
        viewPropertyArr3[10] = ca_2.a(textKey, (state, context) -> {
            if (q.a(state, context).booleanValue()) {
                return state.J();
            }
            return state.H();
        });
        viewPropertyArr[7] = SqueezedLabelView.a(viewPropertyArr3);
        return (com.google.android.libraries.navigation.internal.qm.h_2) com.google.android.libraries.navigation.internal.qi.i_2.c(viewPropertyArr)
                .a(propertyArr);
    }

    @SafeVarargs
    private static com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gt.b_2> e(com.google.android.libraries.navigation.internal.qm.k<com.google.android.libraries.navigation.internal.gt.b_2>... properties) {
        // Wraps f(...) with typeface J, height G, background F and a property from w. The caller's
        // entries are added last, so the final order is f's base list, these four, then the
        // caller's.
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr = new com.google.android.libraries.navigation.internal.qm.k[4];
        com.google.android.libraries.navigation.internal.qi.bq typefaceBinding = J;
        viewPropertyArr[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_TYPEFACE, typefaceBinding);
        com.google.android.libraries.navigation.internal.qi.bq heightBinding = G;
        viewPropertyArr[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, heightBinding);
        com.google.android.libraries.navigation.internal.qi.bq backgroundBinding = F;
        viewPropertyArr[2] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND, backgroundBinding);
        viewPropertyArr[3] = com.google.android.libraries.navigation.internal.qi.i_2.c(w);
        return (com.google.android.libraries.navigation.internal.qm.h_2) f(viewPropertyArr).a(properties);
    }

    /**
     * Uses the same test as a(state): 66.0 when x() is false and v() is true, 0.0 otherwise. For
     * example, x() false with v() false gives 0.0.
     */
    public static Object g(com.google.android.libraries.navigation.internal.gt.b_2 state) {
        if (!state.x() && state.v()) {
            return com.google.android.libraries.navigation.internal.qr.b_2.a(66.0);
        }
        return com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gt.b_2> a() {
        // Maneuver column entries: width wraps its content but never falls below 88.0.
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr = new com.google.android.libraries.navigation.internal.qm.k[8];
        Integer wrapContent = -2;
        com.google.android.libraries.navigation.internal.qi.b_2 widthKey = com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH;
        viewPropertyArr[0] = ca_2.a(widthKey, wrapContent);
        com.google.android.libraries.navigation.internal.qr.b_2 minWidth = com.google.android.libraries.navigation.internal.qr.b_2.a(88.0);
        viewPropertyArr[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.MIN_WIDTH, minWidth);
        // Height test: when q and p() are both false it picks b (96.0-based), and any other case
        // picks a. For example, q false with p() true gives a. The maneuver text size and top
        // margin in a(...) use the same test.
        com.google.android.libraries.navigation.internal.qi.bq heightBinding = (com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, Integer>) (state, context) -> !az.q.a(state,
                context).booleanValue() && !state.p().booleanValue() ? b.c(context) : a.c(context);
        com.google.android.libraries.navigation.internal.qi.b_2 heightKey = com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT;
        viewPropertyArr[2] = ca_2.a(heightKey, heightBinding);
        // Layout rule verbs: 20/21 align to parent start/end, 3 is below, 17 is end-of, 18/19 align start/end with a sibling.
        viewPropertyArr[3] = com.google.android.libraries.navigation.internal.qi.i_2.a(new bv[]{bv.a(20, null)});
        // The same element tag goes on the maneuver column, step cue and label layouts. Those
        // three and the icon row also share the click handler bm_2.a.
        com.google.android.libraries.navigation.internal.aav.ai_2.a_2 elementTag = com.google.android.libraries.navigation.internal.agj.j_2.al;
        com.google.android.libraries.navigation.internal.qm.aa_2 tagProperty = com.google.android.libraries.navigation.internal.bd.c_2.a(elementTag);
        Integer noHideDescendants = 4;
        viewPropertyArr[4] = tagProperty;
        bm_2 clickHandler = bm_2.a;
        com.google.android.libraries.navigation.internal.qi.db_2 clickBinding = com.google.android.libraries.navigation.internal.qi.i_2.a(clickHandler);
        com.google.android.libraries.navigation.internal.qi.b_2 onClickKey = com.google.android.libraries.navigation.internal.qi.b_2.ON_CLICK;
        viewPropertyArr[5] = ca_2.a(onClickKey, clickBinding);
        com.google.android.libraries.navigation.internal.qi.b_2 accessibilityKey = com.google.android.libraries.navigation.internal.qi.b_2.IMPORTANT_FOR_ACCESSIBILITY;
        viewPropertyArr[6] = ca_2.a(accessibilityKey, noHideDescendants);
        // B gates the column through i_2.e, and the divider under it reuses the same gate.
        com.google.android.libraries.navigation.internal.qi.db_2 enabledCondition = B;
        viewPropertyArr[7] = com.google.android.libraries.navigation.internal.qi.i_2.e(enabledCondition);
        // a(...) is the varargs builder near the end of the class; these eight entries are added
        // after its base list.
        com.google.android.libraries.navigation.internal.qm.h_2 maneuverLayout = a(viewPropertyArr);

        // Step cue entries, 22 in all: full parent width, with height a when q is true and c
        // otherwise.
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr2 = new com.google.android.libraries.navigation.internal.qm.k[22];
        Integer matchParent = -1;
        viewPropertyArr2[0] = ca_2.a(widthKey, matchParent);
        viewPropertyArr2[1] = ca_2.a(heightKey, (state, context) -> az.q.a(state, context).booleanValue() ? a.c(context) : c.c(context));
        // Placed at the parent end and after the maneuver column, so it takes the width left over
        // to the column's end side.
        viewPropertyArr2[2] = com.google.android.libraries.navigation.internal.qi.i_2.a(bv.a(21, null), bv.a(17, maneuverLayout.c()));
        Boolean alignWithParent = Boolean.TRUE;
        // With this flag the end-of rule falls back to the parent when its anchor view is gone,
        // which lets the step cue still lay out without the maneuver column.
        viewPropertyArr2[3] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ALIGN_WITH_PARENT_IF_MISSING, alignWithParent);
        // 8388627 is Gravity.START | Gravity.CENTER_VERTICAL
        Integer startCenterVertical = 8388627;
        com.google.android.libraries.navigation.internal.qi.b_2 gravityKey = com.google.android.libraries.navigation.internal.qi.b_2.GRAVITY;
        viewPropertyArr2[4] = ca_2.a(gravityKey, startCenterVertical);
        viewPropertyArr2[5] = ca_2.a(accessibilityKey, noHideDescendants);
        // Start padding is 0.0 only when q and B both hold. For example, q true with B false keeps
        // 10.0.
        com.google.android.libraries.navigation.internal.qi.bq paddingStartBinding = (com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.qr.z_2>) (state, context) -> {
            if (az.q.a(state, context).booleanValue() && B.a(state).booleanValue()) {
                return com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
            }
            return com.google.android.libraries.navigation.internal.qr.b_2.a(10.0);
        };
        viewPropertyArr2[6] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_START, paddingStartBinding);
        bu paddingEnd = bu.a;
        viewPropertyArr2[7] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_END, paddingEnd);
        com.google.android.libraries.navigation.internal.qi.bq backgroundBinding = C;
        com.google.android.libraries.navigation.internal.qi.b_2 backgroundKey = com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND;
        viewPropertyArr2[8] = ca_2.a(backgroundKey, backgroundBinding);
        com.google.android.libraries.navigation.internal.ax.a_2 topInset = com.google.android.libraries.navigation.internal.ax.a_2.a();
        viewPropertyArr2[9] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_TOP, topInset);
        viewPropertyArr2[10] = com.google.android.libraries.navigation.internal.bd.c_2.a(elementTag);
        // o is the single bx instance shared by every step cue this class builds.
        viewPropertyArr2[11] = com.google.android.libraries.navigation.internal.qi.i_2.a(o);
        viewPropertyArr2[12] = ca_2.a(onClickKey, com.google.android.libraries.navigation.internal.qi.i_2.a(clickHandler));
        viewPropertyArr2[13] = com.google.android.libraries.navigation.internal.qi.i_2.d(bw.a);
        // StepCueView.a is overloaded: it takes bz.a here and the Boolean binding q on the next
        // line.
        viewPropertyArr2[14] = StepCueView.a(bz.a);
        com.google.android.libraries.navigation.internal.qi.bq compactCondition = az.q;
        viewPropertyArr2[15] = StepCueView.a(compactCondition);
        viewPropertyArr2[16] = StepCueView.b(by.a);
        // This calls the typeface method q(state, context), not the Boolean field q.
        viewPropertyArr2[17] = StepCueView.f((state, context) -> q(state, context));
        com.google.android.libraries.navigation.internal.qi.bq textColorBinding = (com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.qr.n_2>) (state, context) -> h(state);
        // h(state) feeds two color entries without the null fallback that the label lines get from
        // i(state).
        viewPropertyArr2[18] = StepCueView.e(textColorBinding);
        viewPropertyArr2[19] = StepCueView.d(textColorBinding);
        viewPropertyArr2[20] = StepCueView.b((state, context) -> j(state));
        viewPropertyArr2[21] = StepCueView.c((state, context) -> k(state));
        com.google.android.libraries.navigation.internal.qm.h_2 stepCueLayout = StepCueView.a(viewPropertyArr2);

        // Label column built by d(...): full width and the same q-based height as the step cue,
        // but pinned to the parent start with vertical centering (16 is Gravity.CENTER_VERTICAL).
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr3 = new com.google.android.libraries.navigation.internal.qm.k[8];
        viewPropertyArr3[0] = ca_2.a(widthKey, matchParent);
        viewPropertyArr3[1] = ca_2.a(heightKey, (state, context) -> az.q.a(state, context).booleanValue() ? a.c(context) : c.c(context));
        viewPropertyArr3[2] = com.google.android.libraries.navigation.internal.qi.i_2.a(new bv[]{bv.a(20, null)});
        viewPropertyArr3[3] = ca_2.a(gravityKey, Integer.valueOf(16));
        viewPropertyArr3[4] = com.google.android.libraries.navigation.internal.bd.c_2.a(elementTag);
        viewPropertyArr3[5] = ca_2.a(onClickKey, com.google.android.libraries.navigation.internal.qi.i_2.a(clickHandler));
        viewPropertyArr3[6] = ca_2.a(accessibilityKey, noHideDescendants);
        // Its gate comes from bp_2.a through i_2.d.
        viewPropertyArr3[7] = com.google.android.libraries.navigation.internal.qi.i_2.d(bp_2.a);
        com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gt.b_2> labelLayout = d(viewPropertyArr3);

        // Multi-icon row: full width and wrapped height, carrying the shared p instance and hiding
        // its descendants from accessibility.
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr4 = new com.google.android.libraries.navigation.internal.qm.k[6];
        viewPropertyArr4[0] = ca_2.a(widthKey, matchParent);
        viewPropertyArr4[1] = ca_2.a(heightKey, wrapContent);
        viewPropertyArr4[2] = com.google.android.libraries.navigation.internal.qi.i_2.a(p);
        viewPropertyArr4[3] = ca_2.a(accessibilityKey, noHideDescendants);
        bo_2 layoutSelector = bo_2.a;
        // Rules are chosen by nested ca_2.a. If bo_2.a holds, the row goes below the maneuver
        // column at the parent start. Otherwise, if q holds, it goes below the step cue at the
        // parent start. If neither holds, it goes below the step cue and after the maneuver
        // column.
        viewPropertyArr4[4] = ca_2.a(layoutSelector, com.google.android.libraries.navigation.internal.qi.i_2.a(bv.a(3, maneuverLayout.c()), bv.a(20, null)),
                ca_2.a(compactCondition, com.google.android.libraries.navigation.internal.qi.i_2.a(bv.a(3, stepCueLayout.c()), bv.a(20, null)),
                com.google.android.libraries.navigation.internal.qi.i_2.a(bv.a(3, stepCueLayout.c()), bv.a(17, maneuverLayout.c()))));
        viewPropertyArr4[5] = ca_2.a(onClickKey, com.google.android.libraries.navigation.internal.qi.i_2.a(clickHandler));
        com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gt.b_2> multiIconLayout = c(viewPropertyArr4);

        // Divider under the maneuver column, running from the parent start to the column's end and
        // gated by B like the column itself.
        com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gt.b_2> maneuverDivider = b(com.google.android.libraries.navigation.internal.qi.i_2.a(bv.a(20,
                null), bv.a(3, maneuverLayout.c()), bv.a(19, maneuverLayout.c())),
                com.google.android.libraries.navigation.internal.qi.i_2.e(enabledCondition));
        // Shadow strip 3.0 wide and 51.0 tall, below the step cue and end-aligned with the
        // maneuver column. Its i_2.b property is true when q holds or D() is true.
        com.google.android.libraries.navigation.internal.qm.h_2 shadow = com.google.android.libraries.navigation.internal.qi.i_2.i(ca_2.a(widthKey,
                com.google.android.libraries.navigation.internal.qr.b_2.a(3.0)),
                ca_2.a(heightKey, com.google.android.libraries.navigation.internal.qr.b_2.a(51.0)),
                ca_2.a(backgroundKey, Integer.valueOf(com.google.android.libraries.navigation.internal.fo.d.t)),
                com.google.android.libraries.navigation.internal.qi.i_2.a(bv.a(3, stepCueLayout.c()), bv.a(19, maneuverLayout.c())),
                com.google.android.libraries.navigation.internal.qi.i_2.b((state, context) -> az.q.a(state, context)
                .booleanValue() || state.D()));

        // Divider at the parent end under the step cue. When q holds it starts where the step cue
        // starts; otherwise it starts right after the shadow, which is why shadow must be built
        // before this line.
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr5 = new com.google.android.libraries.navigation.internal.qm.k[2];
        viewPropertyArr5[0] = ca_2.a(compactCondition,
                com.google.android.libraries.navigation.internal.qi.i_2.a(bv.a(21, null), bv.a(3, stepCueLayout.c()),
                bv.a(18, stepCueLayout.c())),
                com.google.android.libraries.navigation.internal.qi.i_2.a(bv.a(21, null), bv.a(3, stepCueLayout.c()),
                bv.a(17, shadow.c())));
        bq dividerCondition = bq.a;
        // Gated by bq.a through i_2.d, while the label divider passes the same condition to i_2.e.
        viewPropertyArr5[1] = com.google.android.libraries.navigation.internal.qi.i_2.d(dividerCondition);
        com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gt.b_2> stepCueDivider = b(viewPropertyArr5);
        // Label divider sits under the label and spans exactly the label's start and end.
        com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gt.b_2> labelDivider = b(com.google.android.libraries.navigation.internal.qi.i_2.a(bv.a(3,
                labelLayout.c()), bv.a(18, labelLayout.c()), bv.a(19, labelLayout.c())),
                com.google.android.libraries.navigation.internal.qi.i_2.e(dividerCondition));

        // Children of the root in list order. Every rule above names maneuverLayout,
        // stepCueLayout, labelLayout or shadow through c(), and all four are included in this
        // list.
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr10 = new com.google.android.libraries.navigation.internal.qm.k[10];
        viewPropertyArr10[0] = stepCueDivider;
        viewPropertyArr10[1] = shadow;
        viewPropertyArr10[2] = maneuverDivider;
        viewPropertyArr10[3] = labelDivider;
        viewPropertyArr10[4] = multiIconLayout;
        // Next-turn text from e(...) with wrapped width. Its placement uses the same three cases
        // as the icon row: below the maneuver column, below the step cue at the parent start, or
        // below the step cue after the maneuver column.
        viewPropertyArr10[5] = e(ca_2.a(widthKey, wrapContent),
                ca_2.a(layoutSelector, com.google.android.libraries.navigation.internal.qi.i_2.a(bv.a(20, null), bv.a(3, maneuverLayout.c())),
                ca_2.a(compactCondition, com.google.android.libraries.navigation.internal.qi.i_2.a(bv.a(20, null), bv.a(3, stepCueLayout.c())),
                com.google.android.libraries.navigation.internal.qi.i_2.a(bv.a(17, maneuverLayout.c()), bv.a(3, stepCueLayout.c())))));
        viewPropertyArr10[6] = maneuverLayout;
        viewPropertyArr10[7] = stepCueLayout;
        viewPropertyArr10[8] = labelLayout;
        // The root's content description comes from bt.a.
        bt contentDescription = bt.a;
        viewPropertyArr10[9] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CONTENT_DESCRIPTION, contentDescription);
        // i_2.e wraps all ten entries into the root that a() returns.
        return com.google.android.libraries.navigation.internal.qi.i_2.e(viewPropertyArr10);
    }

    /**
     * True when D() holds, o() is false or p() holds. For example, D() false, o() true and p()
     * false give false.
     */
    public static Boolean b(com.google.android.libraries.navigation.internal.gt.b_2 state) {
        return state.D() || !state.o() || state.p();
    }

    /**
     * True when ak_2.b or ak_2.c reports true for the context. a(Context) shares the ak_2.c check
     * but uses ak_2.a in place of ak_2.b.
     */
    public static Boolean b(Context context) {
        return com.google.android.libraries.navigation.internal.qi.ak_2.b(context)
                || com.google.android.libraries.navigation.internal.qi.ak_2.c(context);
    }

    /**
     * Returns r_2.a built from 14.0 and 13.0, the same value that c() builds.
     */
    public static Object b() {
        return com.google.android.libraries.navigation.internal.qr.r_2.a(com.google.android.libraries.navigation.internal.qr.b_2.a(14.0),
                com.google.android.libraries.navigation.internal.qr.b_2.a(13.0));
    }

    /**
     * Returns 79.0 when x() is true and 15.0 otherwise. f(state) applies the identical test and
     * values.
     */
    public static Object e(com.google.android.libraries.navigation.internal.gt.b_2 state) {
        if (state.x()) {
            return com.google.android.libraries.navigation.internal.qr.b_2.a(79.0);
        }
        return com.google.android.libraries.navigation.internal.qr.b_2.a(15.0);
    }

    public static Object f(com.google.android.libraries.navigation.internal.gt.b_2 state) {
        if (state.x()) {
            return com.google.android.libraries.navigation.internal.qr.b_2.a(79.0);
        }
        return com.google.android.libraries.navigation.internal.qr.b_2.a(15.0);
    }

    /**
     * True when p() holds or D() is false. For example, p() false with D() true gives false.
     */
    public static Boolean c(com.google.android.libraries.navigation.internal.gt.b_2 state) {
        return state.p() || !state.D();
    }

    public static Object c() {
        return com.google.android.libraries.navigation.internal.qr.r_2.a(com.google.android.libraries.navigation.internal.qr.b_2.a(14.0),
                com.google.android.libraries.navigation.internal.qr.b_2.a(13.0));
    }

    /**
     * Shared base style for both label lines in d(...) and for the maneuver text in a(...): text
     * appearance s.g_2.c and color ar.a_2.I. l_2.a groups them so they fit into a property array
     * as one entry.
     */
    private static final com.google.android.libraries.navigation.internal.qm.l_2<com.google.android.libraries.navigation.internal.gt.b_2> d() {
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr = new com.google.android.libraries.navigation.internal.qm.k[2];
        Integer textAppearance = com.google.android.libraries.navigation.internal.s.g_2.c;
        viewPropertyArr[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_APPEARANCE, textAppearance);
        com.google.android.libraries.navigation.internal.qr.n_2 textColor = com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.I);
        viewPropertyArr[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_COLOR, textColor);
        return com.google.android.libraries.navigation.internal.qm.l_2.a(viewPropertyArr);
    }

    /**
     * True only when D() is false and m() or n() is true. For example, D() false, m() false and
     * n() true give true.
     */
    public static Boolean d(com.google.android.libraries.navigation.internal.gt.b_2 state) {
        return !state.D() && (state.m() || state.n());
    }

    @SafeVarargs
    private static final com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gt.b_2> a(com.google.android.libraries.navigation.internal.qm.k<com.google.android.libraries.navigation.internal.gt.b_2>... properties) {
        // Builds the maneuver column for a(): vertical, centered, 8.0 padding on both sides,
        // background C and the top inset, then a ManeuverImageView and a one-line
        // SqueezedLabelView. The caller's entries come last.
        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr = new com.google.android.libraries.navigation.internal.qm.k[8];
        // Used both as vertical orientation and as a single-line limit
        Integer one = 1;
        viewPropertyArr[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ORIENTATION, one);
        Integer center = 17;
        viewPropertyArr[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.GRAVITY, center);
        com.google.android.libraries.navigation.internal.qr.b_2 startPadding = com.google.android.libraries.navigation.internal.qr.b_2.a(8.0);
        com.google.android.libraries.navigation.internal.qm.aa_2 paddingStart = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_START,
                startPadding);
        // 2 is "not important" for accessibility
        Integer notImportant = 2;
        viewPropertyArr[2] = paddingStart;
        com.google.android.libraries.navigation.internal.qr.b_2 endPadding = com.google.android.libraries.navigation.internal.qr.b_2.a(8.0);
        viewPropertyArr[3] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_END, endPadding);
        com.google.android.libraries.navigation.internal.qi.bq backgroundBinding = C;
        viewPropertyArr[4] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND, backgroundBinding);
        com.google.android.libraries.navigation.internal.ax.a_2 topInset = com.google.android.libraries.navigation.internal.ax.a_2.a();
        viewPropertyArr[5] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.PADDING_TOP, topInset);

        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr2 = new com.google.android.libraries.navigation.internal.qm.k[5];
        // Image entries: aw.b_2.b(), a gate from ba_2.a, image content from bd_2.a and H, and
        // marked as not important for accessibility.
        viewPropertyArr2[0] = com.google.android.libraries.navigation.internal.aw.b_2.b();
        viewPropertyArr2[1] = com.google.android.libraries.navigation.internal.qi.i_2.e(ba_2.a);
        viewPropertyArr2[2] = ManeuverImageView.a(bd_2.a);
        viewPropertyArr2[3] = ManeuverImageView.b(H);
        com.google.android.libraries.navigation.internal.qi.b_2 accessibilityKey = com.google.android.libraries.navigation.internal.qi.b_2.IMPORTANT_FOR_ACCESSIBILITY;
        viewPropertyArr2[4] = ca_2.a(accessibilityKey, notImportant);
        viewPropertyArr[6] = ManeuverImageView.a(viewPropertyArr2);

        com.google.android.libraries.navigation.internal.qm.k[] viewPropertyArr3 = new com.google.android.libraries.navigation.internal.qm.k[12];
        Integer wrapContent = -2;
        viewPropertyArr3[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, wrapContent);
        viewPropertyArr3[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, wrapContent);
        // Text from bc_2.a on top of the shared style d(). It is focusable, gated by bf.a and uses
        // typeface M.
        bc_2 text = bc_2.a;
        viewPropertyArr3[2] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT, text);
        viewPropertyArr3[3] = d();
        viewPropertyArr3[4] = ca_2.a(accessibilityKey, notImportant);
        Boolean focusable = Boolean.TRUE;
        viewPropertyArr3[5] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.FOCUSABLE, focusable);
        viewPropertyArr3[6] = com.google.android.libraries.navigation.internal.qi.i_2.e(bf.a);
        com.google.android.libraries.navigation.internal.qi.bq typefaceBinding = M;
        viewPropertyArr3[7] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_TYPEFACE, typefaceBinding);
        // Desired size is O when q and p() are both false and N otherwise, the same test that
        // picks the 96.0-based column height in a().
        com.google.android.libraries.navigation.internal.qi.bq textSizeBinding = (com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.qr.z_2>) (state, context) -> {
            if (!q.a(state, context).booleanValue() && !state.p()) {
                return (com.google.android.libraries.navigation.internal.qr.z_2) O.a(state, context);
            }
            return (com.google.android.libraries.navigation.internal.qr.z_2) N.a(state, context);
        };
        viewPropertyArr3[8] = ca_2.a(com.google.android.libraries.navigation.internal.bf.d.DESIRED_TEXT_SIZE, textSizeBinding);
        viewPropertyArr3[9] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.MAX_LINES, one);
        Boolean includeFontPadding = Boolean.FALSE;
        viewPropertyArr3[10] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.INCLUDE_FONT_PADDING, includeFontPadding);
        // Top margin is 4.0 under that same test and 0.0 otherwise; c(context) resolves each
        // length to an integer.
        com.google.android.libraries.navigation.internal.qi.bq marginTopBinding = (com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gt.b_2, Integer>) (state, context) -> !q.a(state,
                context).booleanValue() && !state.p().booleanValue()
                ? com.google.android.libraries.navigation.internal.qr.b_2.a(4.0).c(context)
                : com.google.android.libraries.navigation.internal.qr.b_2.a(0.0).c(context);
        viewPropertyArr3[11] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_TOP, marginTopBinding);
        viewPropertyArr[7] = SqueezedLabelView.a(viewPropertyArr3);
        return (com.google.android.libraries.navigation.internal.qm.h_2) com.google.android.libraries.navigation.internal.qi.i_2.c(viewPropertyArr)
                .a(properties);
    }

    /**
     * True when ak_2.a or ak_2.c holds for the context.
     */
    public static Boolean a(Context context) {
        return com.google.android.libraries.navigation.internal.qi.ak_2.a(context)
                || com.google.android.libraries.navigation.internal.qi.ak_2.c(context);
    }

    /**
     * Public access to d(int). For example, a(40) passes -40 and then 0.0 to builder s.
     */
    public static com.google.android.libraries.navigation.internal.bm.a_2 a(int i) {
        return d(i);
    }

    /**
     * Public access to e(int). For example, b(40) passes 0.0 and then -40 to builder s.
     */
    public static com.google.android.libraries.navigation.internal.bm.a_2 b(int i) {
        return e(i);
    }
}
