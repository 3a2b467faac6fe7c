package com.google.android.libraries.navigation.internal.oblique;

import geometry.z_2;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.gc_2;
import com.google.android.libraries.navigation.internal.navconfig2.ci_2;
import com.google.android.libraries.navigation.internal.navconfig2.cj_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.camera2.af_2;
import com.google.android.libraries.navigation.internal.camera2.w_2;

import java.util.concurrent.TimeUnit;

/**
 * Computes camera framing for a route leg.
 */
public final class k {

    private final com.google.android.libraries.navigation.internal.js.h_2 a;

    private final f_2 b;

    private final com.google.android.libraries.navigation.internal.rm.o_2 c;

    /** How many minutes to look ahead along the leg. */
    private final int g;

    /** How many following segments the lookahead may extend into. */
    private final int h;

    /** Reusable point object, for performance. */
    private final z_2 d = new z_2(0.0F, 0.0F);

    /** Buffer, for performance. */
    private final float[] e_3 = new float[8];

    /** Whether to refine the zoom so that the route fits the viewport. */
    private final boolean i;

    /** Last zoom level, captured across frames. */
    private float j = -1.0F;

    /** Fitter used to place the route within the viewport. */
    private final af_2 f;

    public k(
        com.google.android.libraries.navigation.internal.js.h_2 mapProvider,
        f_2 cameraConfig,
        com.google.android.libraries.navigation.internal.rm.o_2 camera,
        int lookahead,
        int segments,
        boolean fitRoute) {
        this.a = az.a(mapProvider);
        this.b = az.a(cameraConfig);
        this.c = az.a(camera);
        this.g = lookahead;
        this.h = segments;
        this.i = fitRoute;
        this.f =
            new af_2(
                new com.google.android.libraries.navigation.internal.sl.b_2(0.0F, 0.0F, 0.0F, 0.0F),
                ac.e.g(
                    gc_2.a(new com.google.android.libraries.geo.mapcore.api.model.z_2[]{
                        new com.google.android.libraries.geo.mapcore.api.model.z_2(0, 0)})
                )
            );
    }

    /** Looks up info for the given request, falling back to the default. */
    private final ci_2 b(cj_2.c_2 request) {
        // The lookup is keyed on three config values plus the request. Missing info falls back to
        // ci_2.a, so callers never see null.
        ci_2 info = a.c().a(
            b.a(),
            b.b(),
            b.c(),
            request
        ).d;
        return info != null ? info : ci_2.a;
    }

    public final float a(cj_2.c_2 request) {
        return b(request).d;
    }

    /**
     * Estimates a zoom that frames a view state's leg, looking slightly ahead of the current position.
     *
     * @param request The request used to look up the default zoom.
     * @param center Center to frame from.
     * @param viewState View state holding the leg to frame.
     * @param viewport Viewport for computation.
     * @param width Viewport width.
     * @param height Viewport height.
     * @param density Display density.
     * @return The framed zoom, or the default zoom when there is no route to frame.
     */
    public final float a(
        cj_2.c_2 request,
        com.google.android.libraries.geo.mapcore.api.model.z_2 center,
        com.google.android.libraries.navigation.internal.ui.a_2 viewState,
        Rect viewport,
        int width,
        int height,
        float density
    ) {
        // No view state or no current segment means the default zoom for the request.
        if (viewState == null || viewState.b == null) {
            return a(request);
        }

        // Aims at the leg point whose time value is g minutes below viewState.b(). For example,
        // b() = 600 s and g = 3 query 420 s.
        com.google.android.libraries.geo.mapcore.api.model.z_2 position = a(viewState, g, h);

        // Margins scale with the display. For example, density 2 and height 1000 give 256 and 40.
        // A NaN bearing keeps the origin-to-destination bearing.
        w_2 mapModel = a(
            center,
            position,
            null,
            viewport,
            request,
            width,
            height,
            (int) (128.0F * density),
            height * 4 / 100,
            Float.NaN,
            density
        );

        // Refinement runs before the zoom is read; it returns at once on a null model.
        if (this.i) {
            a(mapModel, viewState, viewport, request);
        }

        if (mapModel != null) {
            return mapModel.t().j;
        } else {
            return a(request);
        }
    }

    private static com.google.android.libraries.geo.mapcore.api.model.z_2 a(com.google.android.libraries.navigation.internal.ui.a_2 viewState, int predictionMinutes, int predictionTransitions) {
        if (viewState == null) {
            return null;
        }
        an_2 leg = viewState.a;
        double distance = leg.a(viewState.b() - (int) TimeUnit.MINUTES.toSeconds(predictionMinutes));
        com.google.android.libraries.navigation.internal.dd.az currentSegment = viewState.b;
        double endDistance = viewState.a() + viewState.d;
        // Follows up to predictionTransitions segments through O, stopping at the end of the
        // chain. endDistance becomes the last reached segment's m.
        if (currentSegment != null) {
            for (int index = 0; index < predictionTransitions; index++) {
                com.google.android.libraries.navigation.internal.dd.az nextSegment = currentSegment.O;
                if (nextSegment == null) {
                    break;
                }
                currentSegment = nextSegment;
                endDistance = currentSegment.m;
            }
        }
        if (distance > endDistance) {
            // Past endDistance the position clamps to the last reached segment's point.
            return currentSegment != null ? currentSegment.c : null;
        } else {
            return leg.f(distance);
        }
    }

    /** Builds a camera model that frames the origin and destination within the viewport. */
    public final w_2 a(com.google.android.libraries.geo.mapcore.api.model.z_2 origin, com.google.android.libraries.geo.mapcore.api.model.z_2 dest, ac.p_2[] destPoints, Rect viewport, cj_2.c_2 request, int viewportWidth, int viewportHeight, int minRulerSize, int minRulerSize2, float bearing, float density) {
        // Without an origin, use the mean of the first points of each series.
        if (origin == null) {
            if (destPoints == null || destPoints.length == 0) {
                return null;
            }
            origin = new com.google.android.libraries.geo.mapcore.api.model.z_2();
            for (int index = 0; index < destPoints.length; index++) {
                origin.c0(destPoints[index].a(0));
            }
            // The sum is scaled by 1/count to give the mean of the first points.
            origin.p(1F / destPoints.length);
        }

        // Without a destination, use the mean of the last points of each series.
        if (dest == null) {
            if (destPoints == null || destPoints.length == 0) {
                return null;
            }
            dest = new com.google.android.libraries.geo.mapcore.api.model.z_2();
            for (int index = 0; index < destPoints.length; index++) {
                // A series holds c - b points, so the last index is one less.
                int last = destPoints[index].c - destPoints[index].b - 1;
                dest.c0(destPoints[index].a(last));
            }
            dest.p(1F / destPoints.length);
        }

        com.google.android.libraries.navigation.internal.ro.a_2 target =
            a(origin, dest, viewportHeight - viewport.bottom, minRulerSize, viewport, request, viewportWidth, viewportHeight, density);

        if (!Float.isNaN(bearing)) {
            com.google.android.libraries.navigation.internal.ro.c_2 state = com.google.android.libraries.navigation.internal.ro.a_2.a(target);
            state.e = bearing;
            target = state.a();
        }

        w_2 model = new w_2(target, viewportWidth, viewportHeight, density);
        float baseScale = a.c().a.bp;

        // Keep sampled points along each series in view.
        if (destPoints != null && destPoints.length > 0) {
            com.google.android.libraries.geo.mapcore.api.model.z_2 point = new com.google.android.libraries.geo.mapcore.api.model.z_2();
            for (int series = 0; series < destPoints.length; series++) {
                int count = 10;
                // Samples about 10 points per series. For example, 35 points give a step of 3 and
                // indices 0..33, which is 12 samples.
                int increment = Math.max((destPoints[series].c - destPoints[series].b) / count, 1);
                if (increment == 0) {
                    increment = 1;
                }
                for (int p = 0; p < destPoints[series].c - destPoints[series].b; p += increment) {
                    destPoints[series].b(p, point);
                    // The zoom from the previous call, j, is passed with each sampled point.
                    com.google.android.libraries.navigation.internal.rm.n_2.a(model, c, point, viewport, minRulerSize2, j, baseScale, e_3);
                }
            }
        }
        // Keep the destination in view.
        com.google.android.libraries.navigation.internal.rm.n_2.a(model, c, dest, viewport, minRulerSize2, j, baseScale, e_3);

        // Stored so that the next call sees this frame's zoom.
        j = model.t().j;
        return model;
    }

    private final com.google.android.libraries.navigation.internal.ro.a_2 a(
        com.google.android.libraries.geo.mapcore.api.model.z_2 origin,
        com.google.android.libraries.geo.mapcore.api.model.z_2 dest,
        int bottomPadding,
        int minPadding,
        Rect viewport,
        cj_2.c_2 request,
        int width,
        int height,
        float density
    ) {
        // Padding is at least minPadding. For example, density 2 and bottomPadding 100 give 150.
        int padding = Math.max(minPadding, (int) (density * 25F) + bottomPadding);
        // Maps the viewport center to -1..1 across the width. For example, 540 in a width of 1080
        // gives 0. With padding 150 and height 1500, focus Y is 0.8.
        float focusX = viewport.exactCenterX() * 2.0F / width - 1.0F;
        com.google.android.libraries.navigation.internal.ro.d focus =
            new com.google.android.libraries.navigation.internal.ro.d(focusX, 1.0F - (float) (padding * 2) / height);

        float zoom = a(request);
        float tilt = c.a(zoom);
        com.google.android.libraries.navigation.internal.ro.c_2 cameraState = com.google.android.libraries.navigation.internal.ro.a_2.c().a(origin);
        cameraState.c = zoom;
        // Tilt is capped by the per-request maximum.
        cameraState.d_3 = Math.min(tilt, b(request).c);
        cameraState.e = a0.b_2.s0(origin, dest);
        cameraState.f = focus;
        return cameraState.a();
    }

    private final void a(w_2 model, com.google.android.libraries.navigation.internal.ui.a_2 viewState, Rect viewport, cj_2.c_2 request) {
        if (model == null) {
            return;
        }
        ac.p_2 route = viewState.a(Float.MAX_VALUE);
        // Routes with two or fewer points skip refinement.
        if (route == null || route.c - route.b <= 2) {
            return;
        }

        f.a(
            viewport.left,
            viewport.top,
            viewport.right,
            viewport.bottom,
            route.c()
        );

        // Face along the start of the route.
        com.google.android.libraries.navigation.internal.ro.c_2 state = com.google.android.libraries.navigation.internal.ro.a_2.a(model.t());
        // Bearing from the first to the second route point.
        state.e = (float) com.google.android.libraries.geo.mapcore.api.model.z_2.k(route.a(0), route.a(1));
        model.a(state.a());

        // Bisect the zoom between the model's and the default, by where the fitted point lands.
        float upperZoom = a(request);
        float lowerZoom = model.t().j;
        float centerY = viewport.top + (viewport.bottom - viewport.top) / 2;
        int index = -1;
        while (upperZoom - lowerZoom > 0.01) {
            state = com.google.android.libraries.navigation.internal.ro.a_2.a(model.t());

            state.c = lowerZoom + (upperZoom - lowerZoom) / 2;
            model.a(state.a());
            // The last found index is reused as a hint while in range; the first pass uses -1 and
            // a full search.
            if (index >= 0 && index < route.c - route.b) {
                index = f.a(model, index, d);
            } else {
                index = f.a(model, d);
            }
            if (d.b < centerY) {
                upperZoom = model.t().j;
            } else {
                lowerZoom = model.t().j;
            }
        }
    }
}
