/*
 * Manages the lifetime of a navigation session's listeners. register marks the session active and
 * schedules start for when the map context's ready future completes. start then subscribes the
 * registry on the bus and attaches traffic and route handlers. unregister clears the active flag
 * and, only if start actually ran, detaches the handlers and removes the bus subscription. All
 * three lifecycle methods are synchronized on the session.
 */
package com.google.android.libraries.navigation.internal.session2;

import routing.RouteInfo;

import com.google.android.libraries.geo.mapcore.api.model.GeoPosition;
import com.google.android.libraries.navigation.internal.bus.ConfigProvider;
import com.google.android.libraries.navigation.internal.concurrent.ImmediateExecutor;
import com.google.android.libraries.navigation.internal.events2.MapEventDispatcher;
import com.google.android.libraries.navigation.internal.geometry.RoutePoint;
import com.google.android.libraries.navigation.internal.impression.GeoPoint;
import com.google.android.libraries.navigation.internal.maps.MapHandle;
import com.google.android.libraries.navigation.internal.polyline.RouteOptions;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.route.RouteMessage;
import com.google.android.libraries.navigation.internal.threading.GmmFutures;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NavSession {
    private final MapHandle context;
    private final ListenerRegistry registry;
    private final ConfigProvider bus;
    private final MapEventDispatcher manager;
    /**
     * Set by start and consumed by unregister through compareAndSet, so teardown runs at most once
     * per start and never before one.
     */
    private final AtomicBoolean started;
    /**
     * False after unregister, which makes a start arriving later from the ready callback return
     * without subscribing.
     */
    private boolean active;

    public NavSession(MapEventDispatcher dispatcher, ConfigProvider configProvider, MapHandle context) {
        this.manager = dispatcher;
        this.bus = configProvider;
        this.context = context;
        this.registry = new ListenerRegistry(context);
        this.started = new AtomicBoolean(false);
    }

    public final synchronized void register() {
        this.active = true;
        // The handler calls start() through ImmediateExecutor once readyFuture delivers its
        // result.
        GmmFutures.addCallbackNoFuture(this.context.readyFuture, new SessionEventHandler(this), ImmediateExecutor.INSTANCE);
    }

    public final synchronized void start() {
        if (!this.active) {
            return;
        }
        BusSubscriber.subscribe(this.bus, this.registry);
        this.started.set(true);
        this.registry.addTrafficListener(this.manager);
        this.registry.addRouteListener(this.manager);
    }

    public final synchronized void unregister() {
        this.active = false;
        if (this.started.compareAndSet(true, false)) {
            this.registry.unregisterAll();
            this.bus.unregister(this.registry);
        }
    }

    @Deprecated
    public static GeoPoint buildRequest(GeoPosition position, boolean forward, RouteInfo info, RouteOptions options) {
        RoutePoint waypoint = null;
        if (position != null) {
            waypoint = RoutePoint.of(position.coordinates);
        }
        GeoPoint point = forward ? info.startPoint(waypoint) : info.endPoint(waypoint);
        // Attach the route id to the point when the options carry one.
        if ((options.bitField & 0x10) != 0) {
            GeoPoint.Builder builder = GeoPoint.toBuilder(point);
            ProtoMessage.Builder builder2 = (RouteMessage.Builder) RouteMessage.DEFAULT_INSTANCE.newBuilder();
            String routeId = options.routeId;
            // Ensures builder2.instance is mutable before the fields below are written on it
            // directly.
            if (!builder2.instance.isMutable()) {
                builder2.copyOnWrite();
            }
            RouteMessage message = (RouteMessage) builder2.instance;
            // A null route id throws here, before the message is changed.
            Objects.requireNonNull(routeId);
            message.bitField = 1 | message.bitField;
            message.routeId = routeId;
            point = builder.setRoute((RouteMessage) builder2.build()).build();
        }
        return point;
    }
}
