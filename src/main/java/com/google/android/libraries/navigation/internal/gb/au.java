/*
 * Declares the view tree for a gf.g_2 state: an outer view whose size, padding, background and
 * layout gravity follow the state's e() and f() flags together with the ak_2.a(context) check,
 * plus one child whose icon size, source, background, content description and id are set below.
 * The static helpers turn state flags into values. Singleton adapters in this package (be_2, bb_2,
 * ay, az, ba_2, bi_2) cast the model and call back into these helpers. a() only assembles the
 * description and never reads a state itself; the lambdas read it when given one.
 */
package com.google.android.libraries.navigation.internal.gb;

import com.google.android.libraries.navigation.internal.curvular.ca_2;

public class au
        extends com.google.android.libraries.navigation.internal.qi.bk_2<com.google.android.libraries.navigation.internal.gf.g_2> {
    /**
     * Returns state.c() unchanged; bb_2 calls this so the icon source at iconSrc depends on the
     * same flag the static a() supplies for the icon size.
     */
    public static Boolean b(com.google.android.libraries.navigation.internal.gf.g_2 state) {
        return state.c();
    }

    /**
     * Picks fo.d.m when state.f() is true and fo.d.l otherwise; ay routes the result into
     * circledIconSrc. The Boolean from f() is unboxed, so a null from it throws
     * NullPointerException.
     */
    public static Object e(com.google.android.libraries.navigation.internal.gf.g_2 state) {
        return state.f().booleanValue() ? com.google.android.libraries.navigation.internal.fo.d.m
                : com.google.android.libraries.navigation.internal.fo.d.l;
    }

    /**
     * Gated on state.d(): when d() is false the result is ay.a_2.g whatever f() holds; when d() is
     * true it matches e(), so d()=true with f()=false gives fo.d.l. ba_2 feeds this into
     * fallbackIconSrc.
     */
    public static Object f(com.google.android.libraries.navigation.internal.gf.g_2 state) {
        return state.d().booleanValue()
                ? state.f().booleanValue() ? com.google.android.libraries.navigation.internal.fo.d.m
                : com.google.android.libraries.navigation.internal.fo.d.l
                : com.google.android.libraries.navigation.internal.ay.a_2.g;
    }

    /**
     * Fills five outer and seven child property slots and hands them to i_2. The first binding,
     * sizeBinding, uses a fixed value only when both state.e() and ak_2.a(context) hold: 56.0 if
     * f() is true, 64.0 if not, each resolved through c(context). For example, e()=true, ak_2.a
     * true and f()=false gives the 64.0 value, while e()=false gives -2.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.qm.h_2<com.google.android.libraries.navigation.internal.gf.g_2> a() {
        // -2 is WRAP_CONTENT.
        com.google.android.libraries.navigation.internal.qm.l_2 sizeBinding = com.google.android.libraries.navigation.internal.qi.i_2.a((state, context) -> state.e()
                .booleanValue() && com.google.android.libraries.navigation.internal.qi.ak_2.a(context)
                ? state.f().booleanValue() ? com.google.android.libraries.navigation.internal.qr.b_2.a(56.0).c(context)
                : com.google.android.libraries.navigation.internal.qr.b_2.a(64.0).c(context) : -2);
        // Icon size draws on three flags: be_2 supplies c() next to a 36.0 value, then bh_2
        // supplies d() and bg_2 supplies f() around the 48.0 and 56.0 values, and a second 36.0
        // value closes the nested call.
        com.google.android.libraries.navigation.internal.qm.l_2 iconSize = ca_2.a(be_2.a,
                com.google.android.libraries.navigation.internal.qi.i_2.a(com.google.android.libraries.navigation.internal.qr.b_2.a(36.0)),
                ca_2.a(bh_2.a,
                ca_2.a(bg_2.a,
                com.google.android.libraries.navigation.internal.qi.i_2.a(com.google.android.libraries.navigation.internal.qr.b_2.a(48.0)),
                com.google.android.libraries.navigation.internal.qi.i_2.a(com.google.android.libraries.navigation.internal.qr.b_2.a(56.0))),
                com.google.android.libraries.navigation.internal.qi.i_2.a(com.google.android.libraries.navigation.internal.qr.b_2.a(36.0))));
        // 8388661 = TOP|END, 8388629 = CENTER_VERTICAL|END, 49 = TOP|CENTER_HORIZONTAL, 17 = CENTER.
        com.google.android.libraries.navigation.internal.qi.bq gravity = (com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gf.g_2, Integer>) (state, context) -> state.f()
                .booleanValue()
                ? state.e().booleanValue() && com.google.android.libraries.navigation.internal.qi.ak_2.a(context) ? 8388661
                : 8388629
                : state.e().booleanValue() && com.google.android.libraries.navigation.internal.qi.ak_2.a(context) ? 49 : 17;
        // The gravity lambda just above tests f() first, then e() together with ak_2.a(context).
        // f()=true gives 8388661 or 8388629, and f()=false gives 49 or 17. For example, f()=false,
        // e()=true and ak_2.a false yields 17.
        com.google.android.libraries.navigation.internal.qi.b_2 layoutGravity = com.google.android.libraries.navigation.internal.qi.b_2.LAYOUT_GRAVITY;
        // LAYOUT_GRAVITY here applies to the outer view; the child gets its own fixed value of 17
        // further down.
        com.google.android.libraries.navigation.internal.qm.aa_2 gravityBinding = ca_2.a(layoutGravity, gravity);
        bi_2 dayNightIcon = bi_2.a;
        com.google.android.libraries.navigation.internal.qi.b_2 srcProperty = com.google.android.libraries.navigation.internal.qi.b_2.SRC;
        // Three SRC bindings come from adapters: dayNightIconSrc reaches c() through bi_2,
        // plainIconSrc reaches d() through az, and circledIconSrc reaches e() through ay.
        com.google.android.libraries.navigation.internal.qm.aa_2 dayNightIconSrc = ca_2.a(srcProperty, dayNightIcon);
        com.google.android.libraries.navigation.internal.qm.aa_2 plainIconSrc = ca_2.a(srcProperty, az.a);
        com.google.android.libraries.navigation.internal.qm.aa_2 circledIconSrc = ca_2.a(srcProperty, ay.a);
        // iconSrc nests two calls: bb_2's c() flag comes with plainIconSrc, and the inner call
        // pairs ak_2.b(false) with the circled and day-night sources.
        com.google.android.libraries.navigation.internal.qm.aa_2 iconSrc = ca_2.a(bb_2.a, plainIconSrc,
                ca_2.a(com.google.android.libraries.navigation.internal.qi.ak_2.b(false), circledIconSrc, dayNightIconSrc));
        // fallbackIconSrc reaches f() through ba_2, so it depends on d() and f() but never on c().
        com.google.android.libraries.navigation.internal.qm.aa_2 fallbackIconSrc = ca_2.a(srcProperty, ba_2.a);
        com.google.android.libraries.navigation.internal.qr.w_2 defaultBackground = com.google.android.libraries.navigation.internal.aw.b_2.k();
        com.google.android.libraries.navigation.internal.qi.b_2 backgroundProperty = com.google.android.libraries.navigation.internal.qi.b_2.BACKGROUND;
        // This one binding object is passed twice, once for the outer view and once for the child,
        // so both carry the same aw.b_2.k() value.
        com.google.android.libraries.navigation.internal.qm.aa_2 defaultBackgroundBinding = ca_2.a(backgroundProperty, defaultBackground);
        // c() is tested before any context check, so when c() holds, the context is ignored and
        // g() alone picks aw.a_2.k or aw.a_2.f. Otherwise ak_2.b(context) being true yields
        // aw.b_2.k(), the same value as the default background. Only when it is false does g()
        // pick which value goes to h_2.a with aw.a_2.j.
        com.google.android.libraries.navigation.internal.qm.aa_2 stateBackground = ca_2.a(backgroundProperty, (state, context) -> {
            if (state.c()) {
                if (state.g()) {
                    return com.google.android.libraries.navigation.internal.aw.a_2.k;
                }
                return com.google.android.libraries.navigation.internal.aw.a_2.f;
            }
            if (com.google.android.libraries.navigation.internal.qi.ak_2.b(context)) {
                return com.google.android.libraries.navigation.internal.aw.b_2.k();
            }
            if (state.g()) {
                return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.aw.a_2.k,
                        com.google.android.libraries.navigation.internal.aw.a_2.j);
            }
            return com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.aw.a_2.f,
                    com.google.android.libraries.navigation.internal.aw.a_2.j);
        });
        // usePadding needs the same e() and ak_2.a(context) pair as the size and gravity lambdas,
        // so padding, fixed size and the TOP gravity values all hinge on one condition.
        com.google.android.libraries.navigation.internal.qi.bq usePadding = (com.google.android.libraries.navigation.internal.qi.bq<com.google.android.libraries.navigation.internal.gf.g_2, Boolean>) (state, context) -> state.e()
                && com.google.android.libraries.navigation.internal.qi.ak_2.a(context);
        com.google.android.libraries.navigation.internal.qr.b_2 paddingSize = com.google.android.libraries.navigation.internal.qr.b_2.a(4.0);
        com.google.android.libraries.navigation.internal.qm.aa_2 fullPadding = com.google.android.libraries.navigation.internal.qi.i_2.a(paddingSize,
                paddingSize, paddingSize, paddingSize);
        com.google.android.libraries.navigation.internal.qr.b_2 zero = com.google.android.libraries.navigation.internal.qr.b_2.a(0.0);
        // Both values given here set all four sides alike, either 4.0 or 0.0.
        com.google.android.libraries.navigation.internal.qm.aa_2 padding = ca_2.a(usePadding, fullPadding,
                com.google.android.libraries.navigation.internal.qi.i_2.a(zero, zero, zero, zero));
        // Slots are filled in the order size, padding, background, gravity, child; slot 4 comes
        // last because it needs the finished child array.
        com.google.android.libraries.navigation.internal.qm.k[] properties = new com.google.android.libraries.navigation.internal.qm.k[5];
        properties[0] = sizeBinding;
        properties[1] = padding;
        bc_2 selector = bc_2.a;
        // bc_2 supplies state.e(), the flag that also gates size and padding, alongside
        // stateBackground and the default background.
        properties[2] = ca_2.a(selector, stateBackground, defaultBackgroundBinding);
        properties[3] = gravityBinding;
        // All seven child slots are filled before i_2.b receives the array; a slot left unset
        // would still be null.
        com.google.android.libraries.navigation.internal.qm.k[] childProperties = new com.google.android.libraries.navigation.internal.qm.k[7];
        // bf supplies state.b() to i_2.e as the child's first property.
        childProperties[0] = com.google.android.libraries.navigation.internal.qi.i_2.e(bf.a);
        childProperties[1] = iconSize;
        childProperties[2] = ca_2.a(layoutGravity, Integer.valueOf(17));
        // The same bc_2 flag is paired with an ar.a_2.H background for the child and with the
        // shared default background.
        childProperties[3] = ca_2.a(selector,
                ca_2.a(backgroundProperty,
                com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.H)),
                defaultBackgroundBinding);
        com.google.android.libraries.navigation.internal.qr.l_2 contentDescription = com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.s.h_2.J);
        childProperties[4] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.CONTENT_DESCRIPTION, contentDescription);
        // The icon source also goes through bc_2, with the nested iconSrc and fallbackIconSrc as
        // its two further arguments.
        childProperties[5] = ca_2.a(selector, iconSrc, fallbackIconSrc);
        Integer viewId = com.google.android.libraries.navigation.internal.fo.c_2.t;
        // The child's ID is the fixed fo.c_2.t value, the same for every state.
        childProperties[6] = ca_2.a(com.google.android.libraries.navigation.internal.qi.b_2.ID, viewId);
        properties[4] = com.google.android.libraries.navigation.internal.qi.i_2.b(childProperties);
        return com.google.android.libraries.navigation.internal.qi.i_2.a(properties);
    }

    /**
     * state.g() picks s.b_2.u when true and ar.a_2.y when false; each is wrapped by qr.a_2.b and
     * passed with fo.d.k to qr.a_2.a. az feeds the result into plainIconSrc.
     */
    public static Object d(com.google.android.libraries.navigation.internal.gf.g_2 state) {
        if (state.g()) {
            return com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.fo.d.k,
                    com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.s.b_2.u));
        }
        return com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.fo.d.k,
                com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.y));
    }

    /**
     * Makes the same g() choice as d(), but each value is combined with ar.a_2.s through h_2.a
     * first, so g()=false gives h_2.a of ar.a_2.y and ar.a_2.s. bi_2 feeds the result into
     * dayNightIconSrc.
     */
    public static Object c(com.google.android.libraries.navigation.internal.gf.g_2 state) {
        if (state.g()) {
            return com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.fo.d.k,
                    com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.s.b_2.u),
                    com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.s)));
        }
        return com.google.android.libraries.navigation.internal.qr.a_2.a(com.google.android.libraries.navigation.internal.fo.d.k,
                com.google.android.libraries.navigation.internal.bh.h_2.a(com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.y),
                com.google.android.libraries.navigation.internal.qr.a_2.b(com.google.android.libraries.navigation.internal.ar.a_2.s)));
    }

    /**
     * Identical to b(), returning state.c(); be_2 calls this one for the icon size, so size and
     * source both read c().
     */
    public static Boolean a(com.google.android.libraries.navigation.internal.gf.g_2 state) {
        return state.c();
    }
}
