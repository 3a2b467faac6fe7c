/*
 * Returns a ScheduledExecutor from ExecutorModule.uiThreadPool, called with a lazy view of the
 * ExecutorSource provider and the clock current at that moment. get repeats the call every time
 * and checks the result with ProviderChecks.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.threading2;

import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProviderChecks;
import com.google.android.libraries.navigation.internal.factory.ProviderUtil;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

public final class SchedulerProvider implements Factory {

    private final Provider<ExecutorSource> clientProvider;
    /**
     * Read with get on every provide; only the ExecutorSource provider is wrapped by
     * ProviderUtil.lazy.
     */
    private final Provider<Clock2> clock;

    private SchedulerProvider(Provider<ExecutorSource> clientProvider, Provider<Clock2> clock) {
        this.clientProvider = clientProvider;
        this.clock = clock;
    }

    /**
     * The only way to build one; the constructor is private.
     */
    public static SchedulerProvider create(Provider<ExecutorSource> clientProvider, Provider<Clock2> clock) {
        return new SchedulerProvider(clientProvider, clock);
    }

    private static ScheduledExecutor scheduledExecutor(Lazy<ExecutorSource> clientProvider, Clock2 clock) {
        return ProviderChecks.checkNotNull(ExecutorModule.uiThreadPool(clientProvider, clock));
    }

    private ScheduledExecutor provide() {
        return scheduledExecutor(ProviderUtil.lazy(clientProvider),clock.get());
    }

    /**
     * Typed as Object by Factory; the value is a ScheduledExecutor.
     */
    @Override
    public final Object get() {
        return provide();
    }

}
