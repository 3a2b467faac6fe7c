/*
 * Produces a new ClearcutLogger on every get() call from eleven injected providers. create only
 * stores the providers. get() then resolves seven of them at once, passes three on still as
 * providers, and wraps the event-bus provider into a LazyValue so it is not fetched during
 * construction. Arguments reach the ClearcutLogger constructor purely by position, through
 * newInstance.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.app.Application;

import com.google.android.libraries.navigation.internal.kd.ClientIdRegistry;
import com.google.android.libraries.navigation.internal.clientproto.ClientPayload;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProviderUtil;
import com.google.android.libraries.navigation.internal.flags.PhenotypeFlags;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazyinit.LazyValue;
import com.google.android.libraries.navigation.internal.logsink.LogSink;
import com.google.android.libraries.navigation.internal.navconfig2.LoggingConfig;
import com.google.android.libraries.navigation.internal.phenotype.PhenotypeClient;

/**
 * Factory that creates {@link ClearcutLogger} instances.
 */
public final class ClearcutLoggerFactory
        implements Factory {
    private final Provider<Application> applicationProvider;

    /**
     * Passed on unresolved, like clientConfigProvider and clientSupplierProvider, so the logger
     * can resolve it later instead of receiving a value fixed at creation.
     */
    private final Provider<LoggingConfig> flagsProvider;

    private final Provider<ClientPayload> clientConfigProvider;

    private final Provider<ClientIdRegistry> sessionProvider;

    /**
     * Supplies the ScheduledExecutor that the logger receives in fifth position; it is resolved
     * again on each get().
     */
    private final Provider<ScheduledExecutor> clockProvider;

    /**
     * Never called directly here; it is only wrapped by ProviderUtil.toProvider, so the logger
     * receives a LazyValue.
     */
    private final Provider<ConfigProvider> eventBusProvider;

    private final Provider<PhenotypeFlags> phenotypeProvider;

    private final Provider<String> accountNameProvider;

    private final Provider<Optional<PhenotypeClient>> clientSupplierProvider;

    /**
     * This provider and contextProvider have the same type, Provider<LogSink>, so swapping them at
     * any call site still compiles; only their position tells the logger which sink is which.
     */
    private final Provider<LogSink> networkProvider;

    private final Provider<LogSink> contextProvider;

    /**
     * Private, so instances come only from create, which passes the arguments through unchanged
     * and in the same order.
     */
    private ClearcutLoggerFactory(
            Provider<Application> applicationProvider,
            Provider<LoggingConfig> flagsProvider,
            Provider<ClientPayload> clientConfigProvider,
            Provider<ClientIdRegistry> sessionProvider,
            Provider<ScheduledExecutor> clockProvider,
            Provider<ConfigProvider> eventBusProvider,
            Provider<PhenotypeFlags> phenotypeProvider,
            Provider<String> accountNameProvider,
            Provider<Optional<PhenotypeClient>> clientSupplierProvider,
            Provider<LogSink> networkProvider,
            Provider<LogSink> contextProvider) {

        this.applicationProvider = applicationProvider;

        this.flagsProvider = flagsProvider;

        this.clientConfigProvider = clientConfigProvider;

        this.sessionProvider = sessionProvider;

        this.clockProvider = clockProvider;

        this.eventBusProvider = eventBusProvider;

        this.phenotypeProvider = phenotypeProvider;

        this.accountNameProvider = accountNameProvider;

        this.clientSupplierProvider = clientSupplierProvider;

        this.networkProvider = networkProvider;

        this.contextProvider = contextProvider;
    }


    /**
     * Parameters are known only by position: arg2, arg3 and arg9 stay providers and arg6 is lazy,
     * matching what createInstance supplies.
     */
    private static ClearcutLogger newInstance(
            Application arg1,
            Provider<LoggingConfig> arg2,
            Provider<ClientPayload> arg3,
            ClientIdRegistry arg4,
            ScheduledExecutor arg5,
            LazyValue<ConfigProvider> arg6,
            PhenotypeFlags arg7,
            String arg8,
            Provider<Optional<PhenotypeClient>> arg9,
            LogSink arg10,
            LogSink arg11) {

        return new ClearcutLogger(
                arg1,
                arg2,
                arg3,
                arg4,
                arg5,
                arg6,
                arg7,
                arg8,
                arg9,
                arg10,
                arg11);
    }

    /**
     * Resolves nothing: no provider is called until get().
     */
    public static ClearcutLoggerFactory create(
            Provider<Application> applicationProvider,
            Provider<LoggingConfig> flagsProvider,
            Provider<ClientPayload> clientConfigProvider,
            Provider<ClientIdRegistry> sessionProvider,
            Provider<ScheduledExecutor> clockProvider,
            Provider<ConfigProvider> eventBusProvider,
            Provider<PhenotypeFlags> phenotypeProvider,
            Provider<String> accountNameProvider,
            Provider<Optional<PhenotypeClient>> clientSupplierProvider,
            Provider<LogSink> networkProvider,
            Provider<LogSink> contextProvider) {

        return new ClearcutLoggerFactory(
                applicationProvider,
                flagsProvider,
                clientConfigProvider,
                sessionProvider,
                clockProvider,
                eventBusProvider,
                phenotypeProvider,
                accountNameProvider,
                clientSupplierProvider,
                networkProvider,
                contextProvider);
    }

    /**
     * Returns Object to satisfy Factory, so callers must cast to ClearcutLogger; each call builds
     * a fresh logger and nothing is cached.
     */
    @Override
    public final Object get() {
        return createInstance();
    }

    /**
     * Arguments are evaluated left to right, so the seven eager get() calls happen in parameter
     * order; a provider that throws stops creation before the logger is built.
     */
    private final ClearcutLogger createInstance() {
        return newInstance(
                applicationProvider.get(),
                flagsProvider,
                clientConfigProvider,
                sessionProvider.get(),
                clockProvider.get(),
                ProviderUtil.toProvider(eventBusProvider),
                phenotypeProvider.get(),
                accountNameProvider.get(),
                clientSupplierProvider,
                networkProvider.get(),
                contextProvider.get());
    }
}
