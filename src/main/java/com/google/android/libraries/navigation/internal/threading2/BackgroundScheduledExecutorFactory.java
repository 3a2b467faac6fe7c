/*
 * Builds a ScheduledExecutorService by calling ExecutorModule.memoryMonitorExecutor with a lazy
 * view of the ExecutorSource provider and the current clock. Every get call repeats that call and
 * passes the result through ProviderChecks.checkNotNull before returning it.
 */
package com.google.android.libraries.navigation.internal.threading2;

import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProviderChecks;
import com.google.android.libraries.navigation.internal.factory.ProviderUtil;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundScheduledExecutorFactory implements Factory {

    /**
     * Wrapped by ProviderUtil.lazy rather than read directly, unlike the clock, whose get runs on
     * every provide.
     */
    private final Provider<ExecutorSource> clientProvider;
    private final Provider<Clock2> clock;

    private BackgroundScheduledExecutorFactory(Provider<ExecutorSource> clientProvider, Provider<Clock2> clock) {
        this.clientProvider = clientProvider;
        this.clock = clock;
    }

    /**
     * The only way to build one, as the constructor is private.
     */
    public static BackgroundScheduledExecutorFactory create(Provider<ExecutorSource> clientProvider, Provider<Clock2> clock) {
        return new BackgroundScheduledExecutorFactory(clientProvider, clock);
    }

    private static ScheduledExecutorService backgroundScheduledExecutor(Lazy<ExecutorSource> client, Clock2 clock) {
        return ProviderChecks.checkNotNull(ExecutorModule.memoryMonitorExecutor(client, clock));
    }

    private ScheduledExecutorService provide() {
        return backgroundScheduledExecutor(ProviderUtil.lazy(clientProvider), clock.get());
    }

    /**
     * Typed as Object by the Factory interface; the value is the ScheduledExecutorService from
     * provide.
     */
    @Override
    public final Object get() {
        return provide();
    }
}
