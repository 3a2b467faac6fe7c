/*
 * Builds the card model for one route leg. The static factory at the lower `a` overload reads the
 * leg's subtext, icons and notice list and hands them to a `b_2` factory, which reaches the
 * constructor. The constructor stores the display values and derives a travel mode from the leg's
 * `a` message. From that mode and the leg's destination flag it picks two precomputed `aq` styles,
 * and from an optional position it formats three strings. After construction the getters only
 * return stored or constant values, except the slot-based `a(at)` and the click handler.
 */
package com.google.android.libraries.navigation.internal.dx;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.clientinfo.ai_2;
import com.google.android.libraries.navigation.internal.routing2.ab_2;
import com.google.android.libraries.navigation.internal.routing2.aw;
import com.google.android.libraries.navigation.internal.routing2.cc_2;
import com.google.android.libraries.navigation.internal.aey.u_2;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.flags.q_2;
import com.google.android.libraries.navigation.internal.navconfig2.fq;
import com.google.android.libraries.navigation.internal.bikesharing.s_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.routing3.az;
import com.google.android.libraries.navigation.internal.routing3.p_2;
import com.google.android.libraries.navigation.internal.trip.t_2;
import com.google.android.libraries.navigation.internal.lc.v_2;
import com.google.android.libraries.navigation.internal.timeformat.j_2;
import com.google.android.libraries.navigation.internal.impression.aq;
import com.google.android.libraries.navigation.internal.curvular.al_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.drawing.w_2;
import com.google.android.libraries.navigation.internal.drawing.y_2;

import java.util.List;

public class c_2 implements com.google.android.libraries.navigation.internal.dw.d {
    private final String b;
    private final CharSequence c;
    private final Runnable i;
    private final CharSequence d_3;
    private final CharSequence e_3;
    private final w_2 f;
    private final w_2 g;
    private final List<com.google.android.libraries.navigation.internal.dw.e> h;
    private boolean t;
    private boolean u;
    private com.google.android.libraries.navigation.internal.bu.c_2 j;
    private final CharSequence q;
    private final CharSequence r;
    private final CharSequence s;
    private final aq l;
    private final cc_2 o;
    private final aq w;

    private fq.a_2 v;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ly.a_2> m;
    private final az a;
    private final an_2 n;
    private boolean k;


    /**
     * Field order matters only for `o`: it is read from `routeLeg2.a` before the mode is derived,
     * and the two style fields need that mode.
     */
    public c_2(Context context, al_2 updater, com.google.android.libraries.navigation.internal.lq.b_2 durationFormatter,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ly.a_2> onClickProvider,
            j_2 textJoiner,
            az routeLeg2, an_2 routeLeg,
            String headline, CharSequence subtitle, CharSequence secondaryText, CharSequence subtext,
            w_2 primaryImage, w_2 secondaryImage,
            List<com.google.android.libraries.navigation.internal.dw.e> items,
            com.google.android.libraries.navigation.internal.cl.h_2 docklessResultParser,
            g_2 transitCardBuilder,
            boolean highlighted,
            Runnable clickAction,
                     com.google.android.libraries.navigation.internal.gn.a_2 farGlowProvider,
                     com.google.android.libraries.navigation.internal.gn.a_2.b_2 arrowVariants,
                     com.google.android.libraries.navigation.internal.js.h_2 navigationContext, Integer position,
                     boolean expanded, boolean highlighted2, boolean recyclable, boolean overridesSubtitle) {
        this.a = routeLeg2; this.n = routeLeg;
        this.b = headline; this.c = subtitle; this.d_3 = secondaryText;
        this.e_3 = subtext; this.f = primaryImage;
        this.g = secondaryImage; this.h = items;

        a(routeLeg2, context, textJoiner, durationFormatter, overridesSubtitle);
        a(routeLeg2, routeLeg, docklessResultParser, transitCardBuilder);
        this.i = clickAction;
        this.m = onClickProvider;
        this.o = routeLeg2.a;
        this.k = false; this.j = null; this.v = null;
        this.t = highlighted2;
        this.u = recyclable;

        u_2 mode;
        // The low bit of `o.b` gates reading `o.c`. If `u_2.a` returns null for an unknown code,
        // the mode becomes `DRIVE`. If `o` is null or the bit is clear, the mode stays null, and
        // each slot helper below maps null to its default branch.
        if (this.o != null && (this.o.b & 1) != 0) {
            mode = u_2.a(this.o.c);
            if (mode == null) mode = u_2.DRIVE;
        } else {
            mode = null;
        }
        // `l` depends on whether the leg is a destination as well as on the mode. `w` depends only
        // on whether the mode is `BICYCLE`.
        this.l = a(routeLeg2, mode, headline);
        this.w = a(mode, headline);

        // When a subtext exists, `r` consumes the given position and `q`/`s` use the next one. For
        // example, position 3 with a subtext formats `r` with 3 and `q` with 4. Position 3 without
        // a subtext formats `q` with 3 and leaves `r` null.
        if (position != null) {
            Integer displayIndex = position;
            if (subtext != null) {
                this.r = context.getString(
                        com.google.android.libraries.navigation.internal.dp.e.a,
                        position, subtext);
                displayIndex = position + 1;
            } else {
                this.r = null;
            }
            this.q = context.getString(
                    com.google.android.libraries.navigation.internal.dp.e.c, displayIndex, subtitle);
            // An expanded card formats resource `d` with the subtitle. A collapsed one formats
            // resource `e` with the index, for example 4 in the case above.
            if (expanded) {
                this.s = context.getString(
                        com.google.android.libraries.navigation.internal.dp.e.d, subtitle);
            } else {
                this.s = context.getString(
                    com.google.android.libraries.navigation.internal.dp.e.e, displayIndex);
            }
        } else {
            // With no position, `q` is the raw subtitle, `r` wraps the subtext in resource `B`
            // only if it is non-null, and `s` stays null.
            this.q = subtitle;
            this.r = subtext == null ? null
                    : context.getString(com.google.android.libraries.navigation.internal.dp.e.B, subtext);
            this.s = null;
        }
    }

    /**
     * Forwards `instructionsEnabled` as `compactLabel` and fixes the remaining arguments: null
     * glow and arrow providers, `expanded` true and `withDetails` false.
     */
    public static c_2 a(b_2 factory, g_2 transitCardBuilder,
                                         az routeLeg2, an_2 routeLeg,
                                         String headline,
                                         com.google.android.libraries.navigation.internal.lq.b_2 durationFormatter,
                                         ab_2.a_2 regionType,
                                         com.google.android.libraries.navigation.internal.db.a_2 visualElements,
                                         boolean highlighted,
                                         Runnable clickAction, boolean instructionsEnabled, Integer position) {
        return a(factory, transitCardBuilder, routeLeg2, routeLeg, headline,
                durationFormatter, regionType, visualElements, highlighted, clickAction,
                instructionsEnabled, position, null, null, true, false);
    }

    /**
     * Slot for non-destination legs. Ordinal 1 selects `q_2.ae`; null and every other ordinal
     * select `q_2.ag`. The result depends on `u_2`'s declaration order.
     */
    private static ai_2.a_2 b(u_2 mode) {
        if (mode == null) return q_2.ag;
        switch (mode.ordinal()) {
            case 1: return q_2.ae;
            default: return q_2.ag;
        }
    }

    public static c_2 a(b_2 factory, g_2 transitCardBuilder,
                                                    az routeLeg2, an_2 routeLeg,
                                                    String headline,
                                                    com.google.android.libraries.navigation.internal.lq.b_2 durationFormatter,
                                                    ab_2.a_2 regionType,
                                                    com.google.android.libraries.navigation.internal.db.a_2 visualElements,
                                                    boolean highlighted, Runnable clickAction,
                                                    boolean compactLabel, Integer position,
                                                    com.google.android.libraries.navigation.internal.gn.a_2 farGlowProvider,
                                                    com.google.android.libraries.navigation.internal.gn.a_2.b_2 arrowVariants,
                                                    boolean expanded, boolean withDetails) {
        // Subtext precedence is the leg's `J` string, then a formatted duration when `l` is
        // positive. When `l` is zero or negative and `J` is null, the subtext stays null.
        String subtext = routeLeg2.J;
        if (subtext == null && routeLeg2.l > 0) {
            subtext = durationFormatter.a(routeLeg2.l, regionType, true, true);
        }
        // Both images come from the same leg. The variant flag changes only the tint of the
        // locally derived fallback icon.
        w_2 primary = a(routeLeg2, visualElements, false);
        w_2 secondary = a(routeLeg2, visualElements, true);
        // With `compactLabel` the notice list is empty. Otherwise each entry of `routeLeg2.B`
        // becomes a `d` card, and a fresh `dt.b_2` serves as the shared click handler.
        dq<com.google.android.libraries.navigation.internal.dw.e> collection = compactLabel ? dq.h()
                : d.a(transitCardBuilder, com.google.android.libraries.navigation.internal.ck.g_2.a(routeLeg2.B),
                        new com.google.android.libraries.navigation.internal.dt.b_2());
        // The second-to-last boolean passed is true exactly when the leg's `d` equals
        // `DESTINATION`.
        return factory.a(routeLeg2, routeLeg, headline, routeLeg2.H, routeLeg2.p, routeLeg2.s,
                subtext, primary, secondary, collection, highlighted, clickAction,
                farGlowProvider, arrowVariants, position,
                routeLeg2.d == com.google.android.libraries.navigation.internal.abu.b_2.DESTINATION, expanded, withDetails,
                false);
    }

    /**
     * Returns a notice card only when all four conditions hold: `routeLeg` is non-null, the leg is
     * a destination, `routeLeg.c` classifies as `DOCKLESS_BIKESHARING`, and the parser returns
     * non-null. Because `&&` short-circuits, the parser runs only after the first three pass. In
     * every other case the result is null.
     */
    private static d a(az routeLeg2, an_2 routeLeg,
                                            com.google.android.libraries.navigation.internal.cl.h_2 docklessResultParser,
                                            g_2 transitCardBuilder) {
        s_2 result;
        String text;
        if (routeLeg != null && routeLeg2.d == com.google.android.libraries.navigation.internal.abu.b_2.DESTINATION
                && com.google.android.libraries.navigation.internal.dd.q_2.a(routeLeg.c) == p_2.DOCKLESS_BIKESHARING
                && (result = docklessResultParser.a(routeLeg.c)) != null) {
            text = result.h();
        } else {
            text = null;
        }
        if (text != null) {
            // Informational notice carrying the dockless bikeshare text.
            ap_2.b_2 builder = (aw.b_2) aw.a.q();
            aw.d type = aw.d.INFORMATION;
            if (!builder.b.B()) {
                builder.r();
            }
            ap_2 instance = builder.b;
            aw message = (aw) instance;
            message.f = type.e;
            message.b |= 4;
            if (!instance.B()) {
                builder.r();
            }
            aw updated = (aw) builder.b;
            updated.b |= 0x10;
            updated.h = text;
            // Wraps the built message in a `ck.g_2` and uses the same `false, 0` arguments that
            // `d.a` passes for each card.
            return transitCardBuilder.a(
                    com.google.android.libraries.navigation.internal.ck.g_2.a((aw) builder.p(), null), false, 0,
                    null, null);
        }
        return null;
    }


    /**
     * Combines the primary and secondary images through `bh.h_2.a` on every call rather than
     * caching the result.
     */
    @Override
    public w_2 e() {
        return com.google.android.libraries.navigation.internal.bh.h_2.a(f, g);
    }

    @Override
    public CharSequence l() {
        return c;
    }

    @Override
    public CharSequence j() {
        return d_3;
    }

    @Override
    public CharSequence i() {
        return e_3;
    }

    @Override
    public com.google.android.libraries.navigation.internal.bu.c_2 b() {
        return null;
    }

    @Override
    public Boolean g() {
        return Boolean.FALSE;
    }

    /**
     * A present slot yields a fresh style built from that slot and the headline. An absent one
     * returns the precomputed `w`.
     */
    @Override
    public aq a(at<ai_2.a_2> slotIndex) {
        if (slotIndex.c()) return a(slotIndex.a(), this.b);
        return w;
    }

    /**
     * Sets the builder's slot field `d` before applying the label and building.
     */
    private static aq a(ai_2.a_2 slot, String label) {
        aq.a_2 routeStyleBuilder = aq.a();
        routeStyleBuilder.d = slot;
        return routeStyleBuilder.a(label).a();
    }

    /**
     * `BICYCLE` selects `agj.e.L`. Null and every other mode select `agj.j_2.P`.
     */
    private static aq a(u_2 mode, String label) {
        return a(mode == u_2.BICYCLE ? com.google.android.libraries.navigation.internal.agj.e.L
                : com.google.android.libraries.navigation.internal.agj.j_2.P, label);
    }

    /**
     * Destination legs take their slot from `a(u_2)` (`ad`/`af`); all other legs take it from
     * `b(u_2)` (`ae`/`ag`).
     */
    private static aq a(az routeLeg2, u_2 mode, String label) {
        if (a(routeLeg2)) {
            return a(a(mode), label);
        }
        return a(b(mode), label);
    }

    /**
     * Reports true exactly when a click action was supplied.
     */
    @Override
    public Boolean a() {
        return this.i != null;
    }

    /**
     * Runs the stored action if there is one and returns `cq.b_2.a` either way.
     */
    @Override
    public cq.b_2 a(com.google.android.libraries.navigation.internal.ms.d clickEvent) {
        Runnable runnable = i;
        if (runnable != null) runnable.run();
        return cq.b_2.a;
    }

    /**
     * When the leg names an icon in `I`, the provider looks it up and a null lookup falls back to
     * `y_2.a()`; that image is returned untinted. Without `I`, an icon derived from the leg by
     * `cy.b_2.d` is tinted according to `variant`.
     */
    private static w_2 a(az leg, com.google.android.libraries.navigation.internal.db.a_2 provider, boolean variant) {
        com.google.android.libraries.navigation.internal.aae.az.a(provider);
        String icon = leg.I;
        if (icon != null) {
            w_2 fromServer = provider.a(icon,
                    com.google.android.libraries.navigation.internal.db.a_2.c_2.TRANSIT_AUTO, v_2.a);
            return fromServer == null ? y_2.a() : fromServer;
        }
        w_2 fallback = com.google.android.libraries.navigation.internal.cy.a_2.a(
                com.google.android.libraries.navigation.internal.cy.b_2.d(leg));
        return a(fallback, variant);
    }

    /**
     * True applies color `s.b_2.i` and false applies `s.b_2.A`, both through `qr.a_2.b`.
     */
    private static w_2 a(w_2 icon, boolean highlighted) {
        return com.google.android.libraries.navigation.internal.qr.a_2.b(icon,
                com.google.android.libraries.navigation.internal.qr.a_2.b(highlighted
                        ? com.google.android.libraries.navigation.internal.s.b_2.i
                        : com.google.android.libraries.navigation.internal.s.b_2.A));
    }

    /**
     * Destination counterpart of `b`: ordinal 1 selects `q_2.ad`, and null or any other ordinal
     * selects `q_2.af`.
     */
    private static ai_2.a_2 a(u_2 mode) {
        if (mode == null) return q_2.af;
        switch (mode.ordinal()) {
            case 1: return q_2.ad;
            default: return q_2.af;
        }
    }

    @Override
    public Boolean f() {
        return a(a);
    }

    @Override
    public CharSequence m() {
        return this.s;
    }

    private static Boolean a(az routeLeg2) {
        return Boolean.valueOf(routeLeg2.d == com.google.android.libraries.navigation.internal.abu.b_2.DESTINATION);
    }

    @Override
    public CharSequence h() {
        return this.r;
    }

    @Override
    public CharSequence k() {
        return this.q;
    }

    @Override
    public List<com.google.android.libraries.navigation.internal.dw.e> n() {
        return this.h;
    }

    @Override
    public boolean o() {
        return false;
    }

    @Override
    public boolean p() {
        return this.t;
    }

    /**
     * Yields null for destination legs or when `hideLabel` is set. Otherwise it builds text from
     * the leg's `a` message through `t_2.a`.
     */
    private static CharSequence a(az routeLeg2, Context context, j_2 textJoiner,
            com.google.android.libraries.navigation.internal.lq.b_2 durationFormatter, boolean hideLabel) {
        return (routeLeg2.d.equals(com.google.android.libraries.navigation.internal.abu.b_2.DESTINATION) || hideLabel)
                ? null
                : t_2.a(context, textJoiner, durationFormatter, routeLeg2.a);
    }

    public void a(boolean selected) {
    }

    @Override
    public cq.b_2 d() {
        return cq.b_2.a;
    }

    @Override
    public aq c() {
        return this.l;
    }
}
