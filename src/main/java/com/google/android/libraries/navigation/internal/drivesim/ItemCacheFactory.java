/*
 * Builds a new ItemCache on every a() call. It calls a() on each of the four provider fields at
 * that moment and passes the results in constructor order: event bus, executor source, clock,
 * policy. Instances come only from of, because the constructor is private, and unlike
 * IncidentControllerFactory nothing here is null-checked.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.promptpolicy.PromptPolicy;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

public final class ItemCacheFactory implements com.google.android.libraries.navigation.internal.agx.d {
    private final a_2<PromptPolicy> policyProvider;
    private final a_2<ExecutorSource> executorSourceProvider;
    private final a_2<ConfigProvider> eventBusProvider;
    private final a_2<Clock2> clockProvider;

    /**
     * The constructor and of take the providers in the same order as ItemCache's constructor takes
     * their values.
     */
    private ItemCacheFactory(a_2<ConfigProvider> eventBusProvider, a_2<ExecutorSource> executorSourceProvider, a_2<Clock2> clockProvider, a_2<PromptPolicy> policyProvider) {
        this.eventBusProvider = eventBusProvider;
        this.executorSourceProvider = executorSourceProvider;
        this.clockProvider = clockProvider;
        this.policyProvider = policyProvider;
    }

    private static ItemCache newCache(ConfigProvider configProvider, ExecutorSource executorSource, Clock2 clock2, PromptPolicy promptPolicy) {
        return new ItemCache(configProvider, executorSource, clock2, promptPolicy);
    }

    public static ItemCacheFactory of(a_2<ConfigProvider> eventBusProvider, a_2<ExecutorSource> executorSourceProvider, a_2<Clock2> clockProvider, a_2<PromptPolicy> policyProvider) {
        return new ItemCacheFactory(eventBusProvider, executorSourceProvider, clockProvider, policyProvider);
    }

    /**
     * Each call yields a separate cache with its own items and current prompt; nothing is shared
     * between results.
     */
    private ItemCache get() {
        return newCache(this.eventBusProvider.a(), this.executorSourceProvider.a(), this.clockProvider.a(), this.policyProvider.a());
    }

    @Override
    public final Object a() {
        return get();
    }
}
