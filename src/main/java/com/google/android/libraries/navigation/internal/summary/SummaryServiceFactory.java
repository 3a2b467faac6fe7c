/*
 * Builds a new NavigationSummaryController on every get(). It first fetches the service, the
 * optional task object and the summary inputs from their providers. Only create() constructs this
 * factory, since its constructor is private.
 */
package com.google.android.libraries.navigation.internal.summary;

import android.app.Service;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.providers.Provider;

public final class SummaryServiceFactory implements Factory {
    private final Provider<Service> serviceProvider;
    private final Provider<NavigationSummaryInputs> summaryInputsProvider;
    private final Provider<Optional<Object>> taskManagerProvider;

    /**
     * Stores the providers only; nothing is fetched until get().
     */
    private SummaryServiceFactory(Provider<Service> serviceProvider, Provider<Optional<Object>> taskManagerProvider, Provider<NavigationSummaryInputs> summaryInputsProvider) {
        this.serviceProvider = serviceProvider;
        this.taskManagerProvider = taskManagerProvider;
        this.summaryInputsProvider = summaryInputsProvider;
    }

    @Override
    public final Object get() {
        return provide();
    }

    private static NavigationSummaryController newInstance(Service service, Optional<Object> taskManager, NavigationSummaryInputs summaryInputs) {
        return new NavigationSummaryController(service, taskManager, summaryInputs);
    }

    public static SummaryServiceFactory create(Provider<Service> serviceProvider, Provider<Optional<Object>> taskManagerProvider, Provider<NavigationSummaryInputs> summaryInputsProvider) {
        return new SummaryServiceFactory(serviceProvider, taskManagerProvider, summaryInputsProvider);
    }

    /**
     * Fetches provider values on every call, in argument order: service, task manager, inputs.
     * They are passed on without null checks, and the controller stores them as given.
     */
    private final NavigationSummaryController provide() {
        return newInstance(this.serviceProvider.get(), this.taskManagerProvider.get(), this.summaryInputsProvider.get());
    }
}
