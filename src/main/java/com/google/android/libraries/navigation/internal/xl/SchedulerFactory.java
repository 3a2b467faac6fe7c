/*
 * Factory whose get turns an optional Scheduler provider into a Scheduler through
 * ProviderModule.provideSettingsState and then passes the result through Preconditions.b. The
 * outer provider is read on every get, so a new Optional is consulted on each call.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.scheduling.Scheduler;

public final class SchedulerFactory implements Factory {
    private final Provider<Optional<Provider<Scheduler>>> schedulerProvider;

    @Override
    public final Object get() {
        return getScheduler();
    }

    /**
     * What an absent Optional produces is decided by ProviderModule.provideSettingsState, not
     * here.
     */
    private static Scheduler provideScheduler(Optional<Provider<Scheduler>> scheduler) {
        return Preconditions.b(ProviderModule.provideSettingsState(scheduler));
    }

    private final Scheduler getScheduler() {
        return provideScheduler(schedulerProvider.get());
    }

    private SchedulerFactory(Provider<Optional<Provider<Scheduler>>> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static SchedulerFactory create(Provider<Optional<Provider<Scheduler>>> schedulerProvider) {
        return new SchedulerFactory(schedulerProvider);
    }
}
