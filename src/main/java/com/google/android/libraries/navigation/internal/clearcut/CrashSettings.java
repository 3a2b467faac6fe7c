/*
 * Keeps the latest EmptyRequest from the navigation context in step with context updates.
 * subscribe registers a listener on the context entries, and applyState stores the geocoding
 * EmptyRequest from each non-null update. Until subscribe is called and an update arrives,
 * emptyRequest stays null.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.DirectExecutor;
import com.google.android.libraries.navigation.internal.lazy.Provider;
import com.google.android.libraries.navigation.internal.features.ContextSupplier;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.kc.RouteOptionsStore;
import com.google.android.libraries.navigation.internal.placeevents.ClientConfig;
import com.google.android.libraries.navigation.internal.route.EmptyRequest;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFetcher;

public final class CrashSettings {
    private EmptyRequest emptyRequest;
    private final Application application;
    private final ContextSupplier contextSupplier;
    private final RouteOptionsStore routeOptionsStore;
    private final ProcessInfoFetcher processInfoFetcher;

    public CrashSettings(Application application, ContextSupplier contextSupplier, RouteOptionsStore routeOptionsStore, ProcessInfoFetcher processInfoFetcher, Provider<ClientConfig> clientConfigProvider) {
        this.application = application;
        this.contextSupplier = contextSupplier;
        this.routeOptionsStore = routeOptionsStore;
        this.processInfoFetcher = processInfoFetcher;
    }

    public final void subscribe() {
        // DirectExecutor runs the listener on the thread that completes the entry update.
        this.contextSupplier.getContextEntries().addListener(contextEntry -> applyState(contextEntry.getValue()), DirectExecutor.INSTANCE);
    }

    /**
     * A null context is ignored and the previous value is kept; a missing EmptyRequest is replaced
     * by DEFAULT_INSTANCE, so after the first non-null update the field is never null.
     */
    private final void applyState(NavigationContext flags) {
        if (flags != null) {
            EmptyRequest request = flags.getGeocoding().emptyRequest;
            if (request == null) {
                request = EmptyRequest.DEFAULT_INSTANCE;
            }
            this.emptyRequest = request;
        }
    }
}
