/*
 * Supplier that builds a service on each get() through ServiceFactory.createService, using the
 * context, tier source and executor given at construction.
 */
package com.google.android.libraries.navigation.internal.metrics;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Supplier;

import java.util.concurrent.ExecutorService;

/**
 * A {@link Supplier} of services created by {@link ServiceFactory}.
 */
public final class ServiceSupplier implements Supplier {
    private Context context;
    private TierSource settings;
    private ServiceFactory factory;
    private ExecutorService executor;

    public ServiceSupplier(ServiceFactory factory, Context context, TierSource settings, ExecutorService executorService) {
        this.factory = factory;
        this.context = context;
        this.settings = settings;
        this.executor = executorService;
    }

    @Override
    public final Object get() {
        // Nothing is cached: each call reinitializes MapsMetricsReporter and creates a new
        // service, which may be null.
        return ServiceFactory.createService(context, settings, executor);
    }
}
