/*
 * Factory that builds a new DeferredExecutor on each get, pulling the scheduled executor and the
 * lifecycle registry from their providers at that moment. The DeferredExecutor constructor starts
 * its fallback timer through the registry, so each get also submits that work. Callers that need
 * one shared queue of deferred tasks must keep a single result.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleRegistry2;

public final class DeferredExecutorFactory implements Factory {
    private final Provider<bf> executorProvider;
    /**
     * Supplies the LifecycleRegistry2 that DeferredExecutor uses to run the scheduling of its
     * fallback drain.
     */
    private final Provider<LifecycleRegistry2> schedulerProvider;

    @Override
    public final Object get() {
        return provideDeferredExecutor();
    }

    private static DeferredExecutor newDeferredExecutor(bf scheduledExecutor, LifecycleRegistry2 lifeCycleRegistry) {
        return new DeferredExecutor(scheduledExecutor, lifeCycleRegistry);
    }

    private final DeferredExecutor provideDeferredExecutor() {
        return newDeferredExecutor(executorProvider.get(), schedulerProvider.get());
    }

    private DeferredExecutorFactory(Provider<bf> executorProvider, Provider<LifecycleRegistry2> schedulerProvider) {
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static DeferredExecutorFactory create(Provider<bf> executorProvider, Provider<LifecycleRegistry2> schedulerProvider) {
        return new DeferredExecutorFactory(executorProvider, schedulerProvider);
    }
}
