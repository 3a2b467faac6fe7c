/*
 * Builds RouteMixer instances from nine injected providers plus three per-call arguments. Each
 * provider is null-checked at construction, and create() calls get() on every provider again for
 * each mixer, null-checking each value in turn; the tracker and both timers pass through
 * unchecked. A null raises NullPointerException naming the argument's position, 1 to 9, in
 * constructor-parameter order.
 */
package com.google.android.libraries.navigation.internal.routingresults;

import android.app.Application;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.clearcut.ScopedTimer;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange;
import com.google.android.libraries.navigation.internal.directions2.DirectionsRequestRunner;
import com.google.android.libraries.navigation.internal.tracking.Tracker;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.routes3.SessionOpener;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

public final class RouteMixerFactory {
    private final Provider<Application> application;
    private final Provider<Clock2> clock;
    private final Provider<ConnectivityMonitor> connectivity;
    private final Provider<DirectionsRequestRunner> sender;
    private final Provider<SessionOpener> executor;
    private final Provider<ConfigProvider> eventBus;
    private final Provider<ExecutorSource> taskRunner;
    private final Provider<PropertyHelper> eventSink;
    private final Provider<DirectionsDataExchange> routeFactory;

    public RouteMixerFactory(Provider<Application> provider1, Provider<Clock2> provider2, Provider<ConnectivityMonitor> provider3, Provider<DirectionsRequestRunner> provider4, Provider<SessionOpener> provider5, Provider<ConfigProvider> provider6, Provider<ExecutorSource> provider7, Provider<PropertyHelper> provider8, Provider<DirectionsDataExchange> provider9) {
        this.application = requireArgument(provider1, 1);
        this.clock = requireArgument(provider2, 2);
        this.connectivity = requireArgument(provider3, 3);
        this.sender = requireArgument(provider4, 4);
        this.executor = requireArgument(provider5, 5);
        this.eventBus = requireArgument(provider6, 6);
        this.taskRunner = requireArgument(provider7, 7);
        this.eventSink = requireArgument(provider8, 8);
        this.routeFactory = requireArgument(provider9, 9);
    }

    /**
     * Provider values are fetched anew on each call, so whether mixers share collaborators depends
     * on the providers; the first timer becomes the mixer's active timer and the second its
     * pending timer.
     */
    public final RouteMixer create(Tracker tracker, ScopedTimer scopedTimer, ScopedTimer scopedTimer2) {
        return new RouteMixer(requireArgument(this.application.get(), 1), requireArgument(this.clock.get(), 2), requireArgument(this.connectivity.get(), 3), requireArgument(this.sender.get(), 4), requireArgument(this.executor.get(), 5), requireArgument(this.eventBus.get(), 6), requireArgument(this.taskRunner.get(), 7), requireArgument(this.eventSink.get(), 8), requireArgument(this.routeFactory.get(), 9), tracker, scopedTimer, scopedTimer2);
    }

    /**
     * Returns the value unchanged when non-null; the index only labels the failure message, for
     * example 4 for the directions sender.
     */
    private static <T> T requireArgument(T value, int i) {
        if (value == null) {
            throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + i);
        }
        return value;
    }
}
