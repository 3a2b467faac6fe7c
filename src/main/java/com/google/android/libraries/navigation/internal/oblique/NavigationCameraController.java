/*
 * Drives the map camera during guided navigation. Each fragment state change caches the tracked
 * view state (s), every view state including alternates (t), the travel mode (h), the route (u)
 * and the last guided request (v). The camera methods then read those fields: b(boolean) follows
 * the guided request with mode-bounded values from m and n, a(boolean) follows the location,
 * c(boolean) shows an overview limited per mode by l, and b() frames request points. A state
 * change must have populated these fields before the methods that require them are called.
 */
package com.google.android.libraries.navigation.internal.oblique;

import android.content.res.Resources;
import android.graphics.Point;

import androidx.core.math.MathUtils;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.aag.hz;
import com.google.android.libraries.navigation.internal.aey.u_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.routing3.az;
import com.google.android.libraries.navigation.internal.camera2.z_2;

import java.util.EnumMap;
import java.util.concurrent.Executor;

/**
 * Camera controller for guided navigation. Updates the camera based on the displayed navigation
 * route.
 */
public class NavigationCameraController extends a_2 implements o_2 {

    /**
     * Per-mode limit passed by o() to the view states when o is true; modes without an entry get
     * -1.
     */
    private static final EnumMap<u_2, Float> l = hz.a(u_2.class);
    static {
        l.put(u_2.DRIVE, 50000F);
        l.put(u_2.TAXICAB, 50000F);
        l.put(u_2.TWO_WHEELER, 50000F);
        l.put(u_2.BICYCLE, 12000F);
        l.put(u_2.WALK, 3000F);
    }

    /**
     * Per-mode lower bound for the value b(boolean) derives, also used alone when the request's
     * leg has no view state.
     */
    private static final EnumMap<u_2, Float> m = hz.a(u_2.class);
    static {
        m.put(u_2.DRIVE, 250F);
        m.put(u_2.TAXICAB, 250F);
        m.put(u_2.TWO_WHEELER, 250F);
        m.put(u_2.BICYCLE, 100F);
        m.put(u_2.WALK, 50F);
    }

    /**
     * Per-mode upper bound for that value; the clamp in b(boolean) applies only when the mode has
     * entries in both m and n.
     */
    private static final EnumMap<u_2, Float> n = hz.a(u_2.class);
    static {
        n.put(u_2.DRIVE, 2500F);
        n.put(u_2.TAXICAB, 2500F);
        n.put(u_2.TWO_WHEELER, 2500F);
        n.put(u_2.BICYCLE, 1000F);
        n.put(u_2.WALK, 500F);
    }

    /** Last seen view state, containing info about the route being used for tracking. */
    private com.google.android.libraries.navigation.internal.ui.a_2 s = null;
    /** Last seen collection of view states, may contain alternate routes. */
    private com.google.android.libraries.navigation.internal.ui.a_2[] t = new com.google.android.libraries.navigation.internal.ui.a_2[0];
    private ac.p_2[] w = new ac.p_2[0];
    /** Most recent set route object */
    private az u;
    /** Request for guided mode. */
    private com.google.android.libraries.navigation.internal.fy.g_2 v;
    /** Whether the overview is limited to a per-mode distance. */
    private final boolean o;
    /** Animator used for guided camera transitions. */
    private final z_2 p;
    private boolean r;
    /**
     * Set from the route result's e flag; when true, a(float) returns no series, so the overview
     * gets no route points.
     */
    private boolean q;

    public NavigationCameraController(com.google.android.libraries.navigation.internal.js.h_2 mapHost,
            com.google.android.libraries.navigation.internal.ms.h_2 eventLogger,
            com.google.android.libraries.navigation.internal.lg.a_2 clock, Resources resources,
            com.google.android.libraries.navigation.internal.qy.h_2 navigator,
            com.google.android.libraries.navigation.internal.al.a_2 display,
            com.google.android.libraries.navigation.internal.gk.c_2 controller,
            com.google.android.libraries.navigation.internal.fd.b_2 mapManager,
            Executor executor,
            com.google.android.libraries.navigation.internal.rs.k eventDispatcher,
            com.google.android.libraries.navigation.internal.gh.b_2 compass,
            l_2 cameraUpdates,
        boolean enableSpeedLimit,
        boolean experimentOblique) {
        super(resources, navigator, display, mapManager, executor, eventDispatcher, compass, controller, cameraUpdates, mapHost, eventLogger, com.google.android.libraries.navigation.internal.ul.g_2.GUIDED_NAV, false);
        this.o = enableSpeedLimit;
        // Built from the clock and used by b(boolean) for guided transitions.
        this.p = new z_2(clock);
    }

    /** Finds the point series for a view state and offset distance. */
    private static ac.p_2 a(float offset, com.google.android.libraries.navigation.internal.ui.a_2 viewState) {
        ac.p_2 pointSeries = viewState.a(offset);
        // A missing series falls back to one built from the leg with start 0, so callers never
        // receive null.
        if (pointSeries == null) {
            pointSeries = new ac.p_2(viewState.a.l(), 0);
        }
        return pointSeries;
    }

    /** Builds camera settings for a limited view around the current location. */
    private final com.google.android.libraries.navigation.internal.ro.a_2 o() {
        // -1 is passed through when limiting is off or the mode has no entry in l.
        float distance = -1;
        if (o && l.containsKey(h)) {
            distance = l.get(h);
        }
        ac.p_2[] pointSeries = a(distance);
        return a(true, pointSeries);
    }

    /** Computes the settings for the target state of the current request. */
    @Override
    public final com.google.android.libraries.navigation.internal.ro.a_2 b() {
        com.google.android.libraries.navigation.internal.fy.i_2 request = this.e_3;
        // A missing request or empty point list yields null, so callers get no target to apply.
        if (request == null) {
            return null;
        }
        dq<com.google.android.libraries.geo.mapcore.api.model.z_2> points = request.f;
        if (points.isEmpty()) {
            return null;
        }
        Point viewport = c.a();
        // Inspection without location frames only the points; otherwise the tracked view state's
        // series at offset 1000 is framed with them.
        if (this.e_3.a == com.google.android.libraries.navigation.internal.fy.b_2.INSPECT_RESULTS_ON_MAP_WITHOUT_LOCATION) {
            return a().a(points, this.e_3.i, c.b(), viewport.x, viewport.y, d_3.getDisplayMetrics().density);
        }
        com.google.android.libraries.navigation.internal.ui.a_2 viewState = com.google.android.libraries.navigation.internal.aae.az.a(s);
        ac.p_2 pointSeries = a(1000.0F, viewState);
        return
            a().a(
                points, this.e_3.i, pointSeries, c.b(), viewport.x, viewport.y, d_3.getDisplayMetrics().density);
    }

    @Override
    public final void c(boolean animated) {
        // Animates to the limited overview from o().
        a(animated, o(), a_2.a);
    }

    @Override
    public final void d(boolean animated) {
        // Frames the whole cached route u.
        az route = com.google.android.libraries.navigation.internal.aae.az.a(u);
        Point viewport = c.a();
        com.google.android.libraries.navigation.internal.ro.a_2 settings = a().a(route, c.b(), viewport.x, viewport.y);
        a(animated, settings);
    }

    @Override
    public final void n() {
        // The mode is switched to free movement before k() runs.
        f = com.google.android.libraries.navigation.internal.fy.b_2.FREE_MOVEMENT;
        k();
    }

    /** Returns the available view state for a given route, or null if none is found. */
    private final com.google.android.libraries.navigation.internal.ui.a_2 a(an_2 leg) {
        for (com.google.android.libraries.navigation.internal.ui.a_2 viewState : t) {
            // Matching is by identity, so only the same leg object found in t matches.
            if (viewState.a == leg) {
                return viewState;
            }
        }
        return null;
    }

    private final void a(com.google.android.libraries.navigation.internal.av.e placemark) {
        // A placemark with a target moves the camera there; no placemark calls h(); either way m()
        // and d() run afterwards.
        if (placemark != null) {
            s_2 newTarget = placemark.a();
            if (newTarget != null) {
                a(newTarget, true);
            }
        } else {
            h();
        }
        m();
        d();
    }

    @Override
    public void a(com.google.android.libraries.navigation.internal.gq.a_2 state,
            com.google.android.libraries.navigation.internal.gq.a_2 prev) {
        try (com.google.android.libraries.navigation.internal.ld.e section =
            com.google.android.libraries.navigation.internal.ld.d.a("NavigationCameraController.onFragmentStateChanged")) {
            boolean hasComputedRoute = state.b();
            // Without a computed route, only the placemark in state.q is handled.
            if (!hasComputedRoute) {
                a(state.q);
                return;
            }
            com.google.android.libraries.navigation.internal.vp.h_2 routeResult = com.google.android.libraries.navigation.internal.aae.az.a(state.m);
            com.google.android.libraries.navigation.internal.fy.a_2 baseRequest = state.c;

            // Move to the route's destination instead of refreshing, if applicable.
            if (routeResult.g) {
                s_2 targetPoint = routeResult.i.c().a.k().d_3;
                // The overload below always returns true, so a non-null destination ends the
                // update without refreshing the cached fields.
                if (targetPoint != null && a(targetPoint, baseRequest.d)) {
                    return;
                }
            }

            com.google.android.libraries.navigation.internal.aae.az.a(routeResult);

            // The cache is filled before a(state, ...) runs, so later camera methods see the new
            // route and the mode taken from its leg.
            s = routeResult.i.c();
            t = routeResult.i.b;
            this.h = s.a.f;
            q = routeResult.e;
            r = state.c();
            u = state.o;

            // Only guided requests replace v; other request types leave the previous one in place.
            if (baseRequest instanceof com.google.android.libraries.navigation.internal.fy.g_2) {
                v = (com.google.android.libraries.navigation.internal.fy.g_2) baseRequest;
            }
            a(state, s.a.f, routeResult.a);
        }
    }

    /** Updates the camera using the current guided request. */
    @Override
    public final void b(boolean quick) {
        com.google.android.libraries.navigation.internal.fy.g_2 request = com.google.android.libraries.navigation.internal.aae.az.a(v);
        an_2 leg = request.f;
        float dist = request.g;

        com.google.android.libraries.navigation.internal.ui.a_2 viewState = a(leg);

        // With j set, the value is 4.003023642389422E07 / 2^j; for j = 15 that is about 1221.6.
        float zoom;
        if (j != null) {
            zoom = (float) (4.003023642389422E07 / Math.pow(2, j));
        } else if (viewState != null) {
            // Example: dist 3000, leg.y 10000, viewState.f 8000 gives (3000 - 2000) / 4 = 250,
            // which clamps to DRIVE's range [250, 2500] as 250.
            zoom = (dist - (leg.y - viewState.f)) / 4;
            if (m.containsKey(h) && n.containsKey(h)) {
                zoom = MathUtils.clamp(zoom,
                    m.get(h),
                    n.get(h)
                );
            }
        } else if(m.containsKey(h)) {
            // A leg with no view state uses the mode's lower bound; a mode missing from m gives 0.
            zoom = m.get(h);
        } else {
            zoom = 0;
        }

        Point viewport = c.a();
        com.google.android.libraries.navigation.internal.ro.a_2 baseSettings =
            a()
                .a(leg, dist, zoom, c.b(), viewport.x, viewport.y, d_3.getDisplayMetrics().density);
        // No settings means nothing to animate, so the camera is left as it is.
        if (baseSettings == null) {
            return;
        }

        com.google.android.libraries.navigation.internal.ro.c_2 cameraState = com.google.android.libraries.navigation.internal.ro.a_2.a(baseSettings);
        com.google.android.libraries.navigation.internal.ro.a_2 current = b.d().t();
        // Each request flag that is false copies that part from the live camera instead of the
        // computed settings: h for e, i for the position, j for c.
        if (!request.h) {
            cameraState.e = current.l;
        }
        if (!request.i) {
            cameraState.a(current.h);
        }
        if (!request.j) {
            cameraState.c = current.j;
        } else if (j != null) {
            cameraState.c = j;
        }
        com.google.android.libraries.navigation.internal.ro.a_2 target = cameraState.a();
        // A quick update uses duration 0, otherwise 750.
        a(p, target, quick ? 0 : 750, com.google.android.libraries.navigation.internal.aa.b_2.a);
    }

    /** Updates the camera using the current location view. */
    @Override
    public void a(boolean animated) {
        // If the location's null, we can't animate anywhere.
        if (i == null) {
            return;
        }

        Point viewport = c.a();

        // Without a tracked view state, null is passed for both the view state and its b value.
        com.google.android.libraries.navigation.internal.ro.a_2 target =
            a().a(
                i,
                s != null ? s.b : null,
                s,
                c.b(),
                j,
                viewport.x,
                viewport.y,
                d_3.getDisplayMetrics().density
            );

        a(animated, target);
    }

    public boolean a(s_2 target, boolean animated) {
        // The request keeps the live camera's j and sets a to 0 when animated and -1 otherwise;
        // the method always reports true.
        i();

        com.google.android.libraries.navigation.internal.rm.c_2 request = com.google.android.libraries.navigation.internal.rm.e.a(target, b.d().t().j, c.b());
        request.a = animated ? 0 : -1;
        request.b = a_2.a;
        a(request);
        return true;
    }

    /** Calculates view points for the limited view. */
    private final ac.p_2[] a(float distance) {
        // No location, no view states or the q flag yields an empty array.
        if (i == null || t == null || t.length == 0
            || q) {
            return new ac.p_2[0];
        }
        // One series per cached view state, alternates included, in the order of t.
        ac.p_2[] pointSeries = new ac.p_2[t.length];
        for (int index = 0; index < t.length; index++ ) {
            pointSeries[index] = a(distance, t[index]);
        }
        return pointSeries;
    }

    /**
     * Delegates to c().
     */
    public void m() {
        c();
    }

}
