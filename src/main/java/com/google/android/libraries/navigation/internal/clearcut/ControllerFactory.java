/*
 * Builds a ClearcutController from five injected providers and starts it before handing it out, so
 * every object get() returns is already started. Four providers are resolved at once; the
 * ClientConfig provider is wrapped into a LazyValue and left for the controller to resolve.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.app.Application;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProviderUtil;
import com.google.android.libraries.navigation.internal.features.ContextSupplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazyinit.LazyValue;
import com.google.android.libraries.navigation.internal.placeevents.ClientConfig;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFetcher;
import com.google.android.libraries.navigation.internal.kc.RouteOptionsStore;

/**
 * Factory that creates and starts {@link ClearcutController} instances.
 */
public final class ControllerFactory
        implements Factory {
    private final Provider<Application> applicationProvider;

    /**
     * Provides the ContextSupplier used as the second constructor argument; accountProvider and
     * logProvider likewise carry RouteOptionsStore and ProcessInfoFetcher.
     */
    private final Provider<ContextSupplier> settingsProvider;

    private final Provider<RouteOptionsStore> accountProvider;

    private final Provider<ProcessInfoFetcher> logProvider;

    /**
     * Only ever wrapped by ProviderUtil.toProvider and never resolved in this class.
     */
    private final Provider<ClientConfig> clientProvider;

    private ControllerFactory(
            Provider<Application> applicationProvider,
            Provider<ContextSupplier> settingsProvider,
            Provider<RouteOptionsStore> accountProvider,
            Provider<ProcessInfoFetcher> logProvider,
            Provider<ClientConfig> clientProvider) {

        this.applicationProvider = applicationProvider;

        this.settingsProvider = settingsProvider;

        this.accountProvider = accountProvider;

        this.logProvider = logProvider;

        this.clientProvider = clientProvider;
    }


    private static ClearcutController newInstance(
            Application arg1,
            ContextSupplier arg2,
            RouteOptionsStore arg3,
            ProcessInfoFetcher arg4,
            LazyValue<ClientConfig> arg5) {

        return new ClearcutController(
                arg1,
                arg2,
                arg3,
                arg4,
                arg5);
    }

    /**
     * Only stores providers; nothing is resolved or started until get().
     */
    public static ControllerFactory create(
            Provider<Application> applicationProvider,
            Provider<ContextSupplier> settingsProvider,
            Provider<RouteOptionsStore> accountProvider,
            Provider<ProcessInfoFetcher> logProvider,
            Provider<ClientConfig> clientProvider) {

        return new ControllerFactory(
                applicationProvider,
                settingsProvider,
                accountProvider,
                logProvider,
                clientProvider);
    }

    @Override
    public final Object get() {
        // Each call creates and starts a new controller; nothing is cached, so repeated calls
        // start repeated controllers.
        return createInstance();
    }

    private final ClearcutController createInstance() {
        ClearcutController result =
                newInstance(
                        applicationProvider.get(),
                        settingsProvider.get(),
                        accountProvider.get(),
                        logProvider.get(),
                        ProviderUtil.toProvider(clientProvider));
        // Called before return, so no caller receives an unstarted controller; if start throws,
        // the controller is dropped and the exception reaches the caller of get().
        result.start();
        return result;
    }
}
