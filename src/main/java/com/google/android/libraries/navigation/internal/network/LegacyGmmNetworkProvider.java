/*
 * Assembles an RpcChannel from fifteen dependencies held as providers and hands them, in one fixed
 * order, to NetworkModule.createLegacyGmmNetwork, which builds the channel with GmmNetwork.create
 * inside a trace section. Instances come only from create and hold nothing but the providers.
 * get() runs the whole build again on every call, so no channel is cached here. Two providers are
 * wrapped as Lazy values and one is passed on as a Provider, so this class never calls their
 * get(). The remaining twelve are resolved before construction starts.
 */
package com.google.android.libraries.navigation.internal.network;

public final class LegacyGmmNetworkProvider implements com.google.android.libraries.navigation.internal.factory.Factory {

    /**
     * Supplies the AuthConfig. It is not resolved here; provideGmmNetwork wraps it with
     * ProviderUtil.lazy and passes it as the first argument.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.auth.AuthConfig> ownerProvider;
    /**
     * Supplies the CacheConfig, which is also wrapped as Lazy and passed second rather than
     * resolved up front.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.netcache.CacheConfig> settingsProvider;
    /**
     * Yields the ServerSettings passed third. Match the fields in this class to arguments by their
     * types, not their names.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.http.ServerSettings> clockProvider;
    /**
     * Yields the MetricSink passed fourth.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.ni.MetricSink> networkProvider;
    /**
     * Yields the Clock2 passed fifth.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> authProvider;
    /**
     * Yields the ClientFactory passed sixth.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.client.ClientFactory> contextProvider;
    /**
     * Yields the StyleBuilder passed seventh.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.StyleBuilder> schedulerProvider;
    /**
     * Yields the EventSink passed eighth.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.events.EventSink> cacheProvider;
    /**
     * Yields the ScheduledExecutor passed ninth.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> banProvider;
    /**
     * Yields the ConnectivityMonitor passed tenth.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor> deviceProvider;
    /**
     * Yields the List<String> passed eleventh, the same type that ServiceNameListProvider returns.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<java.util.List<java.lang.String>> serviceNamesProvider;
    /**
     * Yields the BanChecker passed twelfth.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.checks.BanChecker> eventsProvider;
    /**
     * Yields the Optional SourceResult<Transport> passed thirteenth, the type that
     * OptionalSourceProvider builds. An Absent value is forwarded as is.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.optional.Optional<com.google.android.libraries.navigation.internal.network.SourceResult<com.google.android.libraries.navigation.internal.transport.Transport>>> sourceProvider;
    /**
     * Passed fourteenth as the Provider itself. Neither this factory nor NetworkModule calls its
     * get(), so ProtoConfig is obtained only if GmmNetwork.create asks for it.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clientproto.ProtoConfig> httpProvider;
    /**
     * Yields a map from Class keys to providers of RpcCall, passed fifteenth. The map is resolved
     * on each build, but the providers inside it are forwarded without being called.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<java.util.Map<java.lang.Class<?>, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.rpc.RpcCall<com.google.android.libraries.navigation.internal.proto.ClientInfoSource, com.google.android.libraries.navigation.internal.proto.ClientInfoSource>>>> mapProvider;

    /**
     * Private, so callers must go through create, which passes the fifteen providers in this same
     * order.
     */
    private LegacyGmmNetworkProvider(com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.auth.AuthConfig> ownerProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.netcache.CacheConfig> settingsProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.http.ServerSettings> clockProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.ni.MetricSink> networkProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> authProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.client.ClientFactory> contextProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.StyleBuilder> schedulerProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.events.EventSink> cacheProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> banProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor> deviceProvider, com.google.android.libraries.navigation.internal.provider.Provider<java.util.List<java.lang.String>> serviceNamesProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.checks.BanChecker> eventsProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.optional.Optional<com.google.android.libraries.navigation.internal.network.SourceResult<com.google.android.libraries.navigation.internal.transport.Transport>>> sourceProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clientproto.ProtoConfig> httpProvider, com.google.android.libraries.navigation.internal.provider.Provider<java.util.Map<java.lang.Class<?>, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.rpc.RpcCall<com.google.android.libraries.navigation.internal.proto.ClientInfoSource, com.google.android.libraries.navigation.internal.proto.ClientInfoSource>>>> mapProvider) {
        this.ownerProvider = ownerProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.networkProvider = networkProvider;
        this.authProvider = authProvider;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
        this.banProvider = banProvider;
        this.deviceProvider = deviceProvider;
        this.serviceNamesProvider = serviceNamesProvider;
        this.eventsProvider = eventsProvider;
        this.sourceProvider = sourceProvider;
        this.httpProvider = httpProvider;
        this.mapProvider = mapProvider;
    }

    /**
     * Only stores the providers. No dependency is resolved and no channel is built until get() is
     * called.
     */
    public static com.google.android.libraries.navigation.internal.network.LegacyGmmNetworkProvider create(com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.auth.AuthConfig> ownerProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.netcache.CacheConfig> settingsProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.http.ServerSettings> clockProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.ni.MetricSink> networkProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> authProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.client.ClientFactory> contextProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.StyleBuilder> schedulerProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.events.EventSink> cacheProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> banProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor> deviceProvider, com.google.android.libraries.navigation.internal.provider.Provider<java.util.List<java.lang.String>> serviceNamesProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.checks.BanChecker> eventsProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.optional.Optional<com.google.android.libraries.navigation.internal.network.SourceResult<com.google.android.libraries.navigation.internal.transport.Transport>>> sourceProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clientproto.ProtoConfig> httpProvider, com.google.android.libraries.navigation.internal.provider.Provider<java.util.Map<java.lang.Class<?>, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.rpc.RpcCall<com.google.android.libraries.navigation.internal.proto.ClientInfoSource, com.google.android.libraries.navigation.internal.proto.ClientInfoSource>>>> mapProvider) {
        return new com.google.android.libraries.navigation.internal.network.LegacyGmmNetworkProvider(ownerProvider, settingsProvider, clockProvider, networkProvider, authProvider, contextProvider, schedulerProvider, cacheProvider, banProvider, deviceProvider, serviceNamesProvider, eventsProvider, sourceProvider, httpProvider, mapProvider);
    }

    /**
     * Takes resolved values except for the two Lazy wrappers and the ProtoConfig provider.
     * Parameter names mirror the fields, not the types they carry.
     */
    private static com.google.android.libraries.navigation.internal.rpc.RpcChannel createGmmNetwork(com.google.android.libraries.navigation.internal.lazy.Lazy<com.google.android.libraries.navigation.internal.auth.AuthConfig> ownerProvider, com.google.android.libraries.navigation.internal.lazy.Lazy<com.google.android.libraries.navigation.internal.netcache.CacheConfig> settingsProvider, com.google.android.libraries.navigation.internal.http.ServerSettings clockProvider, com.google.android.libraries.navigation.internal.ni.MetricSink networkProvider, com.google.android.libraries.navigation.internal.clock.Clock2 authProvider, com.google.android.libraries.navigation.internal.client.ClientFactory contextProvider, com.google.android.libraries.navigation.internal.network.StyleBuilder schedulerProvider, com.google.android.libraries.navigation.internal.events.EventSink cacheProvider, com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor banProvider, com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor deviceProvider, java.util.List<java.lang.String> serviceNamesProvider, com.google.android.libraries.navigation.internal.checks.BanChecker eventsProvider, com.google.android.libraries.navigation.internal.optional.Optional<com.google.android.libraries.navigation.internal.network.SourceResult<com.google.android.libraries.navigation.internal.transport.Transport>> sourceProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clientproto.ProtoConfig> httpProvider, java.util.Map<java.lang.Class<?>, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.rpc.RpcCall<com.google.android.libraries.navigation.internal.proto.ClientInfoSource, com.google.android.libraries.navigation.internal.proto.ClientInfoSource>>> mapProvider) {
        // createLegacyGmmNetwork forwards the same fifteen values in the same order to
        // GmmNetwork.create inside a trace section. The result is then routed through
        // ProvidesUtil.checkNotNull.
        return com.google.android.libraries.navigation.internal.factory.ProvidesUtil.checkNotNull(NetworkModule.createLegacyGmmNetwork(ownerProvider, settingsProvider, clockProvider, networkProvider, authProvider, contextProvider, schedulerProvider, cacheProvider, banProvider, deviceProvider, serviceNamesProvider, eventsProvider, sourceProvider, httpProvider, mapProvider));
    }

    /**
     * Declared to return Object, so callers must cast the result to RpcChannel.
     */
    @Override
    public final java.lang.Object get() {
        return provideGmmNetwork();
    }

    private final com.google.android.libraries.navigation.internal.rpc.RpcChannel provideGmmNetwork() {
        // Java evaluates these arguments left to right, so the providers are resolved in field
        // order, after the two Lazy wrappers are made. If one get() throws, the providers after it
        // are never touched and no channel is built. For example, a failure in
        // deviceProvider.get() leaves serviceNamesProvider, eventsProvider, sourceProvider and
        // mapProvider unresolved.
        return createGmmNetwork(com.google.android.libraries.navigation.internal.factory.ProviderUtil.lazy(this.ownerProvider), com.google.android.libraries.navigation.internal.factory.ProviderUtil.lazy(this.settingsProvider), this.clockProvider.get(), this.networkProvider.get(), this.authProvider.get(), this.contextProvider.get(), this.schedulerProvider.get(), this.cacheProvider.get(), this.banProvider.get(), this.deviceProvider.get(), this.serviceNamesProvider.get(), this.eventsProvider.get(), this.sourceProvider.get(), this.httpProvider, this.mapProvider.get());
    }
}
