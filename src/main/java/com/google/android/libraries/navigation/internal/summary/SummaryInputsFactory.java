/*
 * Builds a new NavigationSummaryInputs on every get(), handing over its seven providers as they
 * are rather than calling them. Instances come only from create(), since the constructor is
 * private. get() runs provideInstance(), which passes the stored providers to newInstance(). Null
 * providers are not checked here; the NavigationSummaryInputs constructor rejects them, so the
 * failure appears at the first get() rather than at create().
 */
package com.google.android.libraries.navigation.internal.summary;

import android.app.Service;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.navservice.PreferenceStore;
import com.google.android.libraries.navigation.internal.navservice.ServiceHelper;
import com.google.android.libraries.navigation.internal.providers.Provider;

public final class SummaryInputsFactory implements Factory {
    private final Provider<Object> chronometerProvider;
    private final Provider<Intent> intentProvider;
    private final Provider<SummaryListener> listenerProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<Object> resourceProvider;
    private final Provider<ServiceHelper> serviceHelperProvider;
    private final Provider<Service> serviceProvider;

    @Override
    public final Object get() {
        return provideInstance();
    }

    /**
     * Parameter order matches NavigationSummaryInputs: intent, preference store, service,
     * chronometer, resources, service helper, listener. The chronometer and resource providers
     * share the type Provider<Object>, so swapping them compiles without error.
     */
    private SummaryInputsFactory(Provider<Intent> intentProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<Service> serviceProvider, Provider<Object> chronometerProvider, Provider<Object> resourceProvider, Provider<ServiceHelper> serviceHelperProvider, Provider<SummaryListener> listenerProvider) {
        this.intentProvider = intentProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.serviceProvider = serviceProvider;
        this.chronometerProvider = chronometerProvider;
        this.resourceProvider = resourceProvider;
        this.serviceHelperProvider = serviceHelperProvider;
        this.listenerProvider = listenerProvider;
    }

    public static SummaryInputsFactory create(Provider<Intent> intentProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<Service> serviceProvider, Provider<Object> chronometerProvider, Provider<Object> resourceProvider, Provider<ServiceHelper> serviceHelperProvider, Provider<SummaryListener> listenerProvider) {
        return new SummaryInputsFactory(intentProvider, preferenceStoreProvider, serviceProvider, chronometerProvider, resourceProvider, serviceHelperProvider, listenerProvider);
    }

    private final NavigationSummaryInputs provideInstance() {
        // Each call yields a separate object, but all of those objects share the same provider
        // instances.
        return newInstance(this.intentProvider, this.preferenceStoreProvider, this.serviceProvider, this.chronometerProvider, this.resourceProvider, this.serviceHelperProvider, this.listenerProvider);
    }

    /**
     * Argument i here is parameter i of the NavigationSummaryInputs constructor, so a null
     * serviceHelperProvider fails with index 6.
     */
    private static NavigationSummaryInputs newInstance(Provider<Intent> intentProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<Service> serviceProvider, Provider<Object> chronometerProvider, Provider<Object> resourceProvider, Provider<ServiceHelper> serviceHelperProvider, Provider<SummaryListener> listenerProvider) {
        return new NavigationSummaryInputs(intentProvider, preferenceStoreProvider, serviceProvider, chronometerProvider, resourceProvider, serviceHelperProvider, listenerProvider);
    }
}
