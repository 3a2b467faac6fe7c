/*
 * Static builders for the networking stack: the legacy RpcChannel, a ServerChannel, a
 * NetworkHolder, a ConnectivityResolver, a DeviceCondition, an optional connection source and a
 * list of service names. The Factory classes in this package delegate to these methods. Several
 * outputs have the input types of others: a DeviceCondition goes into createConnectivityMonitor,
 * its ColorResolver goes into createOptionalSource, and that Optional is an input of
 * createLegacyGmmNetwork. Building the RpcChannel and the ServerChannel happens inside named trace
 * sections that close when construction returns or throws.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.transport.Transport;

public class NetworkModule {
    /**
     * Reads the timeout straight from the transport's config field. A null transport or config
     * throws NullPointerException.
     */
    public static long getTimeoutMillis(Transport transport) {
        return transport.config.timeoutMillis;
    }

    /**
     * Forwards every argument unchanged and in order to GmmNetwork.create. Parameter names mirror
     * LegacyGmmNetworkProvider's fields and do not describe their types.
     */
    public static com.google.android.libraries.navigation.internal.rpc.RpcChannel createLegacyGmmNetwork(
            com.google.android.libraries.navigation.internal.lazy.Lazy<com.google.android.libraries.navigation.internal.auth.AuthConfig> ownerProvider,
            com.google.android.libraries.navigation.internal.lazy.Lazy<com.google.android.libraries.navigation.internal.netcache.CacheConfig> settingsProvider,
            com.google.android.libraries.navigation.internal.http.ServerSettings clockProvider,
            com.google.android.libraries.navigation.internal.ni.MetricSink networkProvider,
            com.google.android.libraries.navigation.internal.clock.Clock2 authProvider,
            com.google.android.libraries.navigation.internal.client.ClientFactory contextProvider,
            com.google.android.libraries.navigation.internal.network.StyleBuilder schedulerProvider,
            com.google.android.libraries.navigation.internal.events.EventSink cacheProvider,
            com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor banProvider,
            com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor deviceProvider,
            java.util.List<String> serviceNamesProvider,
            com.google.android.libraries.navigation.internal.checks.BanChecker eventsProvider,
            com.google.android.libraries.navigation.internal.optional.Optional<com.google.android.libraries.navigation.internal.network.SourceResult<com.google.android.libraries.navigation.internal.transport.Transport>> sourceProvider,
            com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clientproto.ProtoConfig> httpProvider,
            java.util.Map<java.lang.Class<?>, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.rpc.RpcCall<com.google.android.libraries.navigation.internal.proto.ClientInfoSource, com.google.android.libraries.navigation.internal.proto.ClientInfoSource>>> mapProvider) {
        // try-with-resources closes the trace section whether GmmNetwork.create returns or throws,
        // so a failure cannot leave it open.
        try (com.google.android.libraries.navigation.internal.trace.TraceSection traceSection = com.google.android.libraries.navigation.internal.trace.Trace.begin("GmmNetworkModule - createLegacyGmmNetwork")) {
            return com.google.android.libraries.navigation.internal.network.GmmNetwork.create(ownerProvider, settingsProvider, clockProvider, networkProvider, authProvider, contextProvider, schedulerProvider, cacheProvider, banProvider, deviceProvider, serviceNamesProvider, eventsProvider, sourceProvider, httpProvider, mapProvider);
        }
    }

    /**
     * The returned lambda is evaluated again on each call. It is true only when connectivity is
     * not globally disabled and this monitor is enabled. The global check comes first and
     * short-circuits, so the monitor is not queried while the global switch is off.
     */
    public static DeviceCondition createDeviceCondition(com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor connectivityMonitor) {
        return () -> !com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor.isGloballyDisabled() && connectivityMonitor.isEnabled();
    }

    public static com.google.android.libraries.navigation.internal.network.NetworkHolder createNetworkHolder(
            android.content.Context context,
            android.content.Context ownerProvider,
            com.google.android.libraries.navigation.internal.http.HttpConfig settingsProvider,
            com.google.android.libraries.navigation.internal.kh.ServiceUrlProvider clockProvider,
            com.google.android.libraries.navigation.internal.connectivity.DeviceMonitor networkProvider,
            java.util.concurrent.Executor authProvider,
            boolean contextProvider,
            com.google.android.libraries.navigation.internal.lazy.Lazy<com.google.android.libraries.navigation.internal.http.ChannelListener> schedulerProvider,
            com.google.android.libraries.navigation.internal.lazy.Lazy<com.google.android.libraries.navigation.internal.http.HttpClient> cacheProvider,
            com.google.android.libraries.navigation.internal.lazy.Lazy<com.google.android.libraries.navigation.internal.network.Feature> banProvider,
            com.google.android.libraries.navigation.internal.lazy.Lazy<com.google.android.libraries.navigation.internal.network.HttpOptions> deviceProvider,
            com.google.android.libraries.navigation.internal.lazy.Lazy<com.google.android.libraries.navigation.internal.clientproto.ProtoConfig> serviceNamesProvider,
            com.google.android.libraries.navigation.internal.lazy.Lazy<com.google.android.libraries.navigation.internal.client.ClientFactory> sourceProvider,
            com.google.android.libraries.navigation.internal.ni.MetricSink eventsProvider) {
        // The MetricSink (eventsProvider) is passed before the ClientFactory Lazy
        // (sourceProvider), the reverse of their parameter order. The Lazy arguments are handed
        // over without being resolved.
        return new com.google.android.libraries.navigation.internal.network.NetworkHolder(context, ownerProvider, settingsProvider, clockProvider, networkProvider, authProvider, schedulerProvider, cacheProvider, banProvider, deviceProvider, serviceNamesProvider, eventsProvider, sourceProvider);
    }

    /**
     * Looks up the ConnectivityManager under the literal service name "connectivity", the value of
     * Context.CONNECTIVITY_SERVICE. It builds a ConnectivityResolver from that manager, the given
     * condition, the clock and a fixed 30000L. If the lookup returns null, the cast lets null
     * through to the resolver.
     */
    public static ColorResolver createConnectivityMonitor(
            android.content.Context context,
            DeviceCondition clockProvider,
            com.google.android.libraries.navigation.internal.clock.Clock2 ownerProvider) {
        return new com.google.android.libraries.navigation.internal.network.ConnectivityResolver((android.net.ConnectivityManager) context.getSystemService("connectivity"), clockProvider, ownerProvider, 30000L);
    }

    /**
     * Returns Absent unless the flag is true and the Feature reports enabled. Only then does it
     * build a SourceImpl, taking the executor (ownerProvider), connection source (authProvider),
     * clock (networkProvider) and resolver (contextProvider) in that order, which differs from the
     * parameter order.
     */
    public static com.google.android.libraries.navigation.internal.optional.Optional<com.google.android.libraries.navigation.internal.network.SourceResult<com.google.android.libraries.navigation.internal.transport.Transport>> createOptionalSource(
            boolean settingsProvider,
            com.google.android.libraries.navigation.internal.network.Feature clockProvider,
            com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor ownerProvider,
            com.google.android.libraries.navigation.internal.clock.Clock2 networkProvider,
            ConnectionSource<com.google.android.libraries.navigation.internal.transport.Transport> authProvider,
            ColorResolver contextProvider) {
        // Checked first, so the Feature is not consulted when the flag is false. Example: flag
        // false returns Absent without calling isEnabled(). Flag true with isEnabled() false also
        // returns Absent.
        if (!settingsProvider) {
            // Absent.INSTANCE is one shared untyped instance, so it is cast through the raw
            // Optional type to fit the generic return type.
            return (com.google.android.libraries.navigation.internal.optional.Optional<com.google.android.libraries.navigation.internal.network.SourceResult<com.google.android.libraries.navigation.internal.transport.Transport>>) (com.google.android.libraries.navigation.internal.optional.Optional) com.google.android.libraries.navigation.internal.optional.Absent.INSTANCE;
        }
        return !clockProvider.isEnabled() ? (com.google.android.libraries.navigation.internal.optional.Optional<com.google.android.libraries.navigation.internal.network.SourceResult<com.google.android.libraries.navigation.internal.transport.Transport>>) (com.google.android.libraries.navigation.internal.optional.Optional) com.google.android.libraries.navigation.internal.optional.Absent.INSTANCE : com.google.android.libraries.navigation.internal.optional.Optional.of(new com.google.android.libraries.navigation.internal.network.SourceImpl(ownerProvider, authProvider, networkProvider, contextProvider));
    }

    /**
     * Builds a five-element ImmutableList: a fixed one-letter string followed by the simple names
     * of four nested message classes. getSimpleName drops the package and the enclosing class
     * names.
     */
    public static java.util.List<String> getServiceNames() {
        return com.google.android.libraries.navigation.internal.collect.ImmutableList.of("t", com.google.android.libraries.navigation.internal.navconfig2.TransitProtos.Navigation.class.getSimpleName(), com.google.android.libraries.navigation.internal.navconfig2.WaypointProtos.WaypointMessage.class.getSimpleName(), com.google.android.libraries.navigation.internal.navconfig2.ComplexMessages.ComplexSummaryRequest.class.getSimpleName(), com.google.android.libraries.navigation.internal.navconfig2.SummaryProtos.SummaryMessage.class.getSimpleName());
    }

    /**
     * Asks the holder for a channel. If a listener is given, onChannelCreated runs before the
     * channel is returned, so the listener sees it before any caller does. A null listener is
     * allowed and skipped.
     */
    public static com.google.android.libraries.navigation.internal.channel.ServerChannel createServerChannel(
            com.google.android.libraries.navigation.internal.network.NetworkHolder clockProvider,
            com.google.android.libraries.navigation.internal.listeners.ServerListener networkProvider) {
        // The trace section stays open while createChannel and the listener callback run, and it
        // closes on return or on an exception from either.
        try (com.google.android.libraries.navigation.internal.trace.TraceSection ownerProvider = com.google.android.libraries.navigation.internal.trace.Trace.begin("CronetServerChannel initialization")) {
            com.google.android.libraries.navigation.internal.channel.ChannelImpl authProvider = clockProvider.createChannel();
            if (networkProvider != null) {
                networkProvider.onChannelCreated(authProvider);
            }
            return authProvider;
        }
    }

}
