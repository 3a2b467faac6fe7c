package com.veltavik.analytics.tracking;

import app.preferences.KeyValueStore;

/**
 * Holds the provider of the key-value store used by the daily usage event.
 */
public final class RouteEventDeps {

    public final fk.a_2<KeyValueStore> routeProvider;

    public RouteEventDeps(final fk.a_2<KeyValueStore> routeProvider) {
        this.routeProvider = routeProvider;
    }

}
