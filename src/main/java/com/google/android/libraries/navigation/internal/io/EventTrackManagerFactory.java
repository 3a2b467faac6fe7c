/*
 * Dependency-injection factory that builds a new EventTrackManager on each get() from five
 * providers. Context, clock, context supplier and executor are read immediately, while the tracker
 * provider is wrapped in DoubleCheck.lazy and is not called while the manager is being built.
 */
package com.google.android.libraries.navigation.internal.io;

import android.content.Context;

import com.google.android.libraries.navigation.internal.cache.Tracker;
import com.google.android.libraries.navigation.internal.features.ContextSupplier;
import com.google.android.libraries.navigation.internal.di.Lazy;
import com.google.android.libraries.navigation.internal.diinternal.DoubleCheck;
import com.google.android.libraries.navigation.internal.diinternal.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.concurrent.Executor;

public final class EventTrackManagerFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<Clock2> clockProvider;
    /**
     * Supplies the ContextSupplier whose context future decides whether tracking is enabled.
     */
    private final Provider<ContextSupplier> configProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<Executor> executorProvider;

    private EventTrackManagerFactory(Provider<Context> provider, Provider<Clock2> provider2, Provider<ContextSupplier> provider3,
                                     Provider<Tracker> provider4, Provider<Executor> provider5) {
        this.contextProvider = provider;
        this.clockProvider = provider2;
        this.configProvider = provider3;
        this.trackerProvider = provider4;
        this.executorProvider = provider5;
    }

    public static EventTrackManagerFactory create(Provider<Context> provider, Provider<Clock2> provider2, Provider<ContextSupplier> provider3,
                                                  Provider<Tracker> provider4, Provider<Executor> provider5) {
        return new EventTrackManagerFactory(provider, provider2, provider3, provider4, provider5);
    }

    private EventTrackManager provide() {
        Context context = this.contextProvider.get();
        Clock2 clock2 = this.clockProvider.get();
        ContextSupplier contextSupplier = this.configProvider.get();
        // Wrapping the provider defers reading the tracker until the manager first registers a
        // listener.
        Lazy<Tracker> trackerLazy = DoubleCheck.lazy(this.trackerProvider);
        Executor executor = this.executorProvider.get();
        return newInstance(context, clock2, contextSupplier, trackerLazy, executor);
    }

    @Override // com.google.android.libraries.navigation.internal.diinternal.Factory
    public final Object get() {
        return provide();
    }

    /**
     * Takes a Lazy rather than a Tracker, matching the manager's constructor.
     */
    private static EventTrackManager newInstance(Context context, Clock2 clock2, ContextSupplier contextSupplier, Lazy<Tracker> trackerProvider, Executor executor) {
        return new EventTrackManager(context, clock2, contextSupplier, trackerProvider, executor);
    }
}
