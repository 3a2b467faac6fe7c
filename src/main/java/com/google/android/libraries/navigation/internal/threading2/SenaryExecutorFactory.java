/*
 * Obtains a ScheduledExecutor from ExecutorModule.tilePrepThreadPool, handing it a lazy view of
 * the ExecutorSource provider and the clock read at call time. get runs this again on every call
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

public final class SenaryExecutorFactory implements Factory {
    private final Provider<ExecutorSource> clientProvider;
    /**
     * Read on each provide, while the ExecutorSource provider reaches the module only through
     * ProviderUtil.lazy.
     */
    private final Provider<Clock2> clock;

    private SenaryExecutorFactory(Provider<ExecutorSource> clientProvider, Provider<Clock2> clock) {
        this.clientProvider = clientProvider;
        this.clock = clock;
    }

    /**
     * The only way to build one; the constructor is private.
     */
    public static SenaryExecutorFactory create(Provider<ExecutorSource> clientProvider, Provider<Clock2> clock) {
        return new SenaryExecutorFactory(clientProvider, clock);
    }

    private static ScheduledExecutor senaryExecutor(Lazy<ExecutorSource> clientProvider, Clock2 clock) {
        return ProviderChecks.checkNotNull(ExecutorModule.tilePrepThreadPool(clientProvider, clock));
    }

    private ScheduledExecutor provide() {
        return senaryExecutor(ProviderUtil.lazy(clientProvider), clock.get());
    }

    /**
     * Declared as Object by Factory; the value is a ScheduledExecutor.
     */
    @Override
    public final Object get() {
        return provide();
    }
}
