/*
 * Records a snapping trace through a native tracer. start begins tracing with the configured id,
 * tolerance, threshold and interval, then subscribes to events and guidance state. The trace
 * methods append locations, progress, routes, maneuvers, reroutes, car and audio events, mostly
 * stamped with the injected clock. pollTrace and flush pull serialized trace bytes, decode them
 * and pass them to the result listener. stop undoes the subscriptions made in start and stops the
 * native side.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.geo.mapcore.api.model.LatLng;
import com.google.android.libraries.navigation.internal.aae.ax;
import com.google.android.libraries.navigation.internal.message.ae_2;
import com.google.android.libraries.navigation.internal.message.ap_2;
import com.google.android.libraries.navigation.internal.message.bd_2;
import com.google.android.libraries.navigation.internal.us.LabeledValue;
import com.google.android.libraries.navigation.internal.alerts.RerouteUpdate;
import com.google.android.libraries.navigation.internal.us.RouteRecord;
import com.google.android.libraries.navigation.internal.car.CarStatus;
import com.google.android.libraries.navigation.internal.routing2.Guidance.Side;
import com.google.android.libraries.navigation.internal.routing2.Guidance.TurnType;
import com.google.android.libraries.navigation.internal.events.ConfigProvider;
import com.google.android.libraries.navigation.internal.guidance2.GuidanceSession;
import com.google.android.libraries.navigation.internal.guidance2.StateObserver;
import com.google.android.libraries.navigation.internal.logging.LogUtil;
import com.google.android.libraries.navigation.internal.navlocation.NavLocation;
import com.google.android.libraries.navigation.internal.progress.ProgressInfo;
import com.google.android.libraries.navigation.internal.routingsessions.RerouteSession;
import com.google.android.libraries.navigation.internal.wrappers.SourceWrapper;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.tracing.SnappingEvents.AudioOutcome;
import com.google.android.libraries.navigation.internal.tracing.SnappingEvents.CarEvent;
import com.google.android.libraries.navigation.internal.tracing.SnappingEvents.ManeuverEvent;
import com.google.android.libraries.navigation.internal.tracing.SnappingEvents.RerouteEvent;
import com.google.android.libraries.navigation.internal.tracing.SnappingTrace;
import com.google.android.libraries.navigation.internal.waypoints.WaypointType;

import java.util.concurrent.Executor;

public final class SnappingTracer {
    private final StateObserver observer;
    private final Executor executor;
    public final Clock clock;
    private final GuidanceSession session;
    private final SnappingStateListener stateListener;
    /**
     * This field is public and non-final, so every method checks it for null. The state listener
     * also reads it directly.
     */
    public SnappingTracerJni tracer;
    private final SnappingResultListener traceListener;
    /**
     * The id, tolerance, threshold and interval are passed unchanged to the native start call.
     */
    private final int traceId;
    private final long intervalMs;
    private final float tolerance;
    private final float threshold;

    public SnappingTracer(int id, float tolerance, float threshold, SnappingResultListener listener, long interval, Clock clock, GuidanceSession session, StateObserver observer, Executor executor) {
        this.traceId = id;
        this.tolerance = tolerance;
        this.threshold = threshold;
        this.traceListener = listener;
        this.intervalMs = interval;
        this.clock = clock;
        this.session = session;
        this.observer = observer;
        this.executor = executor;
        // The listener keeps a reference back to this object to reach its clock and native tracer.
        this.stateListener = new SnappingStateListener(this);
        this.tracer = new SnappingTracerJni();
    }

    /**
     * Decodes serialized trace bytes into a SnappingTrace. When bd_2 is thrown it logs and returns
     * null, which callers treat as nothing to report.
     */
    private static SnappingTrace parseTrace(byte[] bs) {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        try {
            ae_2 extensionRegistry = ae_2.a();
            return ap_2.a(SnappingTrace.DEFAULT_INSTANCE, bs, extensionRegistry);
        }
        catch (bd_2 e) {
            LogUtil.logFormatted("Failed to parse SnappingTrace %s", new Object[]{e});
            return null;
        }
    }

    public final void stop(ConfigProvider configProvider) {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        if (this.tracer != null) {
            // Undoes the three registrations made in start before stopping the native tracer; the
            // tracer field itself is left in place.
            configProvider.unsubscribe(this);
            this.session.removeStateListener(this.stateListener);
            this.observer.removeListener(this.stateListener);
            this.tracer.stop();
        }
    }

    public final void finish() {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        if (this.tracer != null) {
            // The finish is stamped with the current clock time.
            this.tracer.finish(this.clock.now());
        }
    }

    public final void flush() {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        if (this.tracer == null) {
            return;
        }
        // Null bytes end the call. The bytes are decoded only when a listener exists, so no
        // parsing happens without one.
        byte[] bytes = this.tracer.flushTrace();
        if (bytes == null) {
            return;
        }
        if (this.traceListener == null) {
            return;
        }
        SnappingTrace trace = SnappingTracer.parseTrace(bytes);
        if (trace != null) {
            this.traceListener.onTrace(trace);
        }
    }

    public final long getHandle() {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        // 0 stands for no tracer. LocationIntegrator passes this handle when it builds its native
        // integrator.
        return this.tracer != null ? this.tracer.getNativeHandle() : 0;
    }

    public final void pollTrace() {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        if (this.tracer == null) {
            return;
        }
        // The poll passes the current clock time. Null bytes end the call without notifying the
        // listener.
        byte[] bytes = this.tracer.pollTrace(this.clock.now());
        if (bytes == null) {
            return;
        }
        if (this.traceListener == null) {
            return;
        }
        SnappingTrace trace = SnappingTracer.parseTrace(bytes);
        if (trace != null) {
            this.traceListener.onTrace(trace);
        }
    }

    public final void start(ConfigProvider configProvider) {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        if (this.tracer != null) {
            // Native tracing starts before any subscription is made, so events from those
            // subscriptions arrive after start.
            this.tracer.start(this.traceId, this.tolerance, this.threshold, this.intervalMs);
            SnappingTracerSubscriber.subscribe(configProvider, this);
            // Both registrations use the injected executor, and the same SnappingStateListener
            // handles guidance state changes and reroutes.
            this.session.addStateListener(this.stateListener, this.executor);
            this.observer.addListener(this.stateListener, this.executor);
        }
    }

    public final void traceAudioOutcome(RouteRecord routeRecord) {
        if (this.tracer == null) {
            return;
        }
        AudioOutcome outcome = AudioOutcome.UNKNOWN;
        // Maps by the ordinal of the route record state: 0 to NEVER_PLAYED, 1 to CANCELLED, 2 to
        // FINISHED_AUDIO and 3 to FINISHED_NON_AUDIO. Any other ordinal, such as 4, keeps UNKNOWN.
        // Reordering that enum would change the mapping.
        switch (routeRecord.state.ordinal()) {
            case 0: {
                outcome = AudioOutcome.NEVER_PLAYED;
                break;
            }
            case 1: {
                outcome = AudioOutcome.CANCELLED;
                break;
            }
            case 2: {
                outcome = AudioOutcome.FINISHED_AUDIO;
                break;
            }
            case 3: {
                outcome = AudioOutcome.FINISHED_NON_AUDIO;
                break;
            }
        }
        this.tracer.addAudioOutcome(outcome, this.clock.now());
    }

    public final void traceSettings(CarStatus carStatus) {
        if (this.tracer == null) {
            return;
        }
        // Builds a CarEvent whose connected field (presence bit 1) and code field (bit 2) are
        // copied from the car status, then passes it to the native tracer.
        ap_2.b_2 builder = (CarEvent.Builder) CarEvent.DEFAULT_INSTANCE.q();
        boolean connected = carStatus.connected;
        if (!builder.b.B()) {
            builder.r();
        }
        ap_2 msj = builder.b;
        CarEvent ev = (CarEvent) msj;
        ev.bitField0 |= 1;
        ev.connected = connected;
        int code = carStatus.code;
        if (!msj.B()) {
            builder.r();
        }
        ev = (CarEvent) builder.b;
        ev.bitField0 |= 2;
        ev.code = code;
        CarEvent carEvent = (CarEvent) (ap_2) builder.p();
        this.tracer.addCarEvent(carEvent.o(), this.clock.now());
    }

    public final void traceLabeledValue(LabeledValue labeledValue) {
        if (this.tracer == null) {
            return;
        }
        // Records the maneuver's waypoint type, turn type and side as their numeric codes, with
        // presence bits 1, 2 and 4.
        ap_2.b_2 builder = (ManeuverEvent.Builder) ManeuverEvent.DEFAULT_INSTANCE.q();
        WaypointType type = labeledValue.maneuver.waypointType;
        if (!builder.b.B()) {
            builder.r();
        }
        ap_2 msj = builder.b;
        ManeuverEvent ev = (ManeuverEvent) msj;
        ev.waypointType = type.number;
        ev.bitField0 |= 1;
        TurnType type2 = labeledValue.maneuver.turnType;
        if (!msj.B()) {
            builder.r();
        }
        msj = builder.b;
        ev = (ManeuverEvent) msj;
        ev.turnType = type2.number;
        ev.bitField0 |= 2;
        Side side = labeledValue.maneuver.side;
        if (!msj.B()) {
            builder.r();
        }
        ev = (ManeuverEvent) builder.b;
        ev.side = side.number;
        ev.bitField0 |= 4;
        String label = labeledValue.label;
        // A non-null label on a non-destination waypoint is stored with bit 8. On a destination,
        // only isDestination is set, with bit 16, and the label text is not stored. A null label
        // sets neither.
        if (label != null) {
            if (labeledValue.maneuver.waypointType != WaypointType.DESTINATION) {
                if (!builder.b.B()) {
                    builder.r();
                }
                ev = (ManeuverEvent) builder.b;
                ev.bitField0 |= 8;
                ev.label = label;
            } else {
                if (!builder.b.B()) {
                    builder.r();
                }
                ev = (ManeuverEvent) builder.b;
                ev.bitField0 |= 16;
                ev.isDestination = true;
            }
        }
        LatLng latLng = labeledValue.maneuver.location;
        ManeuverEvent event = (ManeuverEvent) (ap_2) builder.p();
        // Latitude and longitude are sent separately, taken from the LatLng's y and x fields.
        this.tracer.addManeuver(event.o(), LatLng.latitudeOf(latLng.y), LatLng.longitudeOf(latLng.x), this.clock.now());
    }

    public final void traceLocation(NavLocation location) {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        if (this.tracer != null) {
            // Missing accuracy, speed or bearing are sent as Float.NaN rather than 0. Unlike most
            // other trace calls, this one uses the location's own timestamp instead of the clock.
            this.tracer.addLocation(location.getLatitude(), location.getLongitude(), location.hasAccuracy() ? location.getAccuracy() : Float.NaN, location.hasSpeed() ? location.getSpeed() : Float.NaN, location.hasBearing() ? location.getBearing() : Float.NaN, ax.c(location.getProvider()), location.timestamp);
        }
    }

    public final void traceProgress(ProgressInfo progressInfo) {
        if (this.tracer != null) {
            this.tracer.addProgress(progressInfo.value, this.clock.now());
        }
    }

    public final void traceReroute(RerouteUpdate update) {
        if (this.tracer == null) {
            return;
        }
        // The index is narrowed to int before the -1 check, so the check compares the narrowed
        // value.
        int index = (int) update.index;
        ap_2.b_2 builder = (RerouteEvent.Builder) RerouteEvent.DEFAULT_INSTANCE.q();
        // -1 means no index is known, so the field stays unset
        if (index != -1) {
            if (!builder.b.B()) {
                builder.r();
            }
            RerouteEvent ev = (RerouteEvent) builder.b;
            ev.bitField0 |= 1;
            ev.index = index;
        }
        RerouteEvent event = (RerouteEvent) (ap_2) builder.p();
        this.tracer.addRerouteEvent(event.o(), this.clock.now());
    }

    public final void traceSource(SourceWrapper source) {
        if (this.tracer != null) {
            this.tracer.addSource(source.source.getValue(), this.clock.now());
        }
    }

    public final void traceViewport(RerouteSession session) {
        if (this.tracer != null) {
            // Records the id of the session's current route, stamped with the clock time.
            this.tracer.addRoute(session.status.current().route.id, this.clock.now());
        }
    }
}
