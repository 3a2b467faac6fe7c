/*
 * Builds a nested, bindable view tree from one binding that yields a bl.b_2 per model, plus static
 * helpers that each read one property of that model. Each helper calls value.a(model), casts the
 * result to bl.b_2 and returns one getter. The small db_2 classes in this package wrap the same
 * binding, so each dynamic attribute in the tree reaches one helper when it is bound. Two bx
 * instances and two transition handlers sit in static fields and are shared by every tree built
 * here. Callers get the tree from the public seven-argument a(...), which forwards to the private
 * builder.
 */
package com.google.android.libraries.navigation.internal.am;

import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.gmm.base.layouts.resources.R;
import com.google.android.libraries.navigation.internal.impression.aq;
import com.google.android.libraries.navigation.internal.curvular.bx;
import com.google.android.libraries.navigation.internal.curvular.ca_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.curvular.cw;
import com.google.android.libraries.navigation.internal.curvular.db_2;
import com.google.android.libraries.navigation.internal.qm.n_2;

public final class b_2 {
    /**
     * Attached to the outermost node of each tree the private builder makes; one instance is
     * shared by all of them.
     */
    private static final bx a = new bx();
    /**
     * Attached to the node whose ID is R.id.fab_icon, likewise shared across every built tree.
     */
    private static final bx b = new bx();
    /**
     * Built once through c(true) as an aa_2; d(...) returns it when the model's k() is true.
     * Static initializers run in textual order, so c and d_3 exist before the static block below
     * runs.
     */
    private static final com.google.android.libraries.navigation.internal.qi.b_2.b_3 c = c(true);
    /**
     * Counterpart built with c(false); d(...) returns it when k() is false.
     */
    private static final com.google.android.libraries.navigation.internal.qi.b_2.b_3 d_3 = c(false);

    static {
        // The created handlers are not kept.
        b(true);
        // Both calls run once, when the class is first initialized, after the four fields above
        // are set.
        b(false);
    }

    /**
     * Chooses the scale type from the model's n(): true gives FIT_CENTER, false gives CENTER.
     * Reached through h_2, which feeds SCALE_TYPE of the innermost image.
     */
    public static ImageView.ScaleType a(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).n() ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER;
    }

    /**
     * Returns the model's a() for the UE3_PARAMS attribute, reached through m_2.
     */
    public static aq b(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).a();
    }

    /**
     * Factory for the cached handlers c and d_3; each call makes a new aa_2, and it is only called
     * from the two field initializers.
     */
    private static com.google.android.libraries.navigation.internal.qi.b_2.b_3 c(boolean isShowTransition) {
        return new aa_2(isShowTransition);
    }

    /**
     * Reuses one of the two shared handlers instead of allocating one per bind: k() true gives c
     * (made with true), false gives d_3. c_2 routes the innermost image's pre-draw callback here.
     */
    public static com.google.android.libraries.navigation.internal.qi.b_2.b_3 d(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).k()
                ? c
                : d_3;
    }

    /**
     * Prefers the model's h() and falls back to g() when h() is null; for example, h() null and
     * g() returning X yields X. The binding is evaluated again for each getter call.
     */
    public static com.google.android.libraries.navigation.internal.qr.x_2 f(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).h() == null
                ? ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).g()
                : ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).h();
    }

    /**
     * Same result as f(...): h() when it is non-null, otherwise g().
     */
    public static com.google.android.libraries.navigation.internal.qr.x_2 g(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).h() == null
                ? ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).g()
                : ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).h();
    }

    /**
     * Makes a new y_2 for the given direction; the static block calls it for true and for false.
     */
    private static com.google.android.libraries.navigation.internal.qi.b_2.b_3 b(boolean isShowTransition) {
        return new y_2(isShowTransition);
    }

    /**
     * Returns the model's b(), which f_2 supplies as the outer node's pre-draw callback when
     * hasListener is true.
     */
    public static com.google.android.libraries.navigation.internal.qi.b_2.b_3 c(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).b();
    }

    /**
     * True when cw.a(view) returns a non-null value for the view.
     */
    private static boolean b(View view) {
        return cw.a(view) != null;
    }

    /**
     * Builds a new w_2 with direction-specific values: show (true) gives alpha 1.0, scale 1.0 and
     * duration 250; hide (false) gives alpha 0.0, scale 0.5 and duration 167. Each call allocates,
     * unlike d(...), which reuses cached handlers.
     */
    public static com.google.android.libraries.navigation.internal.qi.b_2.b_3 a(boolean isShowTransition) {
        float alpha = isShowTransition ? 1.0f : 0.0f;
        float scale = isShowTransition ? 1.0f : 0.5f;
        int duration = isShowTransition ? 250 : 167;
        return new w_2(isShowTransition, alpha, scale, duration);
    }

    /**
     * The pre-draw callback is added only when hasListener is true, and the passed top and bottom
     * children are kept. The content description is always set.
     */
    public static <T extends cq> com.google.android.libraries.navigation.internal.qm.h_2<T> a(db_2<T, com.google.android.libraries.navigation.internal.bl.b_2> value, boolean hasListener, boolean listenForConfigChange, com.google.android.libraries.navigation.internal.qm.h_2<T> topChild, com.google.android.libraries.navigation.internal.qm.h_2<T> bottomChild, db_2<T, com.google.android.libraries.navigation.internal.qr.z_2> marginEndValue, db_2<T, com.google.android.libraries.navigation.internal.qr.z_2> marginBottomValue) {
        // Forwards every argument in order, inserting true for showDefaults between
        // listenForConfigChange and topChild.
        return a(value, hasListener, listenForConfigChange, true, topChild, bottomChild, marginEndValue, marginBottomValue);
    }

    /**
     * Assembles three levels: an outer node with gravity, translation and the optional pre-draw
     * callback; a middle node with ID, accessibility, enabled and click state, the top and bottom
     * children and the R.id.fab_icon node; and, inside that, a layer with SRC and BACKGROUND plus
     * a layer with ALPHA and a centered image. Each dynamic attribute gets a fresh wrapper around
     * value, so it is read from the model again on each bind. A null topChild or bottomChild is
     * replaced by n_2.a(), and hasListener false puts n_2.a() where the callback would go.
     */
    private static <T extends cq> com.google.android.libraries.navigation.internal.qm.h_2<T> a(db_2<T, com.google.android.libraries.navigation.internal.bl.b_2> value, boolean hasListener, boolean listenForConfigChange, boolean showDefaults, com.google.android.libraries.navigation.internal.qm.h_2<T> topChild, com.google.android.libraries.navigation.internal.qm.h_2<T> bottomChild, db_2<T, com.google.android.libraries.navigation.internal.qr.z_2> marginEndValue, db_2<T, com.google.android.libraries.navigation.internal.qr.z_2> marginBottomValue) {
        return com.google.android.libraries.navigation.internal.qi.i_2.a(
                new com.google.android.libraries.navigation.internal.qm.k[] {
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_GRAVITY, new a_2(value)),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLIP_CHILDREN, Boolean.FALSE),
                        com.google.android.libraries.navigation.internal.qi.i_2.a(a),
                        hasListener
                                ? ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ON_PRE_DRAW_APPLY_CALLBACK, new f_2(value))
                                : n_2.a(),
                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TRANSLATION_Y, new g_2(value)),
                        com.google.android.libraries.navigation.internal.qi.i_2.a(
                                new com.google.android.libraries.navigation.internal.qm.k[] {
                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.MIN_WIDTH, com.google.android.libraries.navigation.internal.qr.b_2.a(48.0d)),
                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.MIN_HEIGHT, com.google.android.libraries.navigation.internal.qr.b_2.a(48.0d)),
                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, Integer.valueOf(-2)),
                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, Integer.valueOf(-2)),
                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_GRAVITY, new j_2(value)),
                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLIP_CHILDREN, Boolean.FALSE),
                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ID, new i_2(value)),
                                        showDefaults
                                                ? ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CONTENT_DESCRIPTION, new l_2(value))
                                                : ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.IMPORTANT_FOR_ACCESSIBILITY, Integer.valueOf(2)),
                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ENABLED, new k(value)),
                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ON_CLICK, com.google.android.libraries.navigation.internal.dz.b_2.a((model, view) -> value.a(model).a(view))),
                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLICKABLE, new p_2(value)),
                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ON_LONG_CLICK, com.google.android.libraries.navigation.internal.qi.i_2.b(new o_2(value))),
                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LONG_CLICKABLE, new d(value)),
                                        ca_2.a(com.google.android.libraries.navigation.internal.bf.d.UE3_PARAMS, new m_2(value)),
                                        topChild != null ? topChild : n_2.a(),
                                        com.google.android.libraries.navigation.internal.qi.i_2.a(
                                                new com.google.android.libraries.navigation.internal.qm.k[] {
                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ID, Integer.valueOf(R.id.fab_icon)),
                                                        com.google.android.libraries.navigation.internal.qi.i_2.a(b),
                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CLIP_CHILDREN, Boolean.FALSE),
                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, new r_2(value)),
                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, new q_2(value)),
                                                        // Gravity.END
                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_GRAVITY, Integer.valueOf(8388613)),
                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_END, marginEndValue),
                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_BOTTOM, marginBottomValue),
                                                        com.google.android.libraries.navigation.internal.qi.i_2.a(
                                                                new com.google.android.libraries.navigation.internal.qm.k[] {
                                                                        com.google.android.libraries.navigation.internal.qi.i_2.b(new com.google.android.libraries.navigation.internal.qm.k[] {
                                                                                ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.SRC, new t_2(value))
                                                                        }),
                                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND, new s_2(value))
                                                                }
                                                        ),
                                                        com.google.android.libraries.navigation.internal.qi.i_2.a(
                                                                new com.google.android.libraries.navigation.internal.qm.k[] {
                                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ALPHA, new v_2(value)),
                                                                        com.google.android.libraries.navigation.internal.qi.i_2.b(
                                                                                new com.google.android.libraries.navigation.internal.qm.k[] {
                                                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH, new u_2(value)),
                                                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT, new x_2(value)),
                                                                                        // Gravity.CENTER
                                                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_GRAVITY, Integer.valueOf(17)),
                                                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ON_PRE_DRAW_APPLY_CALLBACK, new c_2(value)),
                                                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.SRC, new e(value)),
                                                                                        ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.SCALE_TYPE, new h_2(value))
                                                                                }
                                                                        )
                                                                }
                                                        )
                                                }
                                        ),
                                        bottomChild != null ? bottomChild : n_2.a()
                                }
                        )
                }
        );
    }

    /**
     * Combines qr.b_2.a(8.0) and qr.b_2.a(16.0) through qr.r_2.a into one z_2, building a new
     * value on each call.
     */
    public static com.google.android.libraries.navigation.internal.qr.z_2 a() {
        return com.google.android.libraries.navigation.internal.qr.r_2.a(com.google.android.libraries.navigation.internal.qr.b_2.a(8.0d), com.google.android.libraries.navigation.internal.qr.b_2.a(16.0d));
    }

    /**
     * Public entry point for the private b(View) check.
     */
    public static boolean a(View view) {
        return b(view);
    }

    /**
     * Returns the model's c(), which o_2 supplies to ON_LONG_CLICK after qi.i_2.b wraps it.
     */
    public static cq.b_2 e(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).c();
    }

    /**
     * The model's l(), read through d for LONG_CLICKABLE.
     */
    public static Boolean h(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).l();
    }

    /**
     * The model's j(), read through k for ENABLED.
     */
    public static Boolean i(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).j();
    }

    /**
     * The model's i(), read through p_2 for CLICKABLE.
     */
    public static Boolean j(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).i();
    }

    /**
     * Returns q(), the same getter that l(...) below reads.
     */
    public static Integer k(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).q();
    }

    /**
     * The model's q(), read through j_2 for the middle node's LAYOUT_GRAVITY.
     */
    public static Integer l(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).q();
    }

    /**
     * The model's r(), read through i_2 for the middle node's ID.
     */
    public static Integer m(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).r();
    }

    /**
     * The model's o(), returned as a Number.
     */
    public static Number n(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).o();
    }

    /**
     * The model's g(), read through r_2 for the LAYOUT_WIDTH of the R.id.fab_icon node.
     */
    public static Object o(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).g();
    }

    /**
     * Same getter as o(...), read through q_2 for LAYOUT_HEIGHT, so both dimensions of that node
     * come from g().
     */
    public static Object p(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).g();
    }

    /**
     * The model's d(), read through t_2 for the SRC set inside qi.i_2.b.
     */
    public static Object q(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).d();
    }

    /**
     * The model's f(), read through s_2 for BACKGROUND.
     */
    public static Object r(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).f();
    }

    /**
     * The model's p(), read through g_2 for the outer node's TRANSLATION_Y.
     */
    public static Object s(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).p();
    }

    /**
     * The model's e(), read through e for the innermost image's SRC.
     */
    public static Object t(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).e();
    }

    /**
     * The model's s(), read through l_2 for CONTENT_DESCRIPTION when showDefaults is true.
     */
    public static Object u(db_2 value, cq model) {
        return ((com.google.android.libraries.navigation.internal.bl.b_2) value.a(model)).s();
    }
}
