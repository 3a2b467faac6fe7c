/*
 * Injection factory that builds a new NetworkStatsLogger on each get from the provided clock,
 * metric sink and account token listener. It then registers the logger with the provided
 * Application so that activity resume and pause drive its recording window. Each get resolves
 * every provider again and returns a new, already registered logger, so two calls install two
 * lifecycle listeners.
 */
package com.google.android.libraries.navigation.internal.network2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.ni.AccountTokenListener;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.time.Clock2;

public final class NetworkStatsLoggerFactory implements Factory {
    private final Provider<Clock2> clock;
    private final Provider<MetricSink> statsRecorder;
    private final Provider<AccountTokenListener> accountTokenListener;
    private final Provider<Application> application;

    private NetworkStatsLoggerFactory(Provider<Clock2> clock, Provider<MetricSink> statsRecorder, Provider<AccountTokenListener> accountTokenListener, Provider<Application> application) {
        this.clock = clock;
        this.statsRecorder = statsRecorder;
        this.accountTokenListener = accountTokenListener;
        this.application = application;
    }

    private static NetworkStatsLogger createLogger(Clock2 clock, MetricSink statsRecorder, AccountTokenListener accountTokenListener) {
        return new NetworkStatsLogger(clock, statsRecorder, accountTokenListener);
    }

    /**
     * The logger is fully constructed before register hands it to the Application, so lifecycle
     * callbacks only ever reach a built logger.
     */
    private final NetworkStatsLogger newLogger() {
        NetworkStatsLogger logger = createLogger(clock.get(), statsRecorder.get(), accountTokenListener.get());
        logger.register(application.get());
        return logger;
    }

    /**
     * Static entry point; the constructor is private, so instances come only from here.
     */
    public static NetworkStatsLoggerFactory create(Provider<Clock2> clock, Provider<MetricSink> statsRecorder, Provider<AccountTokenListener> accountTokenListener, Provider<Application> application) {
        return new NetworkStatsLoggerFactory(clock, statsRecorder, accountTokenListener, application);
    }

    @Override
    public final Object get() {
        return newLogger();
    }
}
