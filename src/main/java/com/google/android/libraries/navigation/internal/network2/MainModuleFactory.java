/*
 * Factory that assembles a handleLayout value from fifteen injected dependencies: it passes them
 * to HapticFeedbackType.provide and returns the result after Preconditions.b. Providers are stored
 * at construction and resolved only when get is called. Eleven are unwrapped there, while the
 * config, flags, listeners and logger providers are passed on unresolved. Nothing is cached, so
 * every get call resolves the providers again and calls provide again.
 */
package com.google.android.libraries.navigation.internal.network2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.navconfig2.ProtoFieldTypes;
import com.google.android.libraries.navigation.internal.clientproto.ClientConfig;
import com.google.android.libraries.navigation.internal.clientproto.ClientFlags;
import com.google.android.libraries.navigation.internal.clientproto.ClientListener;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.requeststate.RequestState;
import com.google.android.libraries.navigation.internal.logging.EventLogger;
import com.google.android.libraries.navigation.internal.kc.RouteOptionsStore;
import com.google.android.libraries.navigation.internal.kd.ClientIdRegistry;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.version.VersionConfig;
import com.google.android.libraries.navigation.internal.version.VersionInfo;
import com.google.android.libraries.navigation.internal.u.AdvertisingIdProvider;

public final class MainModuleFactory implements Factory {
    /**
     * Each field holds the provider passed under the same parameter name; match dependencies by
     * type when wiring, e.g. locationSource supplies a ConnectivityMonitor.
     */
    private final Provider<RequestState> sessionStore;
    private final Provider<ConnectivityMonitor> locationSource;
    private final Provider<AdvertisingIdProvider> preferences;
    private final Provider<at<ClientListener>> listeners;
    private final Provider<EventLogger> logger;
    private final Provider<RouteOptionsStore> analytics;
    private final Provider<ProtoFieldTypes> executor;
    private final Provider<ClientConfig> config;
    private final Provider<ClientFlags> flags;
    private final Provider<Application> application;
    private final Provider<String> apiKey;
    private final Provider<ClientIdRegistry> resources;
    private final Provider<ClientFactory> scheduler;
    private final Provider<VersionConfig> clock;
    private final Provider<VersionInfo> timer;

    /**
     * Private, so create is the only way to build one. The constructor, create and provide share
     * one parameter order, which differs from the field order above, so keep all three aligned
     * when adding a dependency.
     */
    private MainModuleFactory(Provider<Application> application, Provider<ClientFactory> scheduler, Provider<RequestState> sessionStore, Provider<VersionConfig> clock, Provider<VersionInfo> timer, Provider<ProtoFieldTypes> executor, Provider<ConnectivityMonitor> locationSource, Provider<String> apiKey, Provider<AdvertisingIdProvider> preferences, Provider<ClientConfig> config, Provider<ClientIdRegistry> resources, Provider<ClientFlags> flags, Provider<at<ClientListener>> listeners, Provider<RouteOptionsStore> analytics, Provider<EventLogger> logger) {
        this.application = application;
        this.scheduler = scheduler;
        this.sessionStore = sessionStore;
        this.clock = clock;
        this.timer = timer;
        this.executor = executor;
        this.locationSource = locationSource;
        this.apiKey = apiKey;
        this.preferences = preferences;
        this.config = config;
        this.resources = resources;
        this.flags = flags;
        this.listeners = listeners;
        this.analytics = analytics;
        this.logger = logger;
    }

    /**
     * Forwards the resolved values and the four pass-through providers to
     * HapticFeedbackType.provide in the order they arrive, and returns that result after
     * Preconditions.b.
     */
    private static handleLayout provide(Application application, ClientFactory scheduler, RequestState sessionStore, VersionConfig clock, VersionInfo timer, ProtoFieldTypes executor, ConnectivityMonitor locationSource, String apiKey, AdvertisingIdProvider preferences, Provider<ClientConfig> config, ClientIdRegistry resources, Provider<ClientFlags> flags, Provider<at<ClientListener>> listeners, RouteOptionsStore analytics, Provider<EventLogger> logger) {
        return Preconditions.b(HapticFeedbackType.provide(application, scheduler, sessionStore, clock, timer, executor, locationSource, apiKey, preferences, config, resources, flags, listeners, analytics, logger));
    }

    /**
     * Only stores the providers and calls none of them, so building the factory resolves no
     * dependency.
     */
    public static MainModuleFactory create(Provider<Application> application, Provider<ClientFactory> scheduler, Provider<RequestState> sessionStore, Provider<VersionConfig> clock, Provider<VersionInfo> timer, Provider<ProtoFieldTypes> executor, Provider<ConnectivityMonitor> locationSource, Provider<String> apiKey, Provider<AdvertisingIdProvider> preferences, Provider<ClientConfig> config, Provider<ClientIdRegistry> resources, Provider<ClientFlags> flags, Provider<at<ClientListener>> listeners, Provider<RouteOptionsStore> analytics, Provider<EventLogger> logger) {
        return new MainModuleFactory(application, scheduler, sessionStore, clock, timer, executor, locationSource, apiKey, preferences, config, resources, flags, listeners, analytics, logger);
    }

    /**
     * Each call runs createInstance again; no earlier result is reused.
     */
    @Override
    public final Object get() {
        return createInstance();
    }

    // Lazily used dependencies are handed over as providers, the rest are resolved here.
    private final handleLayout createInstance() {
        // Java evaluates arguments left to right, so the providers are resolved in argument order,
        // and a provider that throws stops the ones after it from being resolved.
        return provide(this.application.get(), this.scheduler.get(), this.sessionStore.get(), this.clock.get(), this.timer.get(), this.executor.get(), this.locationSource.get(), this.apiKey.get(), this.preferences.get(), this.config, this.resources.get(), this.flags, this.listeners, this.analytics.get(), this.logger);
    }
}
