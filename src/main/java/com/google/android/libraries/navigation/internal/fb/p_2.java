/*
 * Blends raw location fixes, route-snapped positions and heading signals into per-frame marker
 * state using cubic splines. Each fix passed to a(g_2) restarts the x, y, bearing and along-route
 * distance splines from the new fix. Between fixes, speed events reshape only the distance spline,
 * and heading signals drive a separate short-lived heading spline. Each frame, a(long) evaluates
 * the splines at the seconds elapsed since lastTimeMs and writes the result into currentState;
 * a(c_2) copies that state, plus scale and pulse values, into the caller's sink. Nothing is
 * computed until the first fix sets started, and most state-changing methods are synchronized on
 * the instance.
 */
package com.google.android.libraries.navigation.internal.fb;

import android.location.Location;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.fe.am_2;
import com.google.android.libraries.navigation.internal.fg.c_2;
import com.google.android.libraries.navigation.internal.util.q_2;
import com.google.android.libraries.navigation.internal.camera2.w_2;

import geometry.CubicBezier;
import app.util.CircuitUtils;

/**
 * Takes heading/location hints from various sources and calculates an animation that intelligently
 * transitions between them. Also smoothly follows along the route.
 */
public final class p_2 implements n_2
{

    private static final com.google.android.libraries.navigation.internal.aai.d logger =
        com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/fb/p");

    /**
     * Meters that the one-second look-ahead position may differ from currentState before
     * refreshAnimating keeps the frame loop running.
     */
    private static final double REKEY_THRESHOLD_METERS = 60.0;

    /**
     * Degrees of bearing difference that keep animation running; refreshAnimating checks it only
     * while currentState has a bearing spline.
     */
    private static final double REKEY_THRESHOLD_ANGLE_DEG = 5.0;

    private final com.google.android.libraries.navigation.internal.lg.a_2 clock;
    /**
     * Null when the constructor's trackAnchor is false; otherwise each raw location event replaces
     * it, and a(c_2) passes it and the last raw bearing to the sink.
     */
    private z_2 anchorPoint;

    private final c_2 currentState = new c_2();
    /**
     * Scratch state that refreshAnimating fills with a one-second look-ahead, so currentState
     * keeps what the last frame drew.
     */
    private final c_2 projectedState = new c_2();
    /**
     * Set by refreshAnimating at the end of each fix; while false, frames report no changes.
     */
    private boolean animating;
    private boolean started;
    private boolean bearingEnabled;
    private final o_2 headingSmoother = new o_2();

    private long lastTimeMs;
    private Location lastLocation;
    private float marginX, marginY;

    /**
     * Clock readings of the latest moves into and out of route tracking; transitionProgress
     * compares them, and the equal starting values put it in the tracking branch.
     */
    private long lastTrueTime = -1000;
    private long lastFalseTime = -1000;
    /**
     * Far enough in the past that the first fix passes the 3000 ms gate in updateSplines, which
     * allows the bearing spline to be created or dropped only 3 s after the previous change.
     */
    private long headingTimeMs = -4611686018427387904L;
    private boolean wasMoving = false;
    private CubicBezier xSpline;
    private CubicBezier ySpline;
    private CubicBezier bearingSpline;
    private CubicBezier headingSpline;

    private com.google.android.libraries.navigation.internal.eo.d currentRoute;
    private final CubicBezier distanceSpline = new CubicBezier(0.0);
    /**
     * Clock time of the last speed sample; held at -1000 while no route is set, which makes speed
     * events be ignored.
     */
    private long lastSpeedTimeMs = -1000;
    /**
     * Along-route distance integrated from speed samples, restarted at the anchor's route distance
     * on each fix.
     */
    private float distanceOffset = 0;
    private float lastSpeedValue = 0;
    /**
     * Origin for the heading spline's elapsed time, moved only by heading signals.
     */
    private long lastBearingTimeMs;

    private static final double SPLINE_EVAL_CAP_SEC = 3.0;

    /**
     * The heading spline is never sampled more than this many seconds past its last reshape.
     */
    private static final double HEADING_SPLINE_EVAL_CAP_SEC = 0.5;

    /**
     * A heading spline this many seconds past its last signal is dropped, and heading falls back
     * to the bearing spline or the route.
     */
    private static final double HEADING_SPLINE_LIFETIME_SEC = 2.0;

    /**
     * Seconds ahead sampled for the needle heading written to the sink's e field.
     */
    private static final double LOOKAHEAD_SEC = 0.1;

    public p_2(com.google.android.libraries.navigation.internal.lg.a_2 clock, boolean trackAnchor) {
        this.clock = az.a(clock);
        if (trackAnchor) {
            anchorPoint = new z_2();
            return;
        }
        anchorPoint = null;
    }

    /**
     * Returns the progress of the blend towards the route-snapped position: it ramps up to 1.0
     * within a second after route tracking starts and back down to 0.0 after it stops.
     */
    private final double transitionProgress(long lastRunTimeMs) {
        long lti, ltf;
        lti = lastTrueTime; ltf = lastFalseTime;

        // Example: leaving tracking at 10000 ms leaves lastTrueTime 9999 and lastFalseTime 10000,
        // so a frame at 10500 gets 1 - 0.501 = 0.499; entering tracking at 10000 gives 0.501
        // instead.
        if (lti >= ltf) {
            // Tracking along a route
            return Math.max(0.0, Math.min(1.0, (lastRunTimeMs - ltf) / 1000.0));
        } else {
            // Not tracking along a route
            return 1.0 - Math.max(0.0, Math.min(1.0, (lastRunTimeMs - lti) / 1000.0));
        }
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }

    @Override
    public synchronized boolean a(long now) {
        return onFrame(now);
    }

    /** Returns true if there are more animation changes to be applied this frame. */
    private synchronized boolean onFrame(long now) {
        // Before the first fix, or after refreshAnimating found nothing to move, no state is
        // computed.
        if (!started || !animating) {
            return false;
        }
        // The heading smoother is stepped only in bearing mode, the only mode in which a(c_2)
        // reads its value.
        if (bearingEnabled) {
            headingSmoother.a(now);
        }
        // dt counts from the last fix or speed reshape, where the splines were restarted;
        // bearingDt counts from the last heading signal instead.
        double dt = (now - lastTimeMs) / 1000.0;
        double bearingDt = (now - lastBearingTimeMs) / 1000.0;
        computeState(dt, transitionProgress(now), bearingDt, currentState);
        return true;
    }

    /**
     * Determines if any animation will take place. This method should be called at the end of a
     * location update.
     */
    private synchronized void refreshAnimating() {
        boolean anim = false;
        // A heading smoother still in motion keeps animation running regardless of position.
        if (bearingEnabled && !headingSmoother.a()) {
            animating = true;
            return;
        }

        double ts = transitionProgress(clock.a());
        // With the route blend settled near 0 or 1, animation continues only if the look-ahead
        // differs enough; while the blend is mid-way, animation always continues.
        if (ts <= 1e-6 || ts >= 0.999999) {
            // Looks one second ahead with the same blend progress, writing into the scratch state.
            computeState(1.0, ts, 1.0, projectedState);
            float dMeters = az.a(projectedState.a).l(
                az.a(currentState.a)
            );
            float dAngle = CircuitUtils.angleDistance(projectedState.d, currentState.d);
            // With a bearing spline, a change in the recenter flag or a turn of over 5 degrees
            // animates; without one, the frame loop keeps running.
            if (currentState.j) {
                anim |= projectedState.j != currentState.j;
                anim |= dAngle > REKEY_THRESHOLD_ANGLE_DEG;
            } else {
                anim = true;
            }
            // Example: a look-ahead point 75 m from the current one exceeds 60 and animates even
            // when the bearing is unchanged.
            anim |= dMeters > REKEY_THRESHOLD_METERS;
        } else {
            anim = true;
        }
        animating = anim;
    }

    /**
     * Populates the given state with computed location and graphics data.
     */
    @Override
    public synchronized void a(c_2 frameSink) {

        // Frames and fixes write currentState under the same instance lock as this method, so the
        // copy reflects one complete frame.
        c_2 s = currentState;
        boolean filled;
        filled = s.j;
        frameSink.a(s.a, s.d, s.h, filled);
        frameSink.f = s.f;
        frameSink.e = s.e;
        frameSink.o = s.o;

        // In bearing mode the smoothed heading replaces the spline heading.
        if (bearingEnabled) {
            frameSink.d = headingSmoother.a;
        }
        if (anchorPoint != null) {
            frameSink.b = anchorPoint;
            // Without a raw bearing, the anchor's bearing is 0.
            frameSink.c = (lastLocation != null && lastLocation.hasBearing())
                ? lastLocation.getBearing() : 0;
        }

        // Scale is 0.8 while no bearing spline exists and 1.0 otherwise, then multiplied by the
        // factor derived from the map margins.
        frameSink.p = 0.8f;
        if (filled) {
            frameSink.p = 1.0f;
        }
        frameSink.p *= am_2.a(
            marginX,
            marginY
        );
        if (filled) {
            frameSink.q = 1.0f;
        } else {
            double cycle = 2500.0;
            // Without a bearing spline q pulses: the clock modulo 2500 ms maps to an angle from 0
            // to 2π, and |sin| peaks twice per cycle; at 625 ms the angle is π/2 and q reaches
            // 1.075, and at 0 ms it is 0.925.
            double angle = clock.a() % 2500L * (2 * Math.PI) / cycle;
            frameSink.q = (float) (0.925 + 0.15 * Math.abs(Math.sin(angle)));
        }
    }

    /**
     * Prefers the location's e().e point and falls back to g() when it is null; a(g_2) measures
     * the along-route distance from the returned point.
     */
    private static z_2 pickAnchor(
        com.google.android.libraries.navigation.internal.eo.g_2 location)
    {
        z_2 anchor = location.e().e;
        if (anchor == null) {
            anchor = location.g();
        }
        return anchor;
    }

    @Override
    public void a(float speedScaleMultiplier) {
    }

    @Override
    public void b(boolean enabled) {
        // Not synchronized; later frames and a(c_2) read the new value.
        bearingEnabled = enabled;
    }

    @Override
    public boolean b(float degrees) {
        // Heading samples reach the smoother even when bearing mode is off; the return tells the
        // caller whether they will be shown.
        headingSmoother.a(degrees);
        return bearingEnabled;
    }

    @Override
    public synchronized void a() {
        // Clearing started stops frames and makes the next fix rebuild the x/y and bearing splines
        // and compute an initial state; headingTimeMs returns to the far past so the bearing
        // spline can be recreated at once.
        started = false;
        xSpline = ySpline = bearingSpline = null;
        currentRoute = null;
        headingTimeMs = -4611686018427387904L;
    }

    @Override
    public void a(boolean visible) {
    }

    private static void resetSpline(CubicBezier cb) {
        if (cb != null) {
            // Pins both ends to the value at t=0 with zero rates, so the spline holds still until
            // the next fix reshapes it.
            cb.setControls(
                cb.valueAt(0),           0,
                cb.valueAt(0), 0
            );
        }
    }

    /** Updates this tracker's internal state based on the raw location signal. */
    @Override
    public synchronized void a(com.google.android.libraries.navigation.internal.eu.b_2 locationEvent) {
        lastLocation = locationEvent.b();
        if (anchorPoint != null) {
            // The anchor comes from the event's a coordinates, while lastLocation, used for the
            // anchor bearing, comes from b().
            anchorPoint = z_2.o(locationEvent.a.getLatitude(), locationEvent.a.getLongitude());
        }
    }

    @Override
    public void a(w_2 mapView) {
        com.google.android.libraries.navigation.internal.ro.a_2 settings = mapView.t();
        marginX = settings.j;
        marginY = settings.k;
    }

    /**
     * Fills frameSink with data calculated from the current splines.
     *
     * @param dt Time factor since the state was last calculated.
     * @param transitionProgression Progression from the unsnapped position to the route-snapped
     *     position.
     * @param headingDt Time since the heading spline was last updated.
     * @param frameSink Field to populate.
     */
    private synchronized void computeState(
        double dt, double transitionProgression, double headingDt, c_2 frameSink) {

        az.a(transitionProgression >= -0.05, Double.valueOf(transitionProgression));
        az.a(transitionProgression <= 1.05, Double.valueOf(transitionProgression));

        // The sink's j flag records whether a bearing spline exists; a live heading spline sets it
        // to true further down.
        boolean isRecenterPossible = bearingSpline != null;
        frameSink.j = isRecenterPossible;

        com.google.android.libraries.navigation.internal.eo.d route = currentRoute;
        CubicBezier xs = az.a(xSpline);
        CubicBezier ys = az.a(ySpline);

        // 3 seconds is a cutoff point
        double splineEvalT = Math.min(dt, SPLINE_EVAL_CAP_SEC);

        final float heading;
        final float headingNeedle;
        final double distanceAlongRoad;

        z_2 p = null;
        // Without a route, heading comes from the bearing spline or is 0, and f is the length of
        // the x/y rate vector.
        if (route == null) {
            if (bearingSpline != null) {
                heading = (float) bearingSpline.valueAt(splineEvalT);
                headingNeedle = (float) bearingSpline.valueAt(splineEvalT + LOOKAHEAD_SEC);
            } else {
                heading = 0;
                headingNeedle = 0;
            }
            frameSink.f = (float) Math.hypot(
                xs.clampedValueAt(splineEvalT),
                ys.clampedValueAt(splineEvalT)
            );
        } else {
            p = new z_2();
            // On a route, the distance spline supplies position, heading and rate along the road;
            // route.a writes the road point into p and returns its heading.
            distanceAlongRoad = distanceSpline.valueAt(splineEvalT);
            heading = (float) route.a(distanceAlongRoad, p);
            frameSink.f = (float) distanceSpline.clampedValueAt(splineEvalT);
            // The needle samples the road 0.1 s further along; the point it produces is discarded.
            headingNeedle = (float) route.a(distanceSpline.valueAt(splineEvalT + LOOKAHEAD_SEC), new z_2());
        }
        // The raw position comes from the x/y splines, truncated to ints.
        z_2 pt = new z_2(
            (int) xs.valueAt(splineEvalT),
            (int) ys.valueAt(splineEvalT)
        );
        // On a route, the raw point and the road point are combined using the progress as the
        // weight, so at 0 the marker sits on the raw fix and at 1 on the road.
        if (p != null) {
            z_2 result = new z_2();
            z_2.x(
                pt, p,
                (float) transitionProgression,
                result);
            pt = result;
        }
        frameSink.a = pt;
        if (headingSpline != null) {
            // A heading spline overrides both headings for up to 2 s after the last heading signal
            // and is sampled at most 0.5 s in; its values pass through q_2.c, and the state is
            // marked as having a bearing.
            if (headingDt > HEADING_SPLINE_LIFETIME_SEC) {
                headingSpline = null;
            } else {
                headingDt = Math.min(headingDt, HEADING_SPLINE_EVAL_CAP_SEC);
                frameSink.d = q_2.c(
                    (float) headingSpline.valueAt(headingDt));
                frameSink.e = q_2.c(
                    (float) headingSpline.valueAt(headingDt + LOOKAHEAD_SEC));
                frameSink.j = true;
                return;
            }
        }
        frameSink.d = heading;
        frameSink.e = headingNeedle;
    }

    /**
     * Keeps the along-route position continuous when the route object changes: the current
     * distance on the old route becomes a point, that point is projected onto the new route, and
     * the distance spline restarts there with its current rate, aiming at the new fix's distance
     * plus one second of speed.
     */
    private synchronized void advanceRoute(
        double currentT, com.google.android.libraries.navigation.internal.eo.d currentRouteDescriptor, double
        initialPositionMeters, double initialSpeedMeters)
    {
        com.google.android.libraries.navigation.internal.eo.d currentRouteDescriptor2 = this.currentRoute;
        double existingPositionMeters = this.distanceSpline.valueAt(currentT);
        double existingSpeedMeters = this.distanceSpline.clampedValueAt(currentT);

        z_2 t = new z_2();
        currentRouteDescriptor2.a(existingPositionMeters, t);
        double unprojectedPointDistance2f = currentRouteDescriptor.a(t);
        distanceSpline.setControls(unprojectedPointDistance2f, existingSpeedMeters,
            initialPositionMeters + initialSpeedMeters, initialSpeedMeters);
    }

    /**
     * Speed-only update between fixes; returns true when the distance curve was reshaped.
     */
    @Override
    public synchronized boolean a(com.google.android.libraries.navigation.internal.eu.n_2 speedEvent) {
        long now = clock.a();
        double dt = (now - lastSpeedTimeMs) / 1000.0;
        // Runs only while a route exists, since lastSpeedTimeMs is -1000 otherwise, and only
        // within 2 s of the previous sample, so long gaps are not integrated.
        if (lastSpeedTimeMs < 0 || dt < 0 || dt > 2) {
            return false;
        }
        double dt2 = (now - lastTimeMs) / 1000.0;
        double next = speedEvent.b;
        // Trapezoid rule: 10 m/s followed by 12 m/s over 0.5 s adds 5.5 m.
        float delta = (float) ((lastSpeedValue + next) / 2 * dt);
        distanceOffset += delta;
        lastSpeedTimeMs = now;
        lastSpeedValue = (float) next;
        double dest = distanceSpline.valueAt(1.0);
        // Where the curve should be one second after lastTimeMs: the integrated offset plus the
        // new speed over what remains of that second.
        double expectedNext = (lastTimeMs - now + 1000.0) / 1000.0 * next + distanceOffset;
        // Within 1 m of the current curve's one-second value, the curve is left as it is.
        if (Math.abs(dest - expectedNext) < 1) {
            return false;
        }
        // Restarts from the elapsed point toward one second ahead at the new speed; moving
        // lastTimeMs also moves the time origin for the x/y and bearing splines that computeState
        // reads.
        distanceSpline.reshapeAt(dt2, distanceOffset + next * 1.0, next);
        lastTimeMs = now;
        return true;
    }

    @Override
    public void close() {
        m_2.a(this);
    }

    /**
     * Retargets the x/y and bearing splines at a fix, using dt as the time already reached on the
     * current curves.
     */
    private synchronized boolean updateSplines(
        double dt,
        com.google.android.libraries.navigation.internal.eo.g_2 location)
    {
        z_2 point = location.g();
        final boolean anim = false;

        // A raw bearing counts only after the first fix, unless the location's k() flag allows it
        // earlier.
        boolean hasBearing = location.hasBearing() && (started || location.k());
        double bearing = location.getBearing();
        boolean hasSpeed = location.hasSpeed();
        double speed = location.getSpeed();
        com.google.android.libraries.navigation.internal.eo.q_2 state = location.e().x;
        boolean standstill = wasMoving;
        long now = clock.a();
        // The bearing spline can be created or dropped only after the 3 s gate; otherwise an
        // existing spline is just retargeted below.
        if (now - headingTimeMs > 3000) {
            CubicBezier previous = bearingSpline;
            if (!hasBearing) {
                bearingSpline = null;
            } else if (previous == null) {
                bearingSpline = new CubicBezier(bearing);
            }
            if (bearingSpline != previous) {
                headingTimeMs = now;
            }
        }
        // The first fix after start or reset seeds x and y at the point, with no motion.
        if (xSpline == null) {
            xSpline = new CubicBezier(point.u0);
            ySpline = new CubicBezier(point.v0);
        } else {
            // oldAngle is where the bearing spline is now; without a new bearing it also becomes
            // the target, so the heading holds.
            double oldAngle = bearingSpline != null ? bearingSpline.valueAt(dt) : 0;
            if (!hasBearing) {
                bearing = oldAngle;
            }
            // Motion is projected only when both speed and bearing exist; otherwise each axis
            // targets the point itself.
            final double vCartesian = (!hasSpeed || !hasBearing) ? 0 : speed;
            final double angle = Math.toRadians(bearing);
            final double v = vCartesian * z_2.i(z_2.j(point.v0));
            // Bearing is measured clockwise from the y axis: 90 degrees gives xSpeed = v and
            // ySpeed = 0.
            final double xSpeed = v * Math.sin(angle);
            final double ySpeed = v * Math.cos(angle);
            // Each axis aims one second past the fix at the new rate.
            az.a(xSpline).reshapeAt(dt, point.u0 + xSpeed * 1.0, xSpeed);
            az.a(ySpline).reshapeAt(dt, point.v0 + ySpeed * 1.0, ySpeed);

            // Unwrap the current angle to within 180 degrees of the target, then aim the
            // bearing spline at the target while keeping its current rate.
            if (bearingSpline != null) {
                // Example: a current angle of 350 aimed at 10 becomes -10, so the spline turns 20
                // degrees through north instead of 340 degrees back.
                while (oldAngle < bearing - 180.0) {
                    oldAngle += 360.0;
                }
                while (oldAngle > bearing + 180.0) {
                    oldAngle -= 360.0;
                }
                CubicBezier cb = bearingSpline;
                cb.setControls(oldAngle, cb.clampedValueAt(dt), bearing, 0);
            }
        }

        return anim;
    }

    /**
     * Main fix handler: restarts the splines, updates accuracy and route distance, records
     * tracking transitions, then decides whether frames need to run and returns that decision.
     */
    @Override
    public synchronized boolean a(
        com.google.android.libraries.navigation.internal.eo.g_2 location)
    {
        long now = clock.a();
        double dt = (now - lastTimeMs) / 1000.0;
        // Every spline's time origin moves to now; updateSplines and the route code reshape at dt,
        // the time reached on the old curves.
        lastTimeMs = now;
        final boolean onPauseOk = updateSplines(dt, location);
        if (location.m()) {
            // Accuracy is 0 when the location's m() flag is set.
            currentState.h = 0;
        } else {
            currentState.h = (int) location.getAccuracy();
        }

        boolean moving = false;
        com.google.android.libraries.navigation.internal.eo.d r = location.e().s;
        if (r != null) {
            z_2 anchor = pickAnchor(location);
            // Distance of the anchor along the route; speed samples integrate forward from here.
            double unprojectedDistanceMeters = r.a(anchor);
            lastSpeedTimeMs = now;
            distanceOffset = (float) unprojectedDistanceMeters;

            double targetSpeedMetersPerSecond = location.getSpeed();
            lastSpeedValue = (float) targetSpeedMetersPerSecond;

            // Speeds below the smaller of 1 and the speed accuracy count as stopped: 0.6 m/s with
            // accuracy 0.5 moves the target 0.6 m ahead, while with no accuracy it stays put; the
            // rate still carries the raw speed.
            float speedValidityRange = 1.0f;
            if (location.hasSpeedAccuracy()) {
                speedValidityRange = Math.min(1.0f, location.getSpeedAccuracyMetersPerSecond());
            }
            boolean isZeroSpeed = Math.abs(targetSpeedMetersPerSecond) < speedValidityRange;
            double moveRate = !isZeroSpeed ? 1 : 0;
            // The e().j flag, or the first route after none, starts the distance curve fresh at
            // the fix.
            if (location.e().j) {
                distanceSpline.setControls(
                    unprojectedDistanceMeters, targetSpeedMetersPerSecond,
                    unprojectedDistanceMeters + moveRate * targetSpeedMetersPerSecond,
                    targetSpeedMetersPerSecond);
            } else if (currentRoute == null) {
                distanceSpline.setControls(
                    unprojectedDistanceMeters, targetSpeedMetersPerSecond,
                    unprojectedDistanceMeters + moveRate * targetSpeedMetersPerSecond,
                    targetSpeedMetersPerSecond);
            } else if (r != currentRoute) {
                advanceRoute(dt, r, unprojectedDistanceMeters, targetSpeedMetersPerSecond);
            } else {
                // On the same route, the curve restarts from the elapsed point on the current
                // curve.
                distanceSpline.reshapeAt(
                    dt, unprojectedDistanceMeters + moveRate * targetSpeedMetersPerSecond,
                    targetSpeedMetersPerSecond);
            }
        } else {
            // Without a route, later speed events are ignored.
            lastSpeedTimeMs = -1000;
        }
        currentRoute = r;

        // Marks the previous tracking state as ending 1 ms ago, so a change of state starts its
        // ramp now: moving at 10000 after not moving leaves lastFalseTime 9999 and lastTrueTime
        // 10000.
        if (started) {
            if (wasMoving) {
                lastTrueTime = now - 1;
            } else {
                lastFalseTime = now - 1;
            }
        }
        // updateSplines returns false, so moving is true exactly when the fix carries a route.
        moving |= !onPauseOk && r != null;
        wasMoving = moving;
        if (moving) {
            lastTrueTime = now;
        } else {
            lastFalseTime = now;
        }

        // The first fix computes a state at t=0, so a(c_2) has a position before any frame runs.
        if (!started) {
            computeState(0.0, transitionProgress(clock.a()), 0.0, currentState);
        }
        started = true;
        refreshAnimating();
        // When nothing needs to move, the splines are frozen at their start values so later
        // evaluations stay put.
        if (!animating) {
            resetSpline(xSpline);
            resetSpline(ySpline);
            resetSpline(bearingSpline);
            resetSpline(distanceSpline);
        }
        return animating;
    }

    /**
     * Heading-signal handler; returns true when the heading spline was created, reshaped or
     * dropped.
     */
    @Override
    public synchronized boolean a(com.google.android.libraries.navigation.internal.em.a_2 locationSignal) {
        // When f() is false, the heading spline is dropped, and a change is reported only if one
        // existed.
        if (headingSpline == null && !locationSignal.f()) {
            return false;
        } else if (!locationSignal.f()) {
            headingSpline = null;
            return true;
        }

        CubicBezier spline = headingSpline;
        if (spline == null) {
            // The first signal seeds the spline at its a() value.
            headingSpline = spline = new CubicBezier(locationSignal.a());
        }
        long now = clock.a();
        double dt = (now - lastBearingTimeMs) / 1000.0;

        // The target is a() minus half of d(), reached with a rate of half of d(); with a() 10 and
        // d() 4, the target is 8 at rate 2.
        float diff = locationSignal.d() / 2.0f;
        double endValue = locationSignal.a();

        double l = endValue - 1 * diff;

        double v = spline.valueAt(dt);
        // The target is unwrapped to within 180 degrees of the current value: with the spline at
        // 355 and a target of 8, the second loop lifts it to 368.
        for (; v < l - 180.0; l -= 360.0) {
        }
        for (; v > l + 180.0; l += 360.0) {
        }
        spline.reshapeAt(dt, l, diff);
        // Moves the origin from which onFrame's bearingDt and the 2 s heading lifetime are
        // measured.
        lastBearingTimeMs = now;
        return true;
    }
}
