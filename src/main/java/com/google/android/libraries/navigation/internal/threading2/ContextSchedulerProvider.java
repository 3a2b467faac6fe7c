/*
 * Produces an ExecutorSource, the type the executor factories in this package take as input. It
 * passes the context, the current clock and a lazy view of the ContextSupplier provider to
 * ExecutorFactory.create. Each get call reads the context and clock providers again and checks the
 * result through ProviderChecks.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.threading2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProviderChecks;
import com.google.android.libraries.navigation.internal.factory.ProviderUtil;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.features.ContextSupplier;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.threading.ExecutorFactory;

public final class ContextSchedulerProvider implements Factory {
    private final Provider<Context> context;
    private final Provider<Clock2> clock;
    /**
     * The only dependency handed on lazily; context and clock are read eagerly on every provide.
     */
    private final Provider<ContextSupplier> config;

    private ContextSchedulerProvider(Provider<Context> context, Provider<Clock2> clock, Provider<ContextSupplier> config) {
        this.context = context;
        this.clock = clock;
        this.config = config;
    }

    private static ExecutorSource executorSource(Context context, Clock2 clock, Lazy<ContextSupplier> configProvider) {
        return ProviderChecks.checkNotNull(ExecutorFactory.create(context, clock, configProvider));
    }

    /**
     * Static entry point; the constructor is private.
     */
    public static ContextSchedulerProvider create(Provider<Context> context, Provider<Clock2> clock, Provider<ContextSupplier> config) {
        return new ContextSchedulerProvider(context, clock, config);
    }

    private ExecutorSource provide() {
        return executorSource(
                context.get(),
                clock.get(),
                ProviderUtil.lazy(config));
    }

    /**
     * Returned as Object to satisfy Factory; the value is always an ExecutorSource.
     */
    @Override
    public final Object get() {
        return provide();
    }
}
