/*
 * Builds a RequestManager on each get call from fifteen injected Providers. It delegates
 * construction to MapEnvironmentDeps.createRequestManager and passes the result through
 * ProvidesUtil.nonNull. Instances come only from create, which stores the providers without
 * calling any of them. At get time, eleven providers are resolved to values. The other four
 * (eventProvider, sourceProvider, listenerProvider and trackerProvider) are passed on still as
 * Providers, so resolving them is left to the code that receives them.
 */
package com.google.android.libraries.navigation.internal.rg;

import android.content.Context;

import com.google.android.libraries.navigation.internal.u.AdvertisingIdProvider;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;
import com.google.android.libraries.navigation.internal.kd.ClientIdRegistry;
import com.google.android.libraries.navigation.internal.clientproto.ClientProtoConfig;
import com.google.android.libraries.navigation.internal.clientproto.ClientProtoDescriptor;
import com.google.android.libraries.navigation.internal.clientproto.ClientProtoOption;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.navconfig2.ProtoFieldTypes;
import com.google.android.libraries.navigation.internal.requests.RequestManager;
import com.google.android.libraries.navigation.internal.kc.RouteOptionsStore;
import com.google.android.libraries.navigation.internal.routes.RouteExtras;
import com.google.android.libraries.navigation.internal.requeststate.RequestState;
import com.google.android.libraries.navigation.internal.version.VersionConfig;
import com.google.android.libraries.navigation.internal.version.VersionInfo;

public final class MapEnvironmentFactory implements Factory {
    /**
     * Match fields to parameters by position, not by name. The fifteen fields follow the
     * constructor order, which is also the parameter order of create and of
     * buildMapEnvironmentFromProviders.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ClientFactory> storageProvider;
    private final Provider<RequestState> requestProvider;
    private final Provider<VersionConfig> layerProvider;
    private final Provider<VersionInfo> configProvider;
    private final Provider<ProtoFieldTypes> clockProvider;
    private final Provider<ConnectivityMonitor> hostProvider;
    private final Provider<String> nameProvider;
    private final Provider<AdvertisingIdProvider> settingsProvider;
    private final Provider<ClientProtoConfig> eventProvider;
    private final Provider<ClientIdRegistry> taskProvider;
    private final Provider<ClientProtoDescriptor> sourceProvider;
    private final Provider<Optional<ClientProtoOption>> listenerProvider;
    private final Provider<RouteOptionsStore> callbackProvider;
    private final Provider<RouteExtras> trackerProvider;

    private MapEnvironmentFactory(Provider<Context> contextProvider, Provider<ClientFactory> storageProvider, Provider<RequestState> requestProvider, Provider<VersionConfig> layerProvider, Provider<VersionInfo> configProvider, Provider<ProtoFieldTypes> clockProvider, Provider<ConnectivityMonitor> hostProvider, Provider<String> nameProvider, Provider<AdvertisingIdProvider> settingsProvider, Provider<ClientProtoConfig> eventProvider, Provider<ClientIdRegistry> taskProvider, Provider<ClientProtoDescriptor> sourceProvider, Provider<Optional<ClientProtoOption>> listenerProvider, Provider<RouteOptionsStore> callbackProvider, Provider<RouteExtras> trackerProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.requestProvider = requestProvider;
        this.layerProvider = layerProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.hostProvider = hostProvider;
        this.nameProvider = nameProvider;
        this.settingsProvider = settingsProvider;
        this.eventProvider = eventProvider;
        this.taskProvider = taskProvider;
        this.sourceProvider = sourceProvider;
        this.listenerProvider = listenerProvider;
        this.callbackProvider = callbackProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Takes resolved values except for event, source, listener and tracker. Those stay Providers
     * because createRequestManager and RequestManager.create declare them that way. Any change to
     * one of these signatures must be mirrored in the other two.
     */
    private static RequestManager buildMapEnvironmentFromProviders(Context context, ClientFactory storage, RequestState request, VersionConfig layer, VersionInfo config, ProtoFieldTypes clock, ConnectivityMonitor host, String name, AdvertisingIdProvider settings, Provider<ClientProtoConfig> event, ClientIdRegistry task, Provider<ClientProtoDescriptor> source, Provider<Optional<ClientProtoOption>> listener, RouteOptionsStore callback, Provider<RouteExtras> tracker) {
        return ProvidesUtil.nonNull(MapEnvironmentDeps.createRequestManager(context, storage, request, layer, config, clock, host, name, settings, event, task, source, listener, callback, tracker));
    }

    /**
     * The argument order must match the constructor exactly. Many parameters are Providers, and a
     * swap between two of the same type would not be caught by the compiler.
     */
    public static MapEnvironmentFactory create(Provider<Context> contextProvider, Provider<ClientFactory> storageProvider, Provider<RequestState> requestProvider, Provider<VersionConfig> layerProvider, Provider<VersionInfo> configProvider, Provider<ProtoFieldTypes> clockProvider, Provider<ConnectivityMonitor> hostProvider, Provider<String> nameProvider, Provider<AdvertisingIdProvider> settingsProvider, Provider<ClientProtoConfig> eventProvider, Provider<ClientIdRegistry> taskProvider, Provider<ClientProtoDescriptor> sourceProvider, Provider<Optional<ClientProtoOption>> listenerProvider, Provider<RouteOptionsStore> callbackProvider, Provider<RouteExtras> trackerProvider) {
        return new MapEnvironmentFactory(contextProvider, storageProvider, requestProvider, layerProvider, configProvider, clockProvider, hostProvider, nameProvider, settingsProvider, eventProvider, taskProvider, sourceProvider, listenerProvider, callbackProvider, trackerProvider);
    }

    @Override
    public final Object get() {
        // Every call invokes get on eleven providers and caches nothing, so each call can produce
        // a new RequestManager built from freshly supplied values. This method never invokes the
        // four providers passed without get.
        return buildMapEnvironmentFromProviders(this.contextProvider.get(), this.storageProvider.get(), this.requestProvider.get(), this.layerProvider.get(), this.configProvider.get(), this.clockProvider.get(), this.hostProvider.get(), this.nameProvider.get(), this.settingsProvider.get(), this.eventProvider, this.taskProvider.get(), this.sourceProvider, this.listenerProvider, this.callbackProvider.get(), this.trackerProvider);
    }
}
