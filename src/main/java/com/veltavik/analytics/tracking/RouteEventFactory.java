/*
 * Builds DailyFirestoreUsage events from a count, adding a KeyValueStore taken from the provider
 * in RouteEventDeps.
 */
package com.veltavik.analytics.tracking;

import app.preferences.KeyValueStore;

public final class RouteEventFactory implements DriverEvents.DailyFirestoreUsage.DailyFirestoreUsageFactory {

    public final RouteEventDeps routeEventDeps;

    public RouteEventFactory(RouteEventDeps routeEventDeps) {
        this.routeEventDeps = routeEventDeps;
    }

    @Override
    public final DriverEvents.DailyFirestoreUsage create(int count) {
        // Fetched on each call, so every event gets whatever store the provider hands out at that
        // moment.
        KeyValueStore store = routeEventDeps.keyValueStoreProvider.get();
        return new DriverEvents.DailyFirestoreUsage(count, store);
    }

}
