/*
 * Holds the display state for one route step and answers the view's getters from it. The
 * constructor stores the collaborators and marks the step as current when it is the very object
 * the state reports as current. It then picks the icon specs and builds the focus-dependent piece
 * H through a(boolean). Current steps take their distance and secondary text from the state via
 * a(gq.a_2), which later events call again. Other steps format their distance once from the step
 * itself. Text and flags are recomputed whenever focus or state changes, and a snapshot is stored
 * in R when a visible flag changes.
 */
package com.google.android.libraries.navigation.internal.gs;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.aae.cj_2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.routing2.ab_2;
import com.google.android.libraries.navigation.internal.routing3.az;
import com.google.android.libraries.navigation.internal.routing3.bk_2;
import com.google.android.libraries.navigation.internal.curvular.cq;
import com.google.android.libraries.navigation.internal.drawing.n_2;
import com.google.android.libraries.navigation.internal.drawing.z_2;

import java.util.List;
import java.util.concurrent.Callable;

public class a_2 implements com.google.android.libraries.navigation.internal.gt.b_2, com.google.android.libraries.navigation.internal.tn.a_2.f_2 {
    /**
     * Styled distance text built by P() from the latest remaining distance; m() treats it as
     * present only when non-empty, and M() and a(boolean) depend on that.
     */
    private CharSequence F;
    /**
     * Plain form of the same distance, from k.a(meters, region, true, false); M() puts it in front
     * of the step's q text.
     */
    private CharSequence G;
    private com.google.android.apps.gmm.navigation.ui.guidednav.views.c_2 H;
    /**
     * Current focus; a(boolean) compares against it so H is rebuilt only when focus actually
     * flips.
     */
    private boolean L;
    private boolean Q;
    private final Context a;
    private final az u;
    private final com.google.android.libraries.navigation.internal.gp.d x;
    private final com.google.android.libraries.navigation.internal.lq.b_2 k;
    private final com.google.android.libraries.navigation.internal.gt.b_2.b_3 m;
    /**
     * Fixed at construction: true only when this step is the state's current step, which decides
     * whether event updates apply.
     */
    private final boolean n;
    private final a_3 w;
    private final com.google.android.libraries.navigation.internal.gt.b_2.a_2 b;
    private final com.google.android.libraries.navigation.internal.gt.b_2.c_2 c;
    private final com.google.android.libraries.navigation.internal.gt.b_2.d d;
    private final com.google.android.libraries.navigation.internal.gn.a_2 q;
    private final com.google.android.apps.gmm.navigation.ui.guidednav.views.k v;
    private final com.google.android.libraries.navigation.internal.gn.a_2.c_2 f;
    private final com.google.android.libraries.navigation.internal.gn.a_2.c_2 g;
    private final com.google.android.libraries.navigation.internal.gn.a_2.c_2 h;
    private final com.google.android.libraries.navigation.internal.gn.a_2.c_2 i;
    private final int s;
    private final Callable<Boolean> l;
    private final boolean o;
    private final boolean t;
    /**
     * Run on every callback delivered to a(tn.a_2), whatever the argument.
     */
    private final Runnable e;
    private final boolean A;
    private final com.google.android.libraries.navigation.internal.js.h_2 C;
    /**
     * Step index, added unchanged to the layout value returned by a(int, boolean, boolean).
     */
    private final int D;
    /**
     * Icon spec taken from the step after this one, non-null only for a current step that passes
     * bk_2.d and has a following step.
     */
    private final com.google.android.libraries.navigation.internal.cy.b_2.a_2 y;
    /**
     * Icon spec for this step itself; r() and n() read it.
     */
    private final com.google.android.libraries.navigation.internal.cy.b_2.a_2 r;
    /**
     * Latest value of state.m.i.c(); replaced on each event for a current step, so P() and Q() use
     * fresh distances.
     */
    private com.google.android.libraries.navigation.internal.ui.a_2 M;
    private final com.google.android.libraries.navigation.internal.dx.c_2 j;
    private final boolean B;
    private final boolean z;
    /**
     * Set from shouldReroute; while true, a(az, boolean, boolean) returns false, so N and
     * therefore y() and A() are false.
     */
    private boolean P;
    /**
     * Copied from the last event's p flag; stays false for steps that are not current, which keeps
     * A() false for them.
     */
    private boolean O;
    private CharSequence J;
    private CharSequence K;
    private CharSequence I;
    private boolean N;
    /**
     * Starts as the next model passed in and is replaced by a snapshot in a(gq.a_2) when y(), A()
     * or p() changes.
     */
    private com.google.android.libraries.navigation.internal.gt.b_2 R;
    private final boolean E;
    private boolean S;

    public a_2(
            Context context,
            com.google.android.libraries.navigation.internal.gp.d textFormatter,
            com.google.android.libraries.navigation.internal.lq.b_2 formatter,
            com.google.android.libraries.navigation.internal.db.a_2 db,
            a_3 textConfig,
            com.google.android.libraries.navigation.internal.gt.b_2.a_2 headerFactory,
            com.google.android.libraries.navigation.internal.gt.b_2.c_2 contentFactory,
            com.google.android.libraries.navigation.internal.gt.b_2.d iconProvider,
            com.google.android.libraries.navigation.internal.gn.a_2 viewConfig,
            com.google.android.libraries.navigation.internal.gn.a_2.b_2 listener,
            boolean flag,
            com.google.android.libraries.navigation.internal.dx.b_2 directionsStepViewModelImplFactory,
            com.google.android.libraries.navigation.internal.js.h_2 navState,
            com.google.android.libraries.navigation.internal.dx.g_2 directionsProvider,
            az step,
            com.google.android.libraries.navigation.internal.gq.a_2 state,
            com.google.android.libraries.navigation.internal.gt.b_2.b_3 nsmListener,
            boolean isFocused,
            Callable<Boolean> overviewCallable,
            boolean nightListener,
            boolean shouldShowIncidentsListener,
            com.google.android.libraries.navigation.internal.gt.b_2 next,
            Runnable alternateRouter,
            Runnable listenerInstance,
            boolean paddingListener,
            boolean shouldReroute,
            boolean isBeingAnimated,
            int stepIndex
    ) {
        this.a = context;
        this.u = step;
        this.x = textFormatter;
        this.k = formatter;
        this.m = nsmListener;
        // Uses reference equality, so an equal but distinct step object does not count as current.
        boolean isCurrentStep = step == state.m.i.c().b;
        this.n = isCurrentStep;
        this.w = textConfig;
        this.b = headerFactory;
        this.c = contentFactory;
        this.d = iconProvider;
        this.q = viewConfig;
        this.v = new com.google.android.apps.gmm.navigation.ui.guidednav.views.k(step, textFormatter);
        // Four variants: b(...) for f and g, a(...) for h and i, each unfocused then focused; O()
        // picks one from focus and z().
        this.f = listener.b(false, isCurrentStep);
        this.g = listener.b(true, isCurrentStep);
        this.h = listener.a(false, isCurrentStep);
        this.i = listener.a(true, isCurrentStep);
        this.s = listener.a;
        this.l = overviewCallable;
        this.o = nightListener;
        this.t = shouldShowIncidentsListener;
        this.e = listenerInstance;
        this.A = paddingListener;
        this.C = navState;
        this.D = stepIndex;
        // This flag selects which check and builder pair from cy.b_2 produces both y and r: f/c
        // when set, e/a otherwise.
        boolean useAltSpec = navState.A().m;
        this.y = b(useAltSpec);
        com.google.android.libraries.navigation.internal.dx.c_2 directions = null;
        if (useAltSpec) {
            this.r = com.google.android.libraries.navigation.internal.cy.b_2.f(step) ? com.google.android.libraries.navigation.internal.cy.b_2.c(step) : null;
        } else {
            this.r = com.google.android.libraries.navigation.internal.cy.b_2.e(step) ? com.google.android.libraries.navigation.internal.cy.b_2.a(step) : null;
        }
        this.M = state.m.i.c();
        String currentRouteName = this.M.a.w();
        ab_2.a_2 district = this.M.a.D;
        // Without a factory, j stays null and e() returns null; directionsProvider only has to be
        // present when the factory is given.
        if (directionsStepViewModelImplFactory != null) {
            directions = com.google.android.libraries.navigation.internal.dx.c_2.a(directionsStepViewModelImplFactory,
                    com.google.android.libraries.navigation.internal.aae.az.a(directionsProvider,
                    "Should be set if directionsStepViewModelImplFactory is"), step, this.M.a, currentRouteName, formatter,
                    district, db, isFocused, alternateRouter, false, null);
        }
        this.j = directions;
        this.B = isBeingAnimated;

        // Called while L is still false and H null, so it always builds H; D() and m() are still
        // false here, so no text is built yet.
        a(isFocused);
        this.z = flag;
        // P must be set before the branch below, because a(state) reaches a(az, boolean, boolean),
        // which reads it.
        this.P = shouldReroute;

        // Non-current steps clear the secondary text and compute N without the per-step check
        // (checkStep false), so N is true unless P or Q is set.
        if (isCurrentStep) {
            a(state);
        } else {
            O = false;
            J = null;
            K = null;
            I = null;

            N = a(step, M.c, false);
            P();
        }

        this.R = next;
        // True only for a current step in a state whose c() holds and whose next model reports p()
        // as true.
        this.E = state.c() && isCurrentStep && next != null && next.p();
        this.S = true;
    }

    private final void P() {
        com.google.android.libraries.navigation.internal.ui.a_2 mode = this.M;
        ab_2.a_2 regionType = mode.a.D;
        // Example: for a current step with M.d of 850, F and G describe 850; for any other step
        // they describe u.l, the step's own length.
        int remainingMeters = this.n ? mode.d : this.u.l;
        F = a(remainingMeters, regionType, this.w, this.k, this.L, this.B, this.h(), Boolean.valueOf(n), a);
        G = this.k.a(remainingMeters, regionType, true, false);
    }

    private final void Q() {
        CharSequence formatted = a(a, x, u, w, L, B);
        CharSequence formatted2 = a(a, k, x, u, M, w, L, B);
        I = TextUtils.concat(formatted, " ", formatted2);
        J = formatted;
        K = formatted2;
    }

    /**
     * The header factory's offset for the current footer, bar, current-step and focus state, plus
     * progress; for example a factory value of 40 with progress 10 gives 50.
     */
    private final int b(int progress, boolean footerIsVisible, boolean barsAreHidden) {
        return this.f().a(footerIsVisible, barsAreHidden, q(), E()) + progress;
    }

    @Override
    public Boolean A() {
        // Since y() already fails when N is false or D() is true, and A() demands N and !D(), A()
        // can be true only when H.a is null.
        return this.y != null && this.O && this.N && !this.D() && !this.y() && !this.u();
    }

    @Override
    public CharSequence K() {
        return this.u.s;
    }

    @Override
    public String L() {
        az stepAfter = this.u.O;
        // Empty when there is no following step; otherwise string resource Q formatted with that
        // step's q text.
        return stepAfter != null ? this.a.getString(com.google.android.libraries.navigation.internal.fo.g_2.Q, stepAfter.q) : "";
    }

    @Override
    public String M() {
        // When distance text exists, G is prepended to the step text through an lq.c_2 builder;
        // otherwise the bare q text is returned.
        if (this.m()) {
            return new com.google.android.libraries.navigation.internal.lq.c_2(a).a(this.G()).a(this.u.q).toString();
        }

        return this.u.q;
    }

    @Override
    public String N() {
        return this.u.p.toString();
    }

    @Override
    public int a(int progress, boolean footerIsVisible, boolean barsAreHidden) {
        return this.D + this.b(progress, footerIsVisible, barsAreHidden);
    }

    @Override
    public cq.b_2 l() {
        // Passes this step to the listener m and always returns cq.b_2.a.
        this.m.a(this.u);
        return cq.b_2.a;
    }

    @Override
    public Boolean r() {
        com.google.android.libraries.navigation.internal.cy.b_2.a_2 iconSpec = this.r;
        // False when no icon spec was found for this step.
        return iconSpec != null && iconSpec.a == com.google.android.libraries.navigation.internal.abu.b_2.DESTINATION;
    }

    @Override
    public Boolean v() {
        // Any exception from the callable is reported as TRUE instead of being thrown.
        try {
            return this.l.call();
        } catch (Exception e) {
            return Boolean.TRUE;
        }
    }

    private final com.google.android.libraries.navigation.internal.cy.b_2.a_2 b(boolean useAltSpec) {
        az step = this.u;
        az stepAfter = step.O;
        // The spec is derived from the step after this one, not from this step.
        if (this.n && bk_2.d(step) && stepAfter != null) {
            return useAltSpec ? b(stepAfter) : a(stepAfter);
        }
        return null;
    }

    @Override
    public int a() {
        return this.D;
    }

    private static com.google.android.libraries.navigation.internal.cy.b_2.a_2 a(az info) {
        return com.google.android.libraries.navigation.internal.cy.b_2.e(info) ? com.google.android.libraries.navigation.internal.cy.b_2.a(info) : null;
    }

    /**
     * Unfocused text uses b. Focused text uses c unless the override is enabled and g is set, and
     * a_3 always leaves g null. With panel, isCurrentStep and context all given, the panel's
     * colours and sizes are used; otherwise config values are used.
     */
    public static CharSequence a(int distance, ab_2.a_2 regionType, a_3 textConfig,
            com.google.android.libraries.navigation.internal.lq.b_2 formatter, boolean focused, boolean overrideEnabled,
            com.google.android.libraries.navigation.internal.gt.b_2.d panel, Boolean isCurrentStep, Context context) {
        com.google.android.libraries.navigation.internal.lq.j_2.c_2 valueStyle = new com.google.android.libraries.navigation.internal.lq.j_2.c_2();
        com.google.android.libraries.navigation.internal.lq.j_2.c_2 unitStyle = new com.google.android.libraries.navigation.internal.lq.j_2.c_2();
        int textColor;
        if (focused) {
            if (overrideEnabled) {
                Integer override = textConfig.g;
                if (override != null) {
                    textColor = override;
                } else {
                    textColor = textConfig.c;
                }
            } else {
                textColor = textConfig.c;
            }
        } else {
            textColor = textConfig.b;
        }
        com.google.android.libraries.navigation.internal.lq.j_2.c_2 finalUnitStyle;
        if (panel != null && isCurrentStep != null && context != null) {
            n_2 valueColorSource = panel.b(isCurrentStep.booleanValue());
            Float relativeSize = null;
            Integer valueColor;
            if (valueColorSource != null) {
                valueColor = valueColorSource.b(context);
            } else {
                valueColor = null;
            }
            n_2 unitColorSource = panel.a(isCurrentStep.booleanValue());
            Integer unitColor;
            if (unitColorSource != null) {
                unitColor = unitColorSource.b(context);
            } else {
                unitColor = null;
            }
            if (unitColor == null) {
                unitColor = textColor;
            }
            z_2 valueSizeSource = panel.b();
            Float valueSize;
            if (valueSizeSource != null) {
                valueSize = valueSizeSource.a(context);
            } else {
                valueSize = null;
            }
            z_2 unitSizeSource = panel.a();
            Float unitSize;
            if (unitSizeSource != null) {
                unitSize = unitSizeSource.a(context);
            } else {
                unitSize = null;
            }
            // Example: unit size 12 and value size 20 give a relative size of 0.6; a missing or
            // non-positive value size falls back to textConfig.d.
            if (unitSize != null && valueSize != null && valueSize > 0.0F) {
                relativeSize = unitSize / valueSize;
            }
            if (relativeSize == null) {
                relativeSize = textConfig.d;
            }
            if (textConfig.a) {
                valueStyle = valueStyle.a();
            }
            if (valueColor != null) {
                valueStyle = valueStyle.b(valueColor.intValue());
            }
            // The unit colour falls back to textColor when the panel gives none, while the value
            // colour is applied only when the panel supplies one.
            finalUnitStyle = unitStyle.a(relativeSize.floatValue()).b(unitColor.intValue());
        } else {
            if (textConfig.a) {
                valueStyle = valueStyle.a();
            }
            finalUnitStyle = unitStyle.a(textConfig.d).b(textColor);
        }
        return com.google.android.libraries.navigation.internal.gp.c_2.a(distance, regionType, formatter, valueStyle, finalUnitStyle);
    }

    @Override
    public com.google.android.libraries.navigation.internal.cy.b_2.a_2 b() {
        return this.r;
    }

    private static com.google.android.libraries.navigation.internal.cy.b_2.a_2 b(az info) {
        return com.google.android.libraries.navigation.internal.cy.b_2.f(info) ? com.google.android.libraries.navigation.internal.cy.b_2.c(info) : null;
    }

    public static CharSequence a(Context context, com.google.android.libraries.navigation.internal.gp.d textFormatter, az step,
            a_3 textConfig, boolean focused, boolean overrideEnabled) {
        boolean bold = textConfig.a;
        int textColor;
        if (focused) {
            if (overrideEnabled) {
                Integer override = textConfig.g;
                if (override != null) {
                    textColor = override;
                } else {
                    textColor = textConfig.c;
                }
            } else {
                textColor = textConfig.c;
            }
        } else {
            textColor = textConfig.b;
        }
        // The formatter writes into result, and the first entry of result.a becomes the returned
        // text.
        com.google.android.libraries.navigation.internal.gp.a_2 result = com.google.android.libraries.navigation.internal.gp.a_2.a(context,
                bold, textColor, textConfig.e, 1.0F, textConfig.f);
        textFormatter.a(bk_2.a(step), true, null, result);
        return (CharSequence) dq.a(result.a).get(0);
    }

    public static CharSequence a(Context context, com.google.android.libraries.navigation.internal.lq.b_2 formatter,
            com.google.android.libraries.navigation.internal.gp.d textFormatter, az step,
            com.google.android.libraries.navigation.internal.ui.a_2 mode, a_3 textConfig, boolean focused,
            boolean overrideEnabled) {
        boolean bold = textConfig.a;
        int textColor;
        if (focused) {
            if (overrideEnabled) {
                Integer override = textConfig.g;
                if (override != null) {
                    textColor = override;
                } else {
                    textColor = textConfig.c;
                }
            } else {
                textColor = textConfig.c;
            }
        } else {
            textColor = textConfig.b;
        }
        float firstScale = textConfig.e;
        float secondScale = textConfig.f;
        // With j and k null from the a_3 constructor, this offset is always -1.
        int offset = textConfig.a(focused, overrideEnabled);
        com.google.android.libraries.navigation.internal.jk.a_2 formatterReference = com.google.android.libraries.navigation.internal.jk.a_2.a(cj_2.a(formatter));
        ab_2.a_2 regionType = mode.a.D;
        com.google.android.libraries.navigation.internal.gp.a_2 result = new com.google.android.libraries.navigation.internal.gp.a_2(context,
                1, 1, -1, true, null, bold, textColor, firstScale, 1.0F, secondScale, offset, formatterReference, regionType);
        // Formats using the mode's remaining distance d, so the text follows the latest M passed
        // in.
        textFormatter.a(step, mode.d, null, result);
        return (CharSequence) dq.a(result.a).get(0);
    }

    @Override
    public void a(com.google.android.libraries.navigation.internal.tn.a_2 ignored) {
        this.e.run();
    }

    @Override
    public void a(boolean focused) {
        // Rebuilds only on a focus change or on the first call, when H is still null.
        if (this.L != focused || this.H == null) {
            this.L = focused;
            // A list from the step is passed only when bk_2.c(u) holds; otherwise H gets null.
            List list = bk_2.c(u) ? u.D : null;
            H = new com.google.android.apps.gmm.navigation.ui.guidednav.views.c_2(list, q, O(), s);
            com.google.android.libraries.navigation.internal.dx.c_2 directions = j;
            if (directions != null) {
                directions.a(L);
            }
            // Existing text is rebuilt so its colours match the new focus; text that is absent
            // stays absent.
            if (this.D()) {
                Q();
            }
            if (this.m()) {
                P();
            }
        }
    }

    public void a(com.google.android.libraries.navigation.internal.gq.a_2 event) {
        // O is updated for every step, but text and flags below change only for a current step
        // whose event carries a route.
        this.O = event.p;
        com.google.android.libraries.navigation.internal.vp.h_2 route = event.m;

        if (this.n && route != null) {
            // M must be replaced before P() and Q() so both format the new remaining distance.
            M = route.i.c();
            P();

            // Snapshot of the values before this update, used to detect visible changes.
            com.google.android.libraries.navigation.internal.gt.b_2 newState = new i_2(this);
            boolean showingSecondaryText = this.O && route.b();
            boolean hasWaypoint = bk_2.a(this.u) != null;
            // Secondary text is kept only when O and route.b() hold and the step has a bk_2.a
            // value; otherwise all three parts are cleared, which D() then reports.
            if (showingSecondaryText && hasWaypoint) {
                Q();
            } else {
                J = null;
                K = null;
                I = null;
            }

            // The transit flag passed is O && M.c, and the per-step check runs only when O is
            // true.
            N = a(
                this.u,
                this.O && M.c,
                this.O
            );

            // R and S change only when one of these three getters differs between the snapshot and
            // this model.
            if (!newState.y().equals(this.y()) ||
                !newState.A().equals(this.A()) ||
                !newState.p().equals(this.p()))
            {
                R = newState;
                S = true;
            }
        }
    }

    /**
     * Example: with P and Q both false and checkStep false, the result is true without consulting
     * bk_2.a.
     */
    private final boolean a(az step, boolean useTransit, boolean checkStep) {
        return !this.P && !this.Q
            && (!checkStep || bk_2.a(step, useTransit));
    }

    @Override
    public Boolean B() {
        return O;
    }

    @Override
    public Boolean C() {
        return z;
    }

    @Override
    public Boolean D() {
        return this.I != null && this.J != null && this.K != null;
    }

    @Override
    public Boolean E() {
        return this.L;
    }

    @Override
    public CharSequence F() {
        return this.F;
    }

    @Override
    public CharSequence G() {
        return this.G;
    }

    @Override
    public CharSequence H() {
        return this.I;
    }

    @Override
    public CharSequence I() {
        return this.J;
    }

    @Override
    public CharSequence J() {
        return this.K;
    }

    @Override
    public com.google.android.libraries.navigation.internal.cy.b_2.a_2 c() {
        return this.y;
    }

    public az d() {
        return this.u;
    }

    @Override
    public com.google.android.libraries.navigation.internal.dw.d e() {
        return this.j;
    }

    @Override
    public com.google.android.libraries.navigation.internal.gt.b_2.a_2 f() {
        return this.b;
    }

    @Override
    public com.google.android.libraries.navigation.internal.gt.b_2.c_2 g() {
        return this.c;
    }

    @Override
    public com.google.android.libraries.navigation.internal.gt.b_2.d h() {
        return this.d;
    }

    @Override
    public com.google.android.libraries.navigation.internal.gt.b_2 i() {
        return this.R;
    }

    @Override
    public com.google.android.apps.gmm.navigation.ui.guidednav.views.c_2 j() {
        return this.H;
    }

    @Override
    public com.google.android.apps.gmm.navigation.ui.guidednav.views.k k() {
        return this.v;
    }

    @Override
    public Boolean m() {
        CharSequence text = F;
        // A non-null but empty F counts as absent.
        return text != null && text.length() > 0;
    }

    @Override
    public Boolean n() {
        return r != null;
    }

    @Override
    public Boolean o() {
        return Boolean.TRUE;
    }

    @Override
    public Boolean p() {
        return Q;
    }

    @Override
    public Boolean q() {
        return n;
    }

    @Override
    public Boolean s() {
        return Boolean.FALSE;
    }

    @Override
    public Boolean t() {
        return A;
    }

    @Override
    public Boolean u() {
        return P;
    }

    @Override
    public Boolean w() {
        return t;
    }

    @Override
    public Boolean x() {
        return o;
    }

    @Override
    public Boolean y() {
        // Secondary text, when present, suppresses this flag, since D() must be false.
        return this.H.a != null && N && !D();
    }

    @Override
    public Boolean z() {
        return B;
    }

    private final com.google.android.libraries.navigation.internal.gn.a_2.c_2 O() {
        // z() returns B; in that case the h or i variant is required to be non-null by aae.az.a,
        // while the other path may return null.
        if (z()) {
            return com.google.android.libraries.navigation.internal.aae.az.a(this.L ? this.i : this.h);
        }

        return this.L ? this.g : this.f;
    }

    /**
     * Text styling values: b is the unfocused colour and c the focused one. The flag a makes the
     * value bold, and d is the relative unit size. The formatters pass e and f as scales, and
     * a(...) gives the offset.
     */
    public static class a_3 {
        public final boolean a;
        public final int b;
        public final int c;
        public final float d;
        public final float e;
        public final float f;
        private final int h;
        private final int i;
        private final Integer j;
        private final Integer k;
        public final Integer g;

        public a_3(
                boolean hasCompactLayout,
                int baseTextSize,
                int largeTextSize,
                float horizontalScale,
                float verticalScale,
                float additionalSpacing,
                int topOffsetDefault,
                int topOffsetCompact,
                Integer topPaddingDefault,
                Integer paddingCompact,
                Integer explicitSize
            )
        {
            // Only the two text values come from the arguments; the other values are fixed.
            a = true;
            b = baseTextSize;
            c = largeTextSize;
            d = 0.6F;
            e = 0.6F;
            f = 0.75F;
            h = -1;
            i = -1;
            j = null;
            k = null;
            g = null;
        }

        public final int a(boolean hasCompactLayout, boolean isCompactRoute) {
            // With j and k null, the compact branch changes nothing and both results are -1.
            int titlePadding = h;
            int titleSize = i;
            if (isCompactRoute) {
                if (j != null) {
                    titlePadding = j;
                }
                if (k != null) {
                    titleSize = k;
                }
            }
            return hasCompactLayout ? titleSize : titlePadding;
        }
    }
}
