/*
 * Supplies a TaskScheduler from ExecutorFactory.createLifoExecutorWithQueue: one task at a time,
 * LIFO order, a queue of 25, and gated on the Observable from queueProvider. Each get() resolves
 * both providers and builds a new scheduler. It takes the same provider types as
 * BoundedExecutorProvider and differs only in the factory method it calls.
 */
package com.google.android.libraries.navigation.internal.executors;

import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wu.TaskScheduler;

public final class LifoExecutorProvider implements Factory {
    private final Provider<bf> executorProvider;

    private final Provider<Observable<Object>> queueProvider;

    private LifoExecutorProvider(Provider<bf> executorProvider,
                                 Provider<Observable<Object>> queueProvider) {
        this.executorProvider = executorProvider;
        this.queueProvider = queueProvider;
    }

    public static LifoExecutorProvider create(Provider<bf> executorProvider,
                                              Provider<Observable<Object>> queueProvider) {
        return new LifoExecutorProvider(executorProvider, queueProvider);
    }

    private static TaskScheduler newLifoExecutor(
            bf executor, Observable<Object> queue) {
        return Preconditions.b(ExecutorFactory.createLifoExecutorWithQueue(executor, queue));
    }

    @Override
    public final Object get() {
        return provideExecutor();
    }

    private final TaskScheduler provideExecutor() {
        // executorProvider is resolved before queueProvider. If either provider throws, no
        // scheduler is built.
        return newLifoExecutor(
                executorProvider.get(), queueProvider.get());
    }
}
