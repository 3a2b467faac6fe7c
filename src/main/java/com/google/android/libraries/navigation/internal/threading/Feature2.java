/*
 * Adapts executors in two ways. wrap puts an executor inside a WrappedExecutor at most once.
 * scheduledExecutor hands back the source's executor unchanged when it already schedules, and
 * otherwise builds an adapter.
 */
package com.google.android.libraries.navigation.internal.threading;

import com.google.android.libraries.navigation.internal.clock.Clock2;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class Feature2 {
    public static Executor wrap(Executor executor) {
        // An executor that is already wrapped comes back as is, so repeated wrap calls never nest
        // wrappers.
        if (executor instanceof WrappedExecutor) {
            return executor;
        } else {
            return new WrappedExecutor(executor);
        }
    }

    public static ScheduledExecutorService scheduledExecutor(com.google.android.libraries.navigation.internal.lazy.Lazy<ExecutorSource> executorSourceProvider, ExecutorHook hook, Clock2 clock) {
        ExecutorSource executor = executorSourceProvider.get();
        Executor ex = executor.getExecutor(hook);
        if (ex instanceof ScheduledExecutorService) {
            return (ScheduledExecutorService) ex;
        }

        // The adapter receives the lazy provider itself, not the executor resolved above, together
        // with the hook and clock.
        return new ScheduledExecutorAdapter(executorSourceProvider, hook, clock);
    }
}
