/*
 * Holds the KeyValueStore provider that RouteEventFactory reads whenever it builds a
 * DailyFirestoreUsage event.
 */
package com.veltavik.analytics.tracking;

import app.preferences.KeyValueStore;

public final class RouteEventDeps {

    public final javax.inject.Provider<KeyValueStore> keyValueStoreProvider;

    public RouteEventDeps(final javax.inject.Provider<KeyValueStore> keyValueStoreProvider) {
        this.keyValueStoreProvider = keyValueStoreProvider;
    }

}
