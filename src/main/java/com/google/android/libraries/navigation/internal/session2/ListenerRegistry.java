/*
 * Holds the per-session handlers attached to the map's dispatcher and forwards bus events to the
 * map context. NavSession adds the traffic and route handlers on start and calls unregisterAll on
 * teardown. BusSubscriber reads the context field and calls the two forward methods.
 */
package com.google.android.libraries.navigation.internal.session2;

import routing.RouteRequest;

import com.google.android.libraries.navigation.internal.events2.MapEventDispatcher;
import com.google.android.libraries.navigation.internal.location.LocationUpdate;
import com.google.android.libraries.navigation.internal.mapevents.MapEvent;
import com.google.android.libraries.navigation.internal.maps.MapHandle;
import com.google.android.libraries.navigation.internal.routeupdate.RouteUpdate;
import com.google.android.libraries.navigation.internal.styledline.Feature2;
import com.google.android.libraries.navigation.internal.styledline.Handler2;
import com.google.android.libraries.navigation.internal.styledline.MapController2;

final class ListenerRegistry {
    public final MapHandle context;
    /**
     * Null until addRouteListener runs, which is why unregisterAll checks it.
     */
    private Handler2<Feature2, RouteRequest> routeListener;
    /**
     * Starts as MapController2.NO_OP, so unregisterAll can always pass a non-null handler, even if
     * addTrafficListener never ran.
     */
    private Handler2<com.google.android.libraries.navigation.internal.polyline.Feature2, RouteRequest> trafficListener = MapController2.NO_OP;

    public ListenerRegistry(MapHandle context) {
        this.context = context;
    }

    public final void unregisterAll() {
        this.context.getMap().getDispatcher().removeTrafficHandler(this.trafficListener);
        if (this.routeListener != null) {
            this.context.getMap().getDispatcher().removeRouteHandler(this.routeListener);
        }
    }

    /**
     * Replaces the stored handler; unregisterAll removes only the one stored last.
     */
    public final void addRouteListener(MapEventDispatcher dispatcher) {
        this.routeListener = new RouteUpdateHandler(dispatcher);
        this.context.getMap().getDispatcher().addRouteHandler(this.routeListener);
    }

    public final void addTrafficListener(MapEventDispatcher dispatcher) {
        this.trafficListener = new TrafficUpdateHandler(dispatcher);
        this.context.getMap().getDispatcher().addTrafficHandler(this.trafficListener);
    }

    /**
     * Unwraps the route update and casts its payload to MapEvent before handing it to the context.
     */
    public final void forwardEvent(RouteUpdate update) {
        this.context.dispatchEvent((MapEvent) update.getEvent());
    }

    public final void forwardLocation(LocationUpdate update) {
        this.context.dispatchLocation(update.location);
    }
}
