/*
 * Tracks a distance along a road object, snapping each incoming location onto it and easing toward
 * the snapped distance with a cubic spline. The static factory a snaps the first location using 0
 * as the distance hint. a(rc.a_2) then snaps each update using the spline's current value as the
 * hint and restarts the spline toward a point one second ahead. a() reads the spline at the
 * seconds since the last accepted update, capped at 1, minus bearingOffset. positionSpline and
 * lastUpdateMs are read and written only under lock.
 */
package com.google.android.libraries.navigation.internal.fb;

import android.location.Location;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.routing3.an_2;
import com.google.android.libraries.navigation.internal.styledline.u_2;

import geometry.CubicBezier;
import geometry.RoutePosition;
import app.util.CircuitUtils;

import java.util.List;

/**
 * Smoothly follows a distance along a road, snapping each location update onto the road.
 */
public final class r_2 implements u_2
{
    /**
     * Guards positionSpline and lastUpdateMs across a(rc.a_2) and a().
     */
    private final Object lock;

    private final an_2 roads;
    private final com.google.android.libraries.navigation.internal.lg.a_2 clock;
    /**
     * Subtracted from every distance a() returns; the factory sets it from initialBearing.
     */
    private final float bearingOffset;

    private final CubicBezier positionSpline;

    /**
     * Clock time of the last accepted update; updates that fail to snap leave it unchanged.
     */
    private long lastUpdateMs;

    @Override
    public void a(com.google.android.libraries.navigation.internal.rc.a_2 r)
    {
        synchronized (lock) {
            if (r == null) {
                return;
            }
            long now = clock.a();
            double t = (now - lastUpdateMs) / 1000.0;

            // Elapsed seconds are capped at 1, the span that each reshape aims across.
            t = Math.min(t / 1, 1.0);
            double targetDistance = positionSpline.valueAt(t);
            // The spline's current distance is the hint for choosing among nearby road positions;
            // NaN means no snap, and the update is dropped.
            double d2 = snapToRoad(r, roads, targetDistance);
            if (Double.isNaN(d2)) {
                return;
            }

            Location loc = r.c();
            z_2 latLng2 = z_2.o(loc.getLatitude(), loc.getLongitude());
            double unprojectedSpeed = 0;
            if (loc.hasSpeed()) {
                unprojectedSpeed =
                    loc.getSpeed() * z_2.i(z_2.j(latLng2.v0));
            }

            // Aims one second ahead of the snapped distance at the scaled speed.
            double targetPositionMeters = d2 + 1 * unprojectedSpeed;

            lastUpdateMs = now;
            positionSpline.reshapeAt(t, targetPositionMeters, unprojectedSpeed);
        }
    }

    /**
     * Returns a distance along route for the signal's location, or NaN when the signal, the road
     * or every candidate is missing; it tries the signal's own road position if close enough, then
     * the first candidate near currentD, then the first candidate matching the raw bearing and
     * step, then the first candidate.
     */
    private static double snapToRoad(final com.google.android.libraries.navigation.internal.rc.a_2 r, an_2 route, double currentD) {
        if (r == null || route == null) {
            return Double.NaN;
        }
        Location loc = r.c();
        z_2 latLng2 = z_2.o(loc.getLatitude(), loc.getLongitude());
        double s = z_2.i(z_2.j(latLng2.v0));
        double maxUnprojectedDistance;
        // The search radius is the larger of 50 and twice the accuracy, times s: accuracy 10 gives
        // 50·s, and accuracy 40 gives 80·s.
        maxUnprojectedDistance = Math.max(50, loc.getAccuracy() * 2) * s;

        RoutePosition rc = r.a(route.N, route::g);
        if (rc != null && rc.point.l(latLng2) < maxUnprojectedDistance) {
            return route.b(rc);
        }

        List<RoutePosition> candidates = route.a(
            latLng2,
            maxUnprojectedDistance,
            true,
            0, route.c(),
            Integer.MAX_VALUE,
            false
        );
        if (!Double.isNaN(currentD)) {
            // The window is the smaller of 100 and accuracy plus 20, times s: accuracy 30 gives
            // ±50·s around currentD.
            double distanceAlongRoute = Math.min(100.0, loc.getAccuracy() + 20.0) * s;
            for (RoutePosition candidate : candidates) {
                double b = route.b(candidate);
                double l = b - currentD;
                if (-distanceAlongRoute < l && l < distanceAlongRoute) {
                    return b;
                }
            }
        }
        for (RoutePosition candidate : candidates) {
            // Candidates facing 120 degrees or more away from a raw bearing are skipped.
            if (loc.hasBearing()
                && CircuitUtils.angleDistance((float) candidate.bearing, loc.getBearing()) >= 120.0f) {
                continue;
            }
            // When sd.d.a(route.f) holds, candidates whose step differs from the signal's current
            // step are also skipped.
            if (!com.google.android.libraries.navigation.internal.sd.d.a(route.f)
                || !isNewRouteStep(r, route.c(candidate))) {
                return route.b(candidate);
            }
        }
        // If every candidate was skipped, the first one is still used.
        if (!candidates.isEmpty()) {
            return route.b(candidates.get(0));
        }
        return Double.NaN;
    }

    @Override
    public float a() {
        synchronized (lock) {
            long now = clock.a();
            double t = (now - lastUpdateMs) / 1000.0;
            double tNorm = Math.min(t / 1, 1.0);
            return (float) positionSpline.valueAt(tNorm) - bearingOffset;
        }
    }

    /**
     * True when the signal has a step h() and b is null or a different step.
     */
    private static boolean isNewRouteStep(com.google.android.libraries.navigation.internal.rc.a_2 r,
        com.google.android.libraries.navigation.internal.sd.e b) {
        com.google.android.libraries.navigation.internal.sd.e a = r.h();
        return a != null && (b == null || !a.equals(b));
    }

    private r_2(
        an_2 road,
        float bearingOffset,
        com.google.android.libraries.navigation.internal.lg.a_2 clock,
        double start,
        double startSpeed)
    {
        this.lock = new Object();
        this.roads = road;
        this.bearingOffset = bearingOffset;
        this.clock = clock;

        positionSpline = new CubicBezier(start);
        // Starts at start and heads toward one second ahead at startSpeed.
        positionSpline.reshapeAt(0, start + 1 * startSpeed, startSpeed);
        lastUpdateMs = clock.a();
    }

    public static r_2 a(
        com.google.android.libraries.navigation.internal.lg.a_2 clock, an_2 road, float initialBearing,
        com.google.android.libraries.navigation.internal.eo.g_2 location)
    {
        // Snapped with 0 as the hint, so the window test favors positions near the start of the
        // road.
        double initialSnappedDistance = r_2.snapToRoad(location, road, 0);
        double unprojectedSpeed = 0;
        if (location == null || !location.hasSpeed()) {
        } else {
            // Speeds at or below the smaller of 1 and the speed accuracy start the tracker
            // stationary.
            float minSpeed = 1.0f;
            if (location.hasSpeedAccuracy()) {
                minSpeed = Math.min(1.0f, location.getSpeedAccuracyMetersPerSecond());
            }
            if (Math.abs(location.getSpeed()) <= minSpeed) {
            } else {
                unprojectedSpeed =
                    location.getSpeed() * z_2.i(z_2.j(location.e.v0));
            }
        }
        // Without a snap, the tracker starts at a very large negative distance with no speed.
        if (Double.isNaN(initialSnappedDistance)) {
            initialSnappedDistance = -3.4028234663852886E38;
            unprojectedSpeed = 0;
        }
        return new r_2(road, initialBearing, clock, initialSnappedDistance, unprojectedSpeed);
    }
}
