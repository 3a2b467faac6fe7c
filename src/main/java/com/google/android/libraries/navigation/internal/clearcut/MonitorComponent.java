/*
 * Holds the providers for CrashMonitor's dependencies and builds a monitor for a given
 * ClearcutController. The constructor rejects null providers, and createMonitor resolves each
 * provider at call time and rejects null values. Either check throws a NullPointerException that
 * names the argument's position.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.app.Application;

import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.counters.CounterProvider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.util.ProcessInfoFetcher;
import com.google.android.libraries.navigation.internal.wr.ThreadChecker;

public final class MonitorComponent {
    private final Provider<Application> application;
    private final Provider<CrashSettings> settingsFactory;
    private final Provider<com.google.android.libraries.navigation.internal.lazy.Provider<NavigationContext>> flagsProvider;
    private final Provider<ScheduledExecutor> dispatcherProvider;
    private final Provider<com.google.android.libraries.navigation.internal.lazy.Provider<ThreadChecker>> metricsProvider;
    private final Provider<Clock2> keyProvider;
    private final Provider<ProcessInfoFetcher> registryProvider;
    private final Provider<CounterProvider> strategyProvider;

    public MonitorComponent(Provider<Application> applicationProvider, Provider<CrashSettings> settingsProvider, Provider<com.google.android.libraries.navigation.internal.lazy.Provider<NavigationContext>> contextProvider, Provider<ScheduledExecutor> executorProvider, Provider<com.google.android.libraries.navigation.internal.lazy.Provider<ThreadChecker>> threadCheckerProvider, Provider<Clock2> clockProvider, Provider<ProcessInfoFetcher> processInfoProvider, Provider<CounterProvider> counterProvider) {
        // The index passed to checkNotNull is the argument's position, used only in the exception
        // message.
        this.application = checkNotNull(applicationProvider, 1);
        this.settingsFactory = checkNotNull(settingsProvider, 2);
        this.flagsProvider = checkNotNull(contextProvider, 3);
        this.dispatcherProvider = checkNotNull(executorProvider, 4);
        this.metricsProvider = checkNotNull(threadCheckerProvider, 5);
        this.keyProvider = checkNotNull(clockProvider, 6);
        this.registryProvider = checkNotNull(processInfoProvider, 7);
        this.strategyProvider = checkNotNull(counterProvider, 8);
    }

    /**
     * Each call resolves every provider again and returns a new CrashMonitor; the controller is
     * argument 9 and is also checked.
     */
    public final CrashMonitor createMonitor(ClearcutController clearcutController) {
        return new CrashMonitor(checkNotNull(this.application.get(), 1), checkNotNull(this.settingsFactory.get(), 2), checkNotNull(this.flagsProvider.get(), 3), checkNotNull(this.dispatcherProvider.get(), 4), checkNotNull(this.metricsProvider.get(), 5), checkNotNull(this.keyProvider.get(), 6), checkNotNull(this.registryProvider.get(), 7), checkNotNull(this.strategyProvider.get(), 8), checkNotNull(clearcutController, 9));
    }

    /**
     * Returns the value unchanged when it is non-null; otherwise throws a NullPointerException
     * whose message includes the index.
     */
    private static <T> T checkNotNull(T value, int index) {
        if (value != null) {
            return value;
        }
        throw new NullPointerException(androidx.compose.foundation.a_2.b("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ", index));
    }
}
