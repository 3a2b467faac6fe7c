/*
 * Supplies a TaskScheduler from ExecutorFactory.createLifoExecutor: one task at a time, LIFO
 * order, and a queue of 25, running on the bf from configProvider. Unlike LifoExecutorProvider, it
 * takes no Observable, so the scheduler has no gate. Each get() builds a new scheduler.
 */
package com.google.android.libraries.navigation.internal.executors;

import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.wu.TaskScheduler;

public final class ExecutorProvider implements Factory {
    private final Provider<bf> configProvider;

    private ExecutorProvider(Provider<bf> configProvider) {
        this.configProvider = configProvider;
    }

    public static ExecutorProvider create(Provider<bf> configProvider) {
        return new ExecutorProvider(configProvider);
    }

    private static TaskScheduler newExecutor(bf config) {
        return Preconditions.b(ExecutorFactory.createLifoExecutor(config));
    }

    @Override
    public final Object get() {
        return provideExecutor();
    }

    private final TaskScheduler provideExecutor() {
        // configProvider is resolved again on every call, so two get() calls can receive
        // schedulers backed by different bf values if the provider returns different ones.
        return newExecutor(configProvider.get());
    }
}
