/*
 * Relays reroute and guidance-state notifications into the owning tracer's native trace, stamped
 * with the owner's clock. Each callback re-reads owner.tracer and does nothing when it is null.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.guidance2.GuidanceSession;
import com.google.android.libraries.navigation.internal.guidance2.RerouteListener;
import com.google.android.libraries.navigation.internal.guidance2.RerouteReason;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

final class SnappingStateListener implements GuidanceSession.StateListener, RerouteListener {
    private final SnappingTracer owner;

    @Override
    public final void onReroute(RerouteReason reason) {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        SnappingTracerJni tracer = this.owner.tracer;
        if (tracer != null) {
            // Off-route is recorded as true only for RerouteReason.OFF_ROUTE; any other reroute
            // reason records false.
            tracer.setOffRoute(reason == RerouteReason.OFF_ROUTE, this.owner.clock.now());
        }
    }

    @Override
    public final void onStateChanged(GuidanceSession.State oldState, GuidanceSession.State newState) {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        SnappingTracerJni tracer = this.owner.tracer;
        if (tracer != null) {
            // Guidance counts as active for every new state other than OFF.
            tracer.setGuidanceActive(!newState.equals(GuidanceSession.State.OFF), this.owner.clock.now());
        }
    }

    SnappingStateListener(SnappingTracer snappingTracer) {
        this.owner = snappingTracer;
    }
}
