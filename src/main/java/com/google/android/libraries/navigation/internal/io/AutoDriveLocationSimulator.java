/*
 * Simulates GPS fixes moving along a route leg and keeps the newest one in the public location
 * field. Each advance call lowers a feature value by the speed multiplier times the elapsed
 * seconds and maps the result back to a cursor position. It then builds a Location from two route
 * points about one unit either side of that value, with bearing, speed, accuracy and simulated
 * timestamps. The constructor calls advance(0) once, so location is set before any caller reads
 * it. Once the value reaches zero the simulator is finished, and later advance calls return false
 * without replacing location.
 */
package com.google.android.libraries.navigation.internal.io;

import android.location.Location;
import android.os.Bundle;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.routing3.Feature2;
import com.google.android.libraries.navigation.internal.routing3.RouteLeg;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.TimeUnit;

public final class AutoDriveLocationSimulator {
    public Location location;
    private final RouteLeg route;
    private final float speedMultiplier;
    private long startTime;
    private double distanceAlong = 0.0d;
    private long elapsedMillis = 0;
    private boolean finished = false;
    private final float jitter = 0.0f;

    public AutoDriveLocationSimulator(RouteLeg route, float simulationSpeed, float requestedJitter, Clock2 clock2) {
        RouteLeg routeLeg = (RouteLeg) Checks.checkNotNull(route);
        this.route = routeLeg;
        Checks.checkArgument(simulationSpeed > 0.0f);
        this.speedMultiplier = simulationSpeed;
        // The wall-clock start and the monotonic clock reading become the two simulated clocks;
        // later they move only by the amounts passed to advance, and the clock is not read again.
        this.startTime = clock2.wallClockMillis();
        this.elapsedMillis = clock2.nowMillis();
        this.distanceAlong = 0.0d;
        // advance(0) builds the first fix without moving the cursor; location must be non-null
        // afterward.
        Checks.checkState(advance(0L));
        Checks.checkNotNull(this.location);
    }

    public final boolean advance(long millisToAdd) {
        Checks.checkNotNull(this.route);
        Checks.checkArgument(millisToAdd >= 0);
        if (this.finished) {
            return false;
        }
        // Both simulated clocks move by the same step, so the fix's wall time and elapsed-realtime
        // stay in step with simulated travel rather than real time.
        this.startTime += millisToAdd;
        this.elapsedMillis += millisToAdd;
        Feature2 feature = (Feature2) Checks.checkNotNull(this.route.getFeature());
        double currentDistance = feature.valueAt(this.distanceAlong);
        // Example: multiplier 10 and 500 ms subtract 10 * 500 / 1000 = 5.0 from the current value,
        // clamped at 0.
        double newDistance = Math.max(0.0d, currentDistance - (this.speedMultiplier * millisToAdd) / 1000.0d);
        // Reaching zero still produces a fix on this call; only the next call returns false.
        if (newDistance == 0.0d) {
            this.finished = true;
        }
        // An unchanged value, as with advance(0), keeps the cursor exactly as it is instead of
        // passing it through Interpolation again.
        if (newDistance != currentDistance) {
            this.distanceAlong = Interpolation.interpolate(feature, newDistance);
        }
        RouteLeg routeLeg = this.route;
        // Positions one unit ahead are clamped to [0, route length] so pointAt is always asked for
        // a point on the leg.
        double aheadDistance = Math.max(0.0d, Math.min(routeLeg.length, Interpolation.interpolate(feature, newDistance + 1.0d)));
        RouteLeg routeLeg2 = this.route;
        LatLng2 ahead = (LatLng2) Checks.checkNotNull(routeLeg2.pointAt(aheadDistance));
        LatLng2 behind = (LatLng2) Checks.checkNotNull(this.route.pointAt(Math.max(0.0d, Math.min(this.route.length, Interpolation.interpolate(feature, newDistance - 1.0d)))));
        float bearing = (float) LatLng2.bearing(ahead, behind);
        // The two points are about two units apart, so half their distance times the multiplier
        // gives speed; for example 30 apart with multiplier 2 gives 30 * 2 / 2 = 30.
        float speed = (ahead.distanceTo(behind) * this.speedMultiplier) / 2.0f;
        // The reported position is halfway between the ahead and behind points.
        LatLng2 midpoint = ahead.lerp(behind, 0.5f);
        double latitudeScale = LatLng2.cosLatitude(LatLng2.latE6ToDegrees(midpoint.latE6));
        // Jitter is fixed at 0, so the radius is 0, the offsets below add nothing and accuracy
        // stays 5.99.
        float jitterRadius = this.jitter * 30.0f;
        // Circular offset with a one-minute period.
        double phase = (this.elapsedMillis * 6.283185307179586d) / 60000.0d;
        midpoint.lngE6 += (int) (latitudeScale * Math.sin(phase) * jitterRadius);
        midpoint.latE6 += (int) (latitudeScale * Math.cos(phase) * jitterRadius);
        // A second sine with a 137-second period drives signal dropouts; with jitter 0 the
        // threshold is 1.0, which sin never exceeds, while a jitter of 1 would lower it to 0.85.
        double dropoutPhase = (this.elapsedMillis * 6.283185307179586d) / 137000.0d;
        boolean signalDropout = Math.sin(dropoutPhase) > 1.0d - this.jitter * 0.15d;
        Location location = new Location("gps");
        location.setLatitude(LatLng2.latE6ToDegrees(midpoint.latE6));
        location.setLongitude(LatLng2.lngE6ToDegrees(midpoint.lngE6));
        float accuracy = 5.99f + jitterRadius;
        if (signalDropout) {
            accuracy += 500.0f;
        }
        location.setAccuracy(accuracy);
        location.setTime(this.startTime);
        Bundle bundle = new Bundle();
        // Extras carry a tunnel-signal flag and the multiplier, so consumers can see the fix is
        // simulated and how fast.
        bundle.putInt("signal_possible_in_tunnels", 1);
        bundle.putFloat("autodrive_speed_multiplier", this.speedMultiplier);
        location.setExtras(bundle);
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(this.elapsedMillis));
        location.setSpeed(speed);
        location.setBearing(bearing);
        this.location = location;
        return true;
    }

    /**
     * The distance is stored straight into the cursor, then advance(0) rebuilds location without
     * moving either clock; once finished, advance returns early and location is left as it was.
     */
    public final void setDistance(double distance) {
        Checks.checkArgument(distance >= 0.0d);
        this.distanceAlong = distance;
        advance(0L);
    }
}
