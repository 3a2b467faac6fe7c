/*
 * Dependency-injection factory for MonitorComponent. It holds providers for the application, crash
 * settings, navigation context, executor, thread checker, clock, process information and counter
 * provider. Each get() builds a new MonitorComponent from them, first wrapping the navigation
 * context and thread checker providers so that they yield lazy providers. Field names do not match
 * their types: keyProvider holds the clock, registryProvider the process information and
 * strategyProvider the counter provider.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProviderUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.counters.CounterProvider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFetcher;
import com.google.android.libraries.navigation.internal.wr.ThreadChecker;

public final class CrashMonitorFactory implements Factory {
    private final Provider<Application> application;
    private final Provider<CrashSettings> settingsFactory;
    private final Provider<NavigationContext> flagsProvider;
    private final Provider<ScheduledExecutor> dispatcherProvider;
    private final Provider<ThreadChecker> metricsProvider;
    private final Provider<Clock2> keyProvider;
    private final Provider<ProcessInfoFetcher> registryProvider;
    private final Provider<CounterProvider> strategyProvider;

    /**
     * Private; instances come from create, which takes the same eight providers in the same order.
     */
    private CrashMonitorFactory(Provider<Application> applicationProvider, Provider<CrashSettings> settingsProvider, Provider<NavigationContext> contextProvider, Provider<ScheduledExecutor> executorProvider, Provider<ThreadChecker> threadCheckerProvider, Provider<Clock2> clockProvider, Provider<ProcessInfoFetcher> processInfoProvider, Provider<CounterProvider> counterProvider) {
        this.application = applicationProvider;
        this.settingsFactory = settingsProvider;
        this.flagsProvider = contextProvider;
        this.dispatcherProvider = executorProvider;
        this.metricsProvider = threadCheckerProvider;
        this.keyProvider = clockProvider;
        this.registryProvider = processInfoProvider;
        this.strategyProvider = counterProvider;
    }

    public static CrashMonitorFactory create(Provider<Application> applicationProvider, Provider<CrashSettings> settingsProvider, Provider<NavigationContext> contextProvider, Provider<ScheduledExecutor> executorProvider, Provider<ThreadChecker> threadCheckerProvider, Provider<Clock2> clockProvider, Provider<ProcessInfoFetcher> processInfoProvider, Provider<CounterProvider> counterProvider) {
        return new CrashMonitorFactory(applicationProvider, settingsProvider, contextProvider, executorProvider, threadCheckerProvider, clockProvider, processInfoProvider, counterProvider);
    }

    /**
     * Only the navigation context and thread checker are wrapped with ProviderUtil.asLazy; the
     * other providers are handed over as they are.
     */
    private final MonitorComponent buildMonitor() {
        return buildMonitorFrom(application, settingsFactory, ProviderUtil.asLazy(flagsProvider), dispatcherProvider, ProviderUtil.asLazy(metricsProvider), keyProvider, registryProvider, strategyProvider);
    }

    /**
     * The argument order must match the MonitorComponent constructor, which numbers its arguments
     * 1 to 8 for its null checks.
     */
    private static MonitorComponent buildMonitorFrom(Provider<Application> applicationProvider, Provider<CrashSettings> settingsProvider, Provider<com.google.android.libraries.navigation.internal.lazy.Provider<NavigationContext>> contextProvider, Provider<ScheduledExecutor> executorProvider, Provider<com.google.android.libraries.navigation.internal.lazy.Provider<ThreadChecker>> threadCheckerProvider, Provider<Clock2> clockProvider, Provider<ProcessInfoFetcher> processInfoProvider, Provider<CounterProvider> counterProvider) {
        return new MonitorComponent(applicationProvider, settingsProvider, contextProvider, executorProvider, threadCheckerProvider, clockProvider, processInfoProvider, counterProvider);
    }

    @Override
    public final Object get() {
        return buildMonitor();
    }
}
