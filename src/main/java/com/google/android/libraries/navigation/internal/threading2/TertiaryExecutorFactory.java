/*
 * Supplies a ScheduledExecutor from ExecutorModule.networkThreadPool, given a lazy view of the
 * ExecutorSource provider and the current clock. Each get call repeats the call and passes the
 * result through ProviderChecks.checkNotNull.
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

public final class TertiaryExecutorFactory implements Factory {
    private final Provider<ExecutorSource> clientProvider;
    /**
     * Resolved with get on each provide; only the ExecutorSource provider is wrapped by
     * ProviderUtil.lazy.
     */
    private final Provider<Clock2> clock;

    private TertiaryExecutorFactory(Provider<ExecutorSource> clientProvider, Provider<Clock2> clock) {
        this.clientProvider = clientProvider;
        this.clock = clock;
    }

    /**
     * Static entry point, as the constructor is private.
     */
    public static TertiaryExecutorFactory create(Provider<ExecutorSource> clientProvider, Provider<Clock2> clock) {
        return new TertiaryExecutorFactory(clientProvider, clock);
    }

    private static ScheduledExecutor tertiaryExecutor(Lazy<ExecutorSource> client, Clock2 clock) {
        return ProviderChecks.checkNotNull(ExecutorModule.networkThreadPool(client, clock));
    }

    private ScheduledExecutor provide() {
        return tertiaryExecutor(ProviderUtil.lazy(clientProvider), clock.get());
    }

    /**
     * Returns Object per Factory; the value is a ScheduledExecutor.
     */
    @Override
    public final Object get() {
        return provide();
    }
}
