/*
 * Factory that creates a fresh ListeningScheduler on every get call. Each time it pulls the
 * executor from the injected provider, passes it through SchedulerModule and checks that the
 * result is not null.
 */
package com.google.android.libraries.navigation.internal.scheduling;

import com.google.android.libraries.navigation.internal.concurrent.ListeningScheduler;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.ProvidesUtil;
import com.google.android.libraries.navigation.internal.provider.Provider;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements Factory {
    /**
     * Queried once per get call, so the executor used depends on what this provider returns at
     * that moment.
     */
    private final Provider<ScheduledExecutorService> provider;

    private SchedulerProvider(Provider<ScheduledExecutorService> provider) {
        this.provider = provider;
    }

    public static SchedulerProvider create(Provider<ScheduledExecutorService> executorServiceProvider) {
        return new SchedulerProvider(executorServiceProvider);
    }

    private static ListeningScheduler provideScheduler(ScheduledExecutorService scheduledExecutorService) {
        return ProvidesUtil.checkNotNull(SchedulerModule.createScheduler(scheduledExecutorService));
    }

    @Override
    public final Object get() {
        return buildScheduler();
    }

    private final ListeningScheduler buildScheduler() {
        return provideScheduler(this.provider.get());
    }
}
