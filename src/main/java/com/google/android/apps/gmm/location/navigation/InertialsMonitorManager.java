/*
 * Wraps a native inertials monitor that is fed location fixes, sensor snapshots, zoom events and
 * route locations. Fixes and snapshots each return a serialized result, which parseMonitorResult
 * turns into a GestureEndEvent for the listener, while its metrics and log entries are forwarded
 * on the way. onLocation caches the geomagnetic strength between fixes, and onSensorSnapshot
 * throttles debug logging of the inertial state through lastStateLogMs, which setState resets.
 * Fixes, snapshots and zooms reach the monitor only while it reports itself active, and most entry
 * points check that they run on the location dispatcher thread.
 */
package com.google.android.apps.gmm.location.navigation;

import android.hardware.GeomagneticField;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.ToStringHelpers;
import com.google.android.libraries.navigation.internal.collect.RecentSet;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.debug.DebugStateEntry;
import com.google.android.libraries.navigation.internal.events.GestureEndEvent;
import com.google.android.libraries.navigation.internal.geometry.Scale;
import com.google.android.libraries.navigation.internal.listeners.ConfigProvider;
import com.google.android.libraries.navigation.internal.location.EventProto;
import com.google.android.libraries.navigation.internal.location.NavLocation;
import com.google.android.libraries.navigation.internal.log.LogUtil;
import com.google.android.libraries.navigation.internal.logging.EventLogger;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.geometry.RouteProto;
import com.google.android.libraries.navigation.internal.monitor.ScaleProto;
import com.google.android.libraries.navigation.internal.geometry.SegmentProto;
import com.google.android.libraries.navigation.internal.observation.ObservationSource;
import com.google.android.libraries.navigation.internal.protobuf.ExtensionRegistryLite;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.InvalidProtocolBufferException;
import com.google.android.libraries.navigation.internal.sensors.RouteAction;
import com.google.android.libraries.navigation.internal.sensors.UnsupportedEvent;
import com.google.android.libraries.navigation.internal.location.ZoomEvent;
import com.google.android.libraries.navigation.internal.threading.HandlerThreads;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.updates.LocationUpdateEvent;

import java.util.Objects;

/**
 * Feeds location, sensor and zoom updates to the native inertials monitor and forwards
 * its results to the listener.
 */
public final class InertialsMonitorManager {


    /**
     * Created in the constructor and never reassigned; every feed goes through it, and addLocation
     * and addSensorSnapshot return result bytes that parseMonitorResult decodes.
     */
    private final InertialsMonitorJni monitor;

    // Clock time of the last inertial state debug log, also reset when the state is restored.
    private long lastStateLogMs = 0;

    /**
     * Compared with the fix's own time, not the clock; it starts at 0, so the first positioned fix
     * whose time is over five minutes triggers a computation.
     */
    private long lastMagneticUpdateMs;
    /**
     * Horizontal field strength in microtesla that is sent with every fix; it stays 0 until a
     * positioned fix computes it.
     */
    private float magneticStrength;


    /**
     * Keys handed to {@link InertialsUtil} together with the log entries of each result.
     */
    private final RecentSet<String> recentKeys = new RecentSet<>();

    /**
     * listener and recorder are null-checked before use, but eventLogger and config are
     * dereferenced without checks, so those two must be non-null.
     */
    public InertialsMonitorManager(Clock2 clock,
                                   ConfigProvider listener,
                                   EventLogger eventLogger, ConfigurableMetricSink recorder, NavigationContext config) {
        this.clock = clock;
        this.listener = listener;
        this.eventLogger = eventLogger;
        this.recorder = recorder;
        this.config = config;
        monitor = new InertialsMonitorJni();
    }

    /**
     * Parses and logs an InertialsMonitorResultProto. Returns a location that can be posted, or
     * null.
     *
     * @param data The serialized proto to parse.
     */
    private GestureEndEvent parseMonitorResult(byte[] data) {
        // A null array from the native side means there is no result, so nothing is logged or
        // posted.
        if (data == null) {
            return null;
        }
        RouteProto result;
        try {
            // A parse failure is logged and yields null instead of throwing, so one bad result
            // does not interrupt the caller's feed loop.
            result = GeneratedMessageLite.parseFrom(RouteProto.DEFAULT_INSTANCE, data,
                    ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            LogUtil.log("Failed to parse InertialsMonitorResultProto %s", new Object[]{e});
            return null;
        }
        // Metrics are recorded only when a recorder was supplied.
        if (recorder != null) {
            InertialsUtil.recordMetrics(recorder, result.metrics_);
        }

        // Log entries are forwarded before the presence checks below, so they reach the listener
        // even when no event is produced; recentKeys carries over between calls.
        InertialsUtil.logEntries(listener, result.logs_, recentKeys, clock.elapsedRealtime());


        // Bit 1 of the result's presence mask gates the segment; when it is clear there is nothing
        // to post.
        if ((result.bitField0_ & 1) == 0) {
            return null;
        }

        // The default instance has no presence bits set, so a missing segment fails the next
        // check.
        SegmentProto segment =
                (result.segment_ != null) ? result.segment_ : SegmentProto.DEFAULT_INSTANCE;
        // All five low presence bits must be set; for example, a mask of 15 (1+2+4+8) lacks bit
        // 16, so null is returned.
        if ((segment.bitField0_ & 1) == 0
                || (segment.bitField0_ & 2) == 0
                || (segment.bitField0_ & 4) == 0
                || (segment.bitField0_ & 8) == 0
                || (segment.bitField0_ & 16) == 0) {
            return null;
        }


        // The event is built field by field, setting the matching presence bit 1, 2, 4, 8 and 16
        // for timestamp, lat, lng, heading and oneWay. Before each write, an immutable instance is
        // replaced by copyOnWriteInternal, which is why the instance is re-read after every check.
        EventProto.Builder eventProto = (EventProto.Builder) EventProto.DEFAULT_INSTANCE.createBuilder();
        long timestamp = segment.timestamp_;

        if (!eventProto.instance.isMutable()) {
            eventProto.copyOnWriteInternal();
        }
        EventProto eventProtoMessageInstance = (EventProto) eventProto.instance;
        eventProtoMessageInstance.bitField0_ |= 1;
        eventProtoMessageInstance.timestamp_ = timestamp;
        float lat = segment.lat_;
        if (!eventProto.instance.isMutable()) {
            eventProto.copyOnWriteInternal();
        }
        eventProtoMessageInstance = (EventProto) eventProto.instance;
        eventProtoMessageInstance.bitField0_ |= 2;
        eventProtoMessageInstance.lat_ = lat;
        float lng = segment.lng_;
        if (!eventProto.instance.isMutable()) {
            eventProto.copyOnWriteInternal();
        }
        eventProtoMessageInstance = (EventProto) eventProto.instance;
        eventProtoMessageInstance.bitField0_ |= 4;
        eventProtoMessageInstance.lng_ = lng;
        float heading = segment.heading_;
        if (!eventProto.instance.isMutable()) {
            eventProto.copyOnWriteInternal();
        }
        eventProtoMessageInstance = (EventProto) eventProto.instance;
        eventProtoMessageInstance.bitField0_ |= 8;
        eventProtoMessageInstance.heading_ = heading;
        boolean oneWay = segment.oneWay_;
        if (!eventProto.instance.isMutable()) {
            eventProto.copyOnWriteInternal();
        }
        eventProtoMessageInstance = (EventProto) eventProto.instance;
        eventProtoMessageInstance.bitField0_ |= 16;
        eventProtoMessageInstance.oneWay_ = oneWay;
        // Scale is optional (bit 32), so it is copied, and the event's bit 32 is set, only when
        // the segment has it.
        if ((segment.bitField0_ & 32) != 0) {
            // With bit 32 set but no scale object, the default instance's x, y, z and w values are
            // copied.
            ScaleProto scale = (segment.scale_ != null) ?
                    segment.scale_ : ScaleProto.DEFAULT_INSTANCE;
            Scale.Builder scaleBuilder = (Scale.Builder)
                    Scale.DEFAULT_INSTANCE.createBuilder();

            if (!scaleBuilder.instance.isMutable()) {
                scaleBuilder.copyOnWriteInternal();
            }
            ((Scale) scaleBuilder.instance).x_ = scale.x_;
            if (!scaleBuilder.instance.isMutable()) {
                scaleBuilder.copyOnWriteInternal();
            }
            ((Scale) scaleBuilder.instance).y_ = scale.y_;
            if (!scaleBuilder.instance.isMutable()) {
                scaleBuilder.copyOnWriteInternal();
            }
            ((Scale) scaleBuilder.instance).z_ = scale.z_;
            if (!scaleBuilder.instance.isMutable()) {
                scaleBuilder.copyOnWriteInternal();
            }
            ((Scale) scaleBuilder.instance).w_ = scale.w_;
            // The scale is built into an immutable message before it is attached to the event.
            Scale proto = (Scale) scaleBuilder.build();
            if (!eventProto.instance.isMutable()) {
                eventProto.copyOnWriteInternal();
            }
            EventProto eventMutable = (EventProto) eventProto.instance;
            Objects.requireNonNull(proto);
            eventMutable.scale_ = proto;
            eventMutable.bitField0_ |= 32;
        }

        // build() freezes the event; each call yields a new event wrapped with the flag false.
        EventProto proto = (EventProto) eventProto.build();
        return new GestureEndEvent(proto, false);

    }

    /**
     * Stops the native monitor.
     */
    public void stop() {
        // Checks that the call runs on the location dispatcher thread before the monitor is
        // touched.
        HandlerThreads.LOCATION_DISPATCHER.checkThread(true);
        if (monitor != null) {
            monitor.stop();
        }
    }

    /**
     * Forwards a zoom event to the monitor while it is active.
     *
     * @param instruction The zoom event to forward.
     */
    private void feedZoom(ZoomEvent instruction) {
        HandlerThreads.LOCATION_DISPATCHER.checkThread(true);
        // Zooms arriving while the monitor is inactive are dropped without being queued.
        if (monitor != null && monitor.isActive()) {
            monitor.addZoom(instruction.time, instruction.zoom);
        }
    }

    /**
     * Passes a location fix to the monitor and parses the result.
     */
    private GestureEndEvent estimateFromLocation(
            long timestampMs, NavLocation.Builder location, float magneticStrength) {
        HandlerThreads.LOCATION_DISPATCHER.checkThread(true);
        if (monitor != null && monitor.isActive()) {
            LatLng2 latLng =
                    location.getLatLng();
            // A fix without a provider is reported as "unknown".
            String provider = ToStringHelpers.toStringOrDefault(location.provider, "unknown");
            // Each absent optional value is passed as NaN rather than 0, so a real zero stays
            // distinguishable from a missing value.
            float horizAccuracy = location.hasAccuracy ? location.accuracy : Float.NaN;
            float speed = location.hasSpeed ? location.speed : Float.NaN;
            float speedAccuracy = location.hasSpeedAccuracy() ? location.speedAccuracy : Float.NaN;
            float verticalAccuracy = location.hasVerticalAccuracy() ? location.verticalAccuracy : Float.NaN;
            float altitude = location.hasAltitude() ? location.altitude : Float.NaN;
            // Passes both the clock's elapsed realtime and the fix's own time; the result bytes
            // are parsed in the same call.
            return parseMonitorResult(
                    monitor.addLocation(
                            timestampMs,
                            location.time,
                            provider,
                            latLng.u0,
                            latLng.v0,
                            horizAccuracy,
                            speed,
                            speedAccuracy,
                            verticalAccuracy,
                            altitude,
                            magneticStrength));
        }
        return null;
    }

    /**
     * Passes a sensor snapshot to the monitor and parses the result.
     */
    private GestureEndEvent estimateFromSnapshot(long timestampMs, RouteAction entries) {
        HandlerThreads.LOCATION_DISPATCHER.checkThread(true);
        // While the monitor is inactive the snapshot is not passed on and null is returned, so the
        // listener gets nothing.
        if (monitor != null && monitor.isActive()) {
            return parseMonitorResult(
                    monitor.addSensorSnapshot(
                            timestampMs,
                            entries.accelX,
                            entries.accelY,
                            entries.accelZ,
                            entries.gyroX,
                            entries.gyroY,
                            entries.gyroZ,
                            entries.magX,
                            entries.magY,
                            entries.magZ,
                            entries.gravityX,
                            entries.gravityY,
                            entries.gravityZ,
                            entries.rotationX,
                            entries.rotationAccuracy,
                            entries.rotationY,
                            entries.rotationZ));
        }
        return null;
    }

    /**
     * Returns the current inertial state of the monitor, or the default instance.
     */
    public LocationEvent getState() {
        HandlerThreads.LOCATION_DISPATCHER.checkThread(true);
        if (monitor != null) {
            // An inactive monitor yields the default instance without querying native state.
            if (!monitor.isActive()) {
                return LocationEvent.DEFAULT_INSTANCE;
            }
            byte[] data = monitor.getState();
            if (data == null) {
                return LocationEvent.DEFAULT_INSTANCE;
            }
            try {
                LocationEvent proto = LocationEvent.DEFAULT_INSTANCE;
                // parsePartialFrom accepts missing required fields, and checkMessageInitialized
                // then rejects them with an InvalidProtocolBufferException, which lands in the
                // catch below and yields the default instance.
                proto = GeneratedMessageLite.checkMessageInitialized(
                        GeneratedMessageLite.parsePartialFrom(proto, data, 0, data.length,
                                ExtensionRegistryLite.getEmptyRegistry()));
                return proto;
            } catch (InvalidProtocolBufferException e) {
                LogUtil.log("Failed to parse InertialState %s", new Object[]{e});
            }
        }

        return LocationEvent.DEFAULT_INSTANCE;
    }

    /**
     * Feeds a location fix to the monitor, refreshing the magnetic field strength at most
     * every five minutes.
     */
    public void onLocation(NavLocation.Builder location) {
        HandlerThreads.LOCATION_DISPATCHER.checkThread(true);

        // The interval is 300,000 ms. For example, with the last update at 1,000,000 and a fix at
        // 1,250,000, the difference of 250,000 keeps the cached strength. Fixes without a position
        // never refresh it.
        if (location.getStatus().hasPosition && location.time - lastMagneticUpdateMs > 5 * 60 * 1000) {
            // Altitude 0 and the clock's wall time are passed to the model; only latitude and
            // longitude come from the fix.
            GeomagneticField mag = new GeomagneticField((float) location.latitude, (float) location.longitude, 0,
                    clock.currentTimeMillis());
            lastMagneticUpdateMs = location.time;
            // For example, a horizontal strength of 20,000 nT becomes 20 uT.
            magneticStrength =
                    mag.getHorizontalStrength() / 1000; // magneticStrength is in uT, mag.get is in nT.
        }

        GestureEndEvent result = null;
        if (monitor != null) {
            // The cached strength is passed even when this fix did not refresh it.
            result = estimateFromLocation(clock.elapsedRealtime(), location, magneticStrength);
        }
        // The listener is optional; with none, results are computed and dropped.
        if (result != null && listener != null) {
            listener.accept(result);
        }
    }

    /**
     * Forwards a zoom event to the monitor if there is one.
     */
    public void onZoom(ZoomEvent snapshot) {
        // No thread check here; feedZoom performs it.
        if (monitor != null) {
            feedZoom(snapshot);
        }
    }

    /**
     * Forwards the location carried by the event to the monitor.
     */
    public void onRouteUpdate(LocationUpdateEvent event) {
        // Events without a location are ignored.
        NavLocation fix = (NavLocation) event.getLocation();
        if (fix == null) {
            return;
        }
        if (monitor != null) {
            // Unlike the other feeds, this one checks neither isActive nor the thread. A missing
            // altitude is sent as NaN and a missing vertical accuracy as positive infinity.
            // Nothing from this path is posted to the listener.
            monitor.addRouteLocation(
                    fix.fixTime,
                    fix.getLatitude(),
                    fix.getLongitude(),
                    fix.hasAltitude() ? fix.getAltitude() : Double.NaN,
                    fix.hasVerticalAccuracy() ? fix.getVerticalAccuracyMeters()
                            : Double.POSITIVE_INFINITY,
                    fix.getStatus().onRoute);
        }
    }

    /**
     * Every call throws NoSuchMethodError, so callers must not route events here.
     */
    public void onUnsupportedEvent(UnsupportedEvent event) {
        throw new NoSuchMethodError();
    }

    /**
     * Forwards a sensor snapshot to the monitor and periodically logs the inertial state.
     */
    public void onSensorSnapshot(RouteAction snapshot) {
        // One timestamp serves both the feed and the logging throttle, so both use the same
        // instant.
        long timestampMs = clock.elapsedRealtime();
        GestureEndEvent result = null;
        if (monitor != null) {
            result = estimateFromSnapshot(timestampMs, snapshot);
        }
        if (result != null && listener != null) {
            listener.accept(result);
        }

        // The inertial state is logged at most once every two minutes.
        if (eventLogger.isEnabled() && timestampMs - lastStateLogMs > 120000) {
            // The timestamp is recorded before logging, so at most one entry is written per
            // two-minute window.
            lastStateLogMs = timestampMs;
            // getState performs the dispatcher thread check, so this path also requires that
            // thread when logging is enabled.
            eventLogger.log(new DebugStateEntry(
                    "com.google.android.apps.gmm.location.navigation.InertialState",
                    getState(),
                    true));
        }

    }

    /**
     * Restores the monitor's inertial state.
     */
    public void setState(LocationEvent state) {
        HandlerThreads.LOCATION_DISPATCHER.checkThread(true);
        if (monitor != null) {
            // A null state is sent as the default instance's bytes, so the native side always
            // receives an array.
            byte[] data =
                    state != null
                            ? state.toByteArray()
                            : LocationEvent.DEFAULT_INSTANCE.toByteArray();
            // The current inertials parameters from config are passed with every restore.
            monitor.setState(data, config.getParameters().navigationParameters.inertialsParameters);
        }
        // Runs even without a monitor. For example, a restore at 10,000 ms delays the next state
        // log until after 130,000 ms.
        lastStateLogMs = clock.elapsedRealtime();
    }

    /**
     * Sets the observation source used by the monitor.
     */
    public void setMonitorCallback(ObservationSource callback) {
        HandlerThreads.LOCATION_DISPATCHER.checkThread(true);
        if (monitor != null) {
            // Stored on the native wrapper; the monitor reads it from there.
            monitor.observationSource = callback;
        }
    }

    /**
     * Receives both the posted events and the forwarded log entries.
     */
    private final ConfigProvider listener;
    private final EventLogger eventLogger;
    /**
     * Optional; metrics are skipped when it is null.
     */
    private final ConfigurableMetricSink recorder;
    /**
     * Read only in setState for the inertials parameters.
     */
    private final NavigationContext config;
    /**
     * elapsedRealtime timestamps feeds and throttling, and currentTimeMillis dates the geomagnetic
     * model.
     */
    private final Clock2 clock;

}
