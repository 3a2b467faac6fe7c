/*
 * Produces the Optional SourceResult<Transport>: get() resolves six providers and passes the
 * values to NetworkModule.createOptionalSource. That method returns Absent unless the boolean flag
 * is true and the Feature is enabled, and otherwise wraps a new SourceImpl. Nothing is cached, so
 * each get() reads all six providers again and decides afresh. Instances come only from create,
 * which just stores the providers.
 */
package com.google.android.libraries.navigation.internal.network;

public final class OptionalSourceProvider implements com.google.android.libraries.navigation.internal.factory.Factory {

    /**
     * Supplies the on/off flag. buildSource unboxes it with booleanValue(), so a null Boolean
     * throws NullPointerException before any source is built.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<java.lang.Boolean> enabledProvider;
    /**
     * Yields the Feature whose isEnabled() is the second gate after the flag.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.Feature> connectionProvider;
    /**
     * Yields the ScheduledExecutor handed to SourceImpl.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> configProvider;
    /**
     * Yields the Clock2 handed to SourceImpl.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> executorProvider;
    /**
     * Yields the ConnectionSource<Transport> handed to SourceImpl.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.ConnectionSource<com.google.android.libraries.navigation.internal.transport.Transport>> sourceProvider;
    /**
     * Yields the ColorResolver, the type that NetworkModule.createConnectivityMonitor returns.
     */
    private final com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.ColorResolver> channelProvider;

    /**
     * Private, so callers must go through create. Field names do not match the types they carry,
     * so wire the arguments by type.
     */
    private OptionalSourceProvider(com.google.android.libraries.navigation.internal.provider.Provider<java.lang.Boolean> enabledProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.Feature> connectionProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> configProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> executorProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.ConnectionSource<com.google.android.libraries.navigation.internal.transport.Transport>> sourceProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.ColorResolver> channelProvider) {
        this.enabledProvider = enabledProvider;
        this.connectionProvider = connectionProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
        this.sourceProvider = sourceProvider;
        this.channelProvider = channelProvider;
    }

    public static com.google.android.libraries.navigation.internal.network.OptionalSourceProvider create(com.google.android.libraries.navigation.internal.provider.Provider<java.lang.Boolean> enabledProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.Feature> connectionProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor> configProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.clock.Clock2> executorProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.ConnectionSource<com.google.android.libraries.navigation.internal.transport.Transport>> sourceProvider, com.google.android.libraries.navigation.internal.provider.Provider<com.google.android.libraries.navigation.internal.network.ColorResolver> channelProvider) {
        return new com.google.android.libraries.navigation.internal.network.OptionalSourceProvider(enabledProvider, connectionProvider, configProvider, executorProvider, sourceProvider, channelProvider);
    }

    /**
     * Three parameters are typed Object and cast back to Feature, ConnectionSource and
     * ColorResolver before delegating. A value of the wrong type fails here with
     * ClassCastException. The ConnectionSource cast checks only the raw type, not its Transport
     * parameter.
     */
    private static com.google.android.libraries.navigation.internal.optional.Optional<com.google.android.libraries.navigation.internal.network.SourceResult<com.google.android.libraries.navigation.internal.transport.Transport>> createOptionalSource(boolean enabledProvider, java.lang.Object connectionProvider, com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor configProvider, com.google.android.libraries.navigation.internal.clock.Clock2 executorProvider, java.lang.Object sourceProvider, java.lang.Object channelProvider) {
        // createOptionalSource returns Absent rather than null when disabled. The result is still
        // routed through ProvidesUtil.checkNotNull.
        return com.google.android.libraries.navigation.internal.factory.ProvidesUtil.checkNotNull(NetworkModule.createOptionalSource(enabledProvider, (com.google.android.libraries.navigation.internal.network.Feature) connectionProvider, configProvider, executorProvider, (com.google.android.libraries.navigation.internal.network.ConnectionSource<com.google.android.libraries.navigation.internal.transport.Transport>) sourceProvider, (com.google.android.libraries.navigation.internal.network.ColorResolver) channelProvider));
    }

    /**
     * Declared to return Object, so callers must cast the result to the Optional type.
     */
    @Override
    public final java.lang.Object get() {
        return buildSource();
    }

    private final com.google.android.libraries.navigation.internal.optional.Optional<com.google.android.libraries.navigation.internal.network.SourceResult<com.google.android.libraries.navigation.internal.transport.Transport>> buildSource() {
        // Arguments are evaluated left to right, before the enabled check runs. Even when the flag
        // is false, the Feature, executor, clock, connection source and resolver providers are all
        // still called, and a failure in any of them aborts the build.
        return createOptionalSource(this.enabledProvider.get().booleanValue(), this.connectionProvider.get(), this.configProvider.get(), this.executorProvider.get(), this.sourceProvider.get(), this.channelProvider.get());
    }
}
