/*
 * Builds a declarative view tree for a card bound to an f_2 model and supplies the per-model
 * values that tree needs. The instance method a() puts together nested property arrays in one
 * pass: root, button, overlay, frame, and two text views. The static helpers each map a model to
 * one value. Most pick between constant sizes based on the model's boolean getters i(), j(), k(),
 * l(), m() and o(). The color helpers read packed ints from the model and OR them with 0xff000000,
 * so the alpha byte is always set. No state is shared between calls except the static constants.
 */
package com.google.android.libraries.navigation.internal.gy;

import android.content.Context;

import com.google.android.libraries.navigation.internal.curvular.bk_2;
import com.google.android.libraries.navigation.internal.curvular.bq;
import com.google.android.libraries.navigation.internal.curvular.ca_2;
import com.google.android.libraries.navigation.internal.curvular.db_2;

import java.util.Locale;

/**
 * Extends bk_2 on the model type f_2 and overrides only a(). Every other method is static, and the
 * class declares no instance fields, so instances carry no state of their own.
 */
public class b_2 extends bk_2<com.google.android.libraries.navigation.internal.ha.f_2> {
    /**
     * These size constants are built once through qr.b_2.a. j() hands out a or b, k() hands out c
     * or d_3, and a(model) hands out e_3, f or g.
     */
    private static final com.google.android.libraries.navigation.internal.qr.b_2 a = com.google.android.libraries.navigation.internal.qr.b_2.a(60.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 b = com.google.android.libraries.navigation.internal.qr.b_2.a(55.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 c = com.google.android.libraries.navigation.internal.qr.b_2.a(2.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 d_3 = com.google.android.libraries.navigation.internal.qr.b_2.a(3.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 e_3 = com.google.android.libraries.navigation.internal.qr.b_2.a(10.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 f = com.google.android.libraries.navigation.internal.qr.b_2.a(27.5);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 g = com.google.android.libraries.navigation.internal.qr.b_2.a(25.0);
    /**
     * Color built from a packed int through v_2.a. d(db_2, model) uses h as the second element of
     * both color pairs it builds.
     */
    private static final com.google.android.libraries.navigation.internal.qr.n_2 h = com.google.android.libraries.navigation.internal.qr.v_2.a(-15656932);
    private static final com.google.android.libraries.navigation.internal.qr.n_2 i = com.google.android.libraries.navigation.internal.qr.v_2.a(-1870848);
    private static final com.google.android.libraries.navigation.internal.qr.n_2 k_2 = com.google.android.libraries.navigation.internal.qr.v_2.a(-878336);
    private static final com.google.android.libraries.navigation.internal.qr.n_2 l = com.google.android.libraries.navigation.internal.qr.v_2.a(-2543579);
    /**
     * Sizes m and n are used by q(), o and p by e(model), q and r by d(model), s and t by l() and
     * o(), u and v by n(), w and x by m(), and y and z by p().
     */
    private static final com.google.android.libraries.navigation.internal.qr.b_2 m = com.google.android.libraries.navigation.internal.qr.b_2.a(50.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 n = com.google.android.libraries.navigation.internal.qr.b_2.a(55.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 o = com.google.android.libraries.navigation.internal.qr.b_2.a(13.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 p = com.google.android.libraries.navigation.internal.qr.b_2.a(11.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 q = com.google.android.libraries.navigation.internal.qr.b_2.a(26.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 r = com.google.android.libraries.navigation.internal.qr.b_2.a(25.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 s = com.google.android.libraries.navigation.internal.qr.b_2.a(9.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 t = com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 u = com.google.android.libraries.navigation.internal.qr.b_2.a(7.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 v = com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 w = com.google.android.libraries.navigation.internal.qr.b_2.a(14.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 x = com.google.android.libraries.navigation.internal.qr.b_2.a(10.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 y = com.google.android.libraries.navigation.internal.qr.b_2.a(8.0);
    private static final com.google.android.libraries.navigation.internal.qr.b_2 z = com.google.android.libraries.navigation.internal.qr.b_2.a(6.0);
    private static boolean A = false;
    private static boolean B = false;

    /**
     * Returns a bh.h_2 pair of two values, from aw.a_2.a and aw.a_2.b. Each combines the size that
     * dimensionSource yields for this model with an opaque color: the first uses q(), the second
     * r(). dimensionSource.a(model) is called twice, and each result is cast to z_2, so any other
     * return type throws ClassCastException. a(db_2, model) has the same shape but reads u() and
     * v().
     */
    public static com.google.android.libraries.navigation.internal.qr.w_2 b(db_2 dimensionSource,
            com.google.android.libraries.navigation.internal.ha.f_2 model) {
        // Colors are forced to be fully opaque.
        return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.aw.a_2.a((com.google.android.libraries.navigation.internal.qr.z_2) dimensionSource.a(model),
                com.google.android.libraries.navigation.internal.qr.v_2.a(model.q().intValue() | 0xff000000)),
                com.google.android.libraries.navigation.internal.aw.a_2.b((com.google.android.libraries.navigation.internal.qr.z_2) dimensionSource.a(model),
                com.google.android.libraries.navigation.internal.qr.v_2.a(model.r().intValue() | 0xff000000)));
    }

    /**
     * Text appearance binding for the secondary text view, using fo.i_2.a. The primary text view
     * uses d(), which has the same form but fo.i_2.g.
     */
    private static com.google.android.libraries.navigation.internal.qm.aa_2<com.google.android.libraries.navigation.internal.ha.f_2> c() {
        Integer textAppearance = com.google.android.libraries.navigation.internal.fo.i_2.a;
        return ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_APPEARANCE, textAppearance);
    }

    private static com.google.android.libraries.navigation.internal.qm.aa_2<com.google.android.libraries.navigation.internal.ha.f_2> d() {
        Integer textAppearance = com.google.android.libraries.navigation.internal.fo.i_2.g;
        return ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_APPEARANCE, textAppearance);
    }

    /**
     * Returns 2 when k() is true and 1 otherwise. i() returns the opposite, so for any model
     * exactly one of the two yields 2. booleanValue() throws NullPointerException if k() returns
     * null.
     */
    public static Integer h(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        return model.k().booleanValue() ? 2 : 1;
    }

    public static Integer i(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        return model.k().booleanValue() ? 1 : 2;
    }

    /**
     * o() wins over j(): when o() is true a fresh zero size is returned whatever j() says.
     * Otherwise j() picks c (2.0) over d_3 (3.0). For example, o false and j true gives c.
     */
    public static Object k(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        if (model.o()) {
            return com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
        }
        if (model.j()) {
            return c;
        }
        return d_3;
    }

    /**
     * Only when k() is true does this return a c_2.a combination of a size with -1.0F: s when j()
     * is also true, t otherwise. When k() is false it returns a plain zero size. For example, k
     * true and j false gives c_2.a(t, -1.0F).
     */
    public static Object l(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        if (model.k()) {
            if (model.j()) {
                return com.google.android.libraries.navigation.internal.qr.c_2.a(s, Float.valueOf(-1.0F));
            }
            return com.google.android.libraries.navigation.internal.qr.c_2.a(t, Float.valueOf(-1.0F));
        }
        return com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
    }

    /**
     * j() true gives w (14.0), otherwise x (10.0).
     */
    public static Object m(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        if (model.j()) {
            return w;
        }
        return x;
    }

    /**
     * Same branching as o(model): u (7.0) for k and j, v (0.0) for k alone, and a new zero size
     * when k() is false.
     */
    public static Object n(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        if (model.k()) {
            if (model.j()) {
                return u;
            }
            return v;
        }
        return com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
    }

    /**
     * Branches exactly like l(model) but returns s or t directly, without combining them with
     * -1.0F through c_2.a.
     */
    public static Object o(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        if (model.k()) {
            if (model.j()) {
                return s;
            }
            return t;
        }
        return com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
    }

    /**
     * j() true gives y (8.0), otherwise z (6.0).
     */
    public static Object p(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        if (model.j()) {
            return y;
        }
        return z;
    }

    /**
     * Both k() and j() must be true before l() is consulted, and then l() picks n (55.0) over m
     * (50.0). Any other case falls back to ha.a_2.a, the same value a() binds as the root layout
     * width.
     */
    public static Object q(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        if (model.k() && model.j()) {
            if (model.l()) {
                return n;
            }
            return m;
        }
        return com.google.android.libraries.navigation.internal.ha.a_2.a;
    }

    /**
     * When m() is true, builds an opaque color pair from the model: the s()/t() getters if i() is
     * true, or the w()/x() getters otherwise. When m() is false it ignores i() and uses two
     * resource colors through qr.a_2.b. That is the same pair the secondary text view uses as its
     * fallback color.
     */
    private static com.google.android.libraries.navigation.internal.qr.n_2 r(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        if (model.m()) {
            if (model.i()) {
                return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.v_2.a(model.s()
                        .intValue() | 0xff000000),
                        com.google.android.libraries.navigation.internal.qr.v_2.a(model.t().intValue() | 0xff000000));
            }
            return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.v_2.a(model.w()
                    .intValue() | 0xff000000),
                    com.google.android.libraries.navigation.internal.qr.v_2.a(model.x().intValue() | 0xff000000));
        }
        return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.s.b_2.B),
                com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.s));
    }

    /**
     * Every slot of each property array is filled before the array is passed to i_2.a or i_2.h.
     * Adding a property therefore means growing the array size, or a null slot is passed along.
     * The frame nests inside the overlay, which nests inside the root as its last slot.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.ha.f_2> a() {
        // Ten root slots: appearance, top margin, size, corner overlap, attach listener, pre-draw
        // callback, background, the button group, and the overlay group.
        com.google.android.libraries.navigation.internal.qm.k[] rootProperties = new com.google.android.libraries.navigation.internal.qm.k[10];
        rootProperties[0] = com.google.android.libraries.navigation.internal.qi.i_2.e(l_2.a);
        com.google.android.libraries.navigation.internal.qr.b_2 marginTop = com.google.android.libraries.navigation.internal.qr.b_2.a(4.0);
        rootProperties[1] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_TOP, marginTop);
        com.google.android.libraries.navigation.internal.qr.b_2 cardWidth = com.google.android.libraries.navigation.internal.ha.a_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 layoutWidth = com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_WIDTH;
        com.google.android.libraries.navigation.internal.qm.aa_2 widthBinding = ca_2.a(layoutWidth, cardWidth);
        // Android's IMPORTANT_FOR_ACCESSIBILITY_NO value. It is bound on both text views so that
        // only the overlay and frame, which carry the content description, are announced.
        Integer notImportant = 2;
        rootProperties[2] = widthBinding;
        com.google.android.libraries.navigation.internal.gy.a_2 cardHeight = com.google.android.libraries.navigation.internal.gy.a_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 layoutHeight = com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_HEIGHT;
        rootProperties[3] = ca_2.a(layoutHeight, cardHeight);
        com.google.android.libraries.navigation.internal.qm.k cornerOverlap;
        // e() returns false, so the root gets the qm.n_2.a() entry here, not the
        // PREVENT_CORNER_OVERLAP binding.
        if (e()) {
            Boolean preventOverlap = Boolean.FALSE;
            cornerOverlap = ca_2.a(com.google.android.libraries.navigation.internal.qo.a_2.PREVENT_CORNER_OVERLAP, preventOverlap);
        } else {
            cornerOverlap = com.google.android.libraries.navigation.internal.qm.n_2.a();
        }
        rootProperties[4] = cornerOverlap;
        s_2 attachListener = s_2.a;
        rootProperties[5] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ON_ATTACH_STATE_CHANGE_LISTENER, attachListener);
        z_2 preDrawCallback = z_2.a;
        rootProperties[6] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ON_PRE_DRAW_CALLBACK, preDrawCallback);
        // Background is chosen by the private a(db_2) helper, with g_2.a as the size source handed
        // to every background drawable.
        rootProperties[7] = a(g_2.a);
        // Eight button slots. The focusable, onClick and clickable keys are kept in locals because
        // the overlay and frame bind the same keys.
        com.google.android.libraries.navigation.internal.qm.k[] buttonProperties = new com.google.android.libraries.navigation.internal.qm.k[8];
        Integer buttonId = com.google.android.libraries.navigation.internal.fo.c_2.E;
        com.google.android.libraries.navigation.internal.qi.b_2 idKey = com.google.android.libraries.navigation.internal.qi.b_2.ID;
        buttonProperties[0] = ca_2.a(idKey, buttonId);
        buttonProperties[1] = com.google.android.libraries.navigation.internal.qi.ba_2.b(y_2.a);
        k paddingEndValue = k.a;
        com.google.android.libraries.navigation.internal.qi.b_2 paddingEnd = com.google.android.libraries.navigation.internal.qi.b_2.PADDING_END;
        buttonProperties[2] = ca_2.a(paddingEnd, paddingEndValue);
        ab_2 focusableValue = ab_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 focusable = com.google.android.libraries.navigation.internal.qi.b_2.FOCUSABLE;
        buttonProperties[3] = ca_2.a(focusable, focusableValue);
        p_2 clickHandler = p_2.a;
        // The frame wraps the same p_2.a handler in a second i_2.a call. Both the button and the
        // frame therefore send clicks to one handler, through separate listener objects.
        db_2 clickListener = com.google.android.libraries.navigation.internal.qi.i_2.a(clickHandler);
        com.google.android.libraries.navigation.internal.qi.b_2 onClick = com.google.android.libraries.navigation.internal.qi.b_2.ON_CLICK;
        buttonProperties[4] = ca_2.a(onClick, clickListener);
        aa_2 clickableValue = aa_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 clickable = com.google.android.libraries.navigation.internal.qi.b_2.CLICKABLE;
        buttonProperties[5] = ca_2.a(clickable, clickableValue);
        ad_2 ueParams = ad_2.a;
        com.google.android.libraries.navigation.internal.bf.d ueParamsKey = com.google.android.libraries.navigation.internal.bf.d.UE3_PARAMS;
        buttonProperties[6] = ca_2.a(ueParamsKey, ueParams);
        // Last button slot pairs a new am_2 instance with ac_2.a. A fresh am_2 is created on every
        // call to a().
        buttonProperties[7] = com.google.android.libraries.navigation.internal.qi.i_2.a(new am_2(), ac_2.a);
        rootProperties[8] = com.google.android.libraries.navigation.internal.qi.i_2.a(buttonProperties);
        // Four overlay slots. The last one is filled only at the end, once the frame and both text
        // views are complete.
        com.google.android.libraries.navigation.internal.qm.k[] overlayProperties = new com.google.android.libraries.navigation.internal.qm.k[4];
        overlayProperties[0] = ca_2.a(focusable, focusableValue);
        n_2 importanceValue = n_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 importantForAccessibility = com.google.android.libraries.navigation.internal.qi.b_2.IMPORTANT_FOR_ACCESSIBILITY;
        overlayProperties[1] = ca_2.a(importantForAccessibility, importanceValue);
        // One content-description binding is shared by the overlay and the frame. Each evaluation
        // calls the private b(model, context) with the view's Context.
        bq contentDescription = (bq<com.google.android.libraries.navigation.internal.ha.f_2, CharSequence>) (model, context) -> b(model,
                context);
        com.google.android.libraries.navigation.internal.qi.b_2 contentDescriptionKey = com.google.android.libraries.navigation.internal.qi.b_2.CONTENT_DESCRIPTION;
        overlayProperties[2] = ca_2.a(contentDescriptionKey, contentDescription);
        // Thirteen frame slots. The last two hold the primary and secondary text views.
        com.google.android.libraries.navigation.internal.qm.k[] frameProperties = new com.google.android.libraries.navigation.internal.qm.k[13];
        frameProperties[0] = ca_2.a(idKey, Integer.valueOf(com.google.android.libraries.navigation.internal.fo.c_2.F));
        c_2 shownCondition = c_2.a;
        // c_2.a is used both as the ba_2.b argument and as the CLICKABLE value, so both follow the
        // same model-driven value.
        frameProperties[1] = com.google.android.libraries.navigation.internal.qi.ba_2.b(shownCondition);
        frameProperties[2] = ca_2.a(onClick, com.google.android.libraries.navigation.internal.qi.i_2.a(clickHandler));
        frameProperties[3] = ca_2.a(clickable, shownCondition);
        frameProperties[4] = ca_2.a(importantForAccessibility, o_2.a);
        frameProperties[5] = ca_2.a(contentDescriptionKey, contentDescription);
        frameProperties[6] = ca_2.a(ueParamsKey, r_2.a);
        // On Android, -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so the frame is as wide as its
        // text and as tall as its parent.
        frameProperties[7] = ca_2.a(layoutWidth, Integer.valueOf(-2));
        frameProperties[8] = ca_2.a(layoutHeight, Integer.valueOf(-1));
        d marginStartValue = d.a;
        frameProperties[9] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_MARGIN_START, marginStartValue);
        // Android's Gravity.END, which places the frame at the end edge and follows the layout
        // direction.
        Integer endGravity = 8388613;
        com.google.android.libraries.navigation.internal.qi.b_2 layoutGravity = com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_GRAVITY;
        frameProperties[10] = ca_2.a(layoutGravity, endGravity);
        // Twelve primary text slots. Width is not set here, which leaves minimum width and padding
        // to size the view.
        com.google.android.libraries.navigation.internal.qm.k[] primaryTextProperties = new com.google.android.libraries.navigation.internal.qm.k[12];
        x_2 minWidthValue = x_2.a;
        primaryTextProperties[0] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.MIN_WIDTH, minWidthValue);
        i_2 paddingStartValue = i_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 paddingStart = com.google.android.libraries.navigation.internal.qi.b_2.PADDING_START;
        primaryTextProperties[1] = ca_2.a(paddingStart, paddingStartValue);
        ah_2 textPaddingEndValue = ah_2.a;
        primaryTextProperties[2] = ca_2.a(paddingEnd, textPaddingEndValue);
        ae_2 paddingBottomValue = ae_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 paddingBottom = com.google.android.libraries.navigation.internal.qi.b_2.PADDING_BOTTOM;
        primaryTextProperties[3] = ca_2.a(paddingBottom, paddingBottomValue);
        primaryTextProperties[4] = ca_2.a(layoutHeight, Integer.valueOf(-1));
        // 17 is Android's Gravity.CENTER, applied both to the view's placement in the frame and to
        // its text.
        primaryTextProperties[5] = ca_2.a(layoutGravity, Integer.valueOf(17));
        Integer centerGravity = 17;
        com.google.android.libraries.navigation.internal.qi.b_2 gravity = com.google.android.libraries.navigation.internal.qi.b_2.GRAVITY;
        primaryTextProperties[6] = ca_2.a(gravity, centerGravity);
        // Primary text takes its appearance from d(). TEXT_SIZE and TEXT_COLOR come after it in
        // this array.
        primaryTextProperties[7] = d();
        h_2 textSizeValue = h_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 textSize = com.google.android.libraries.navigation.internal.qi.b_2.TEXT_SIZE;
        primaryTextProperties[8] = ca_2.a(textSize, textSizeValue);
        af_2 textColorValue = af_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 textColor = com.google.android.libraries.navigation.internal.qi.b_2.TEXT_COLOR;
        primaryTextProperties[9] = ca_2.a(textColor, textColorValue);
        primaryTextProperties[10] = ca_2.a(importantForAccessibility, notImportant);
        q_2 textValue = q_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 text = com.google.android.libraries.navigation.internal.qi.b_2.TEXT;
        primaryTextProperties[11] = ca_2.a(text, textValue);
        // i_2.h wraps the primary text properties as a child of the frame. The secondary text view
        // is wrapped the same way below.
        frameProperties[11] = com.google.android.libraries.navigation.internal.qi.i_2.h(primaryTextProperties);
        com.google.android.libraries.navigation.internal.qm.k[] secondaryTextProperties = new com.google.android.libraries.navigation.internal.qm.k[13];
        // Wraps content in both directions. Gravity 81 is Android's BOTTOM | CENTER_HORIZONTAL (80
        // | 1), so this text sits centered at the frame's bottom.
        secondaryTextProperties[0] = ca_2.a(layoutWidth, Integer.valueOf(-2));
        secondaryTextProperties[1] = ca_2.a(layoutHeight, Integer.valueOf(-2));
        secondaryTextProperties[2] = ca_2.a(layoutGravity, Integer.valueOf(81));
        // Reuses the primary text's start and end padding values, but takes bottom padding and
        // text size from its own bindings.
        secondaryTextProperties[3] = ca_2.a(paddingStart, paddingStartValue);
        secondaryTextProperties[4] = ca_2.a(paddingEnd, textPaddingEndValue);
        secondaryTextProperties[5] = ca_2.a(paddingBottom, ag_2.a);
        secondaryTextProperties[6] = ca_2.a(textSize, j_2.a);
        secondaryTextProperties[7] = ca_2.a(gravity, Integer.valueOf(17));
        secondaryTextProperties[8] = c();
        t_2 textStyleValue = t_2.a;
        secondaryTextProperties[9] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.TEXT_STYLE, textStyleValue);
        // Chooses the text color in the same three-argument form as the background selection. The
        // condition is v_2.a, the first choice comes from u_2.a, and the other is the fixed
        // resource color pair also returned by r(model) when m() is false.
        secondaryTextProperties[10] = ca_2.a(v_2.a, ca_2.a(textColor, u_2.a),
                ca_2.a(textColor,
                com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.s.b_2.B),
                com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.s))));
        secondaryTextProperties[11] = ca_2.a(importantForAccessibility, notImportant);
        secondaryTextProperties[12] = ca_2.a(text, w_2.a);
        frameProperties[12] = com.google.android.libraries.navigation.internal.qi.i_2.h(secondaryTextProperties);
        // The overlay's last slot is filled only now, after all thirteen frame slots are set. The
        // root's last slot then wraps the finished overlay.
        overlayProperties[3] = com.google.android.libraries.navigation.internal.qi.i_2.a(frameProperties);
        rootProperties[9] = com.google.android.libraries.navigation.internal.qi.i_2.a(overlayProperties);
        return com.google.android.libraries.navigation.internal.qi.i_2.a(rootProperties);
    }

    /**
     * Builds the same opaque s()/t() color pair that r(model) returns when m() and i() are both
     * true.
     */
    public static com.google.android.libraries.navigation.internal.qr.n_2 c(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.v_2.a(model.s()
                .intValue() | 0xff000000),
                com.google.android.libraries.navigation.internal.qr.v_2.a(model.t().intValue() | 0xff000000));
    }

    /**
     * j() true gives q (26.0), otherwise r (25.0).
     */
    public static com.google.android.libraries.navigation.internal.qr.z_2 d(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        if (model.j()) {
            return q;
        }
        return r;
    }

    /**
     * Builds two bh.h_2 pairs, each made of the ar.a_2.I resource color and h. The two pairs have
     * the same content but come from separate qr.a_2.b calls. Both are passed to bg.a_2.a with a
     * zero size and the size that dimensionSource yields for the model, cast to z_2.
     */
    public static Object d(db_2 dimensionSource, com.google.android.libraries.navigation.internal.ha.f_2 model) {
        int colorRes = com.google.android.libraries.navigation.internal.ar.a_2.I;
        com.google.android.libraries.navigation.internal.qr.n_2 baseColor = com.google.android.libraries.navigation.internal.qr.a_2.b(colorRes);
        com.google.android.libraries.navigation.internal.qr.n_2 accentColor = h;
        return com.google.android.libraries.navigation.internal.bg.a_2.a(com.google.android.libraries.navigation.internal.bh.h_2.a(baseColor,
                accentColor),
                com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.b(colorRes),
                accentColor), com.google.android.libraries.navigation.internal.qr.b_2.a(0.0),
                (com.google.android.libraries.navigation.internal.qr.z_2) dimensionSource.a(model));
    }

    /**
     * Pairs aw.a_2.b and aw.a_2.a in that order, which is the reverse of a(db_2, model) and
     * b(db_2, model), and passes no model color. The size source is queried twice for the same
     * model.
     */
    public static Object c(db_2 dimensionSource, com.google.android.libraries.navigation.internal.ha.f_2 model) {
        return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.aw.a_2.b((com.google.android.libraries.navigation.internal.qr.z_2) dimensionSource.a(model)),
                com.google.android.libraries.navigation.internal.aw.a_2.a((com.google.android.libraries.navigation.internal.qr.z_2) dimensionSource.a(model)));
    }

    /**
     * Reads a plain string and a quantity string, with y() as the plurals resource id and z() as
     * the count. It passes the string, a single space and the quantity string to a_2.b. The result
     * is used as a String.format pattern with Locale.US and the single argument B(). Any format
     * specifier in either resource must therefore match that one argument, or String.format
     * throws.
     */
    private static CharSequence b(com.google.android.libraries.navigation.internal.ha.f_2 model, Context context) {
        String string = context.getResources().getString(com.google.android.libraries.navigation.internal.fo.g_2.aX);
        String quantityString = context.getResources().getQuantityString(model.y().intValue(), model.z().intValue());
        return String.format(Locale.US, androidx.browser.browseractions.a_2.b(string, " ", quantityString), model.B());
    }

    /**
     * Returns the constant 1 and ignores any model.
     */
    public static Integer b() {
        return 1;
    }

    /**
     * Creates four background drawables, aj_2, ai_2, al_2 and ak_2, over the same size source. The
     * outermost condition is an_2.a, then c_2.a, then f_2.a, then e.a. For example, an_2, c_2 and
     * f_2 all holding gives aj_2. If f_2 fails but e holds, the result is ai_2. If c_2 fails, the
     * result is ak_2, and if an_2 fails, al_2.
     */
    private static com.google.android.libraries.navigation.internal.qm.aa_2<com.google.android.libraries.navigation.internal.ha.f_2> a(db_2<com.google.android.libraries.navigation.internal.ha.f_2, com.google.android.libraries.navigation.internal.qr.b_2> dimensionSource) {
        aj_2 matchedDrawable = new aj_2(dimensionSource);
        com.google.android.libraries.navigation.internal.qi.b_2 backgroundKey = com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND;
        com.google.android.libraries.navigation.internal.qm.aa_2 matchedBackground = ca_2.a(backgroundKey, matchedDrawable);
        com.google.android.libraries.navigation.internal.qm.aa_2 nestedBackground = ca_2.a(backgroundKey, new ai_2(dimensionSource));
        com.google.android.libraries.navigation.internal.qm.aa_2 defaultBackground = ca_2.a(backgroundKey, new al_2(dimensionSource));
        com.google.android.libraries.navigation.internal.qm.aa_2 otherBackground = ca_2.a(backgroundKey, new ak_2(dimensionSource));
        // Nested conditions pick one of the backgrounds; the default one is used whenever a condition fails.
        return ca_2.a(an_2.a, ca_2.a(c_2.a, ca_2.a(f_2.a, matchedBackground, ca_2.a(e.a, nestedBackground, defaultBackground)), otherBackground), defaultBackground);
    }

    /**
     * j() true gives e_3 (10.0). Otherwise e() is consulted; because it returns false, a model
     * with j() false always gets f (27.5) and never g.
     */
    public static com.google.android.libraries.navigation.internal.qr.b_2 a(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        if (model.j()) {
            return e_3;
        }
        if (e()) {
            return g;
        }
        return f;
    }

    /**
     * Same structure as b(db_2, model), but the two opaque colors come from the model's u() and
     * v() getters.
     */
    public static com.google.android.libraries.navigation.internal.qr.w_2 a(db_2 dimensionSource,
            com.google.android.libraries.navigation.internal.ha.f_2 model) {
        return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.aw.a_2.a((com.google.android.libraries.navigation.internal.qr.z_2) dimensionSource.a(model),
                com.google.android.libraries.navigation.internal.qr.v_2.a(model.u().intValue() | 0xff000000)),
                com.google.android.libraries.navigation.internal.aw.a_2.b((com.google.android.libraries.navigation.internal.qr.z_2) dimensionSource.a(model),
                com.google.android.libraries.navigation.internal.qr.v_2.a(model.v().intValue() | 0xff000000)));
    }

    /**
     * Public entry point for the private r(model). It adds nothing to r's result.
     */
    public static com.google.android.libraries.navigation.internal.qr.n_2 b(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        return r(model);
    }

    /**
     * j() true gives o (13.0), otherwise p (11.0).
     */
    public static com.google.android.libraries.navigation.internal.qr.z_2 e(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        if (model.j()) {
            return o;
        }
        return p;
    }

    // Always disabled.
    private static boolean e() {
        // Both a() and a(model) read this result. Returning false fixes the root's corner-overlap
        // entry to qm.n_2.a() and the size for models with j() false to f.
        return false;
    }

    /**
     * Unboxes k() and returns it unchanged. A null from k() throws NullPointerException here.
     */
    public static Boolean f(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        return model.k().booleanValue();
    }

    /**
     * Unboxes i() in the same way as f(model) unboxes k().
     */
    public static Boolean g(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        return model.i().booleanValue();
    }

    /**
     * j() true gives a (60.0), otherwise b (55.0).
     */
    public static Object j(com.google.android.libraries.navigation.internal.ha.f_2 model) {
        if (model.j()) {
            return a;
        }
        return b;
    }
}
