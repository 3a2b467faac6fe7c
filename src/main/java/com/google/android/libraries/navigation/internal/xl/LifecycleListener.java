/*
 * Listener that passes each LogEvent to the EventLogger from its provider, calling
 * logEventBlocking on the thread that dispatches the event. When it is built off the main thread,
 * its constructor first initializes the ContextHelper. Unless alwaysFlushStartup is present and
 * true, it then runs the startup work straight away: a restricted-API check followed by a flush of
 * every Flushable in the supplied set.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.batterymetrics.SnapshotBase;
import com.google.android.libraries.navigation.internal.checks.RestrictedApiChecker;
import com.google.android.libraries.navigation.internal.eventlogging.EventConfig;
import com.google.android.libraries.navigation.internal.eventlogging.EventLogger;
import com.google.android.libraries.navigation.internal.eventlogging.LogEvent;
import com.google.android.libraries.navigation.internal.logstore.PersistentLogStore;
import com.google.android.libraries.navigation.internal.packagemetric.PackageMetricSource;
import com.google.android.libraries.navigation.internal.scheduling.ClockSource;
import com.google.android.libraries.navigation.internal.scheduling.DeviceStatus;
import com.google.android.libraries.navigation.internal.settings.Settings;
import com.google.android.libraries.navigation.internal.logging.Flushable;
import com.google.android.libraries.navigation.internal.stats.StatsRecorder;
import com.google.android.libraries.navigation.internal.threading.ThreadUtil;
import com.google.android.libraries.navigation.internal.tracing2.Tracer;
import com.google.android.libraries.navigation.internal.transport.MetricSocket;
import com.google.android.libraries.navigation.internal.transport.SessionManager;

import java.util.Set;

import metrics.crash.CrashMonitorBase;

final class LifecycleListener implements Listener {
    private static final d logger = d.a("com/google/android/libraries/navigation/internal/xl/aw");
    private final Provider<bf> executorProvider;
    /**
     * Its handleFailure is called whenever a startup step throws a RuntimeException.
     */
    private final ClientConfig bootstrap;
    /**
     * Read only inside runStartupTasks; the Set it returns decides which Flushables are flushed,
     * and in what order.
     */
    private final Provider<Set<Flushable>> callbacksProvider;
    private final Provider<EventConfig> eventsProvider;
    private final Provider<StatsRecorder> statsProvider;
    private final Provider<SessionManager> sessionProvider;
    /**
     * Read on every onEvent call, so this provider decides whether all events share one
     * EventLogger.
     */
    private final Provider<EventLogger> dispatcherProvider;
    private final Provider<ClockSource> clockProvider;

    public LifecycleListener(Provider<bf> executorProvider, ClientConfig clientConfig, Provider<Set<Flushable>> callbacksProvider, Provider<Set<Tracer>> tracersProvider, Provider<EventConfig> eventsProvider, Provider<SnapshotBase> snapshotsProvider, Provider<CrashMonitorBase> crashMonitorBaseProvider, Provider<StatsRecorder> statsProvider, Provider<SessionManager> sessionProvider, Provider<Object> nativeCrashMonitorProvider, Provider<MetricSocket> mqsSocketProvider, Provider<Object> rendererLoggerProvider, Provider<EventLogger> dispatcherProvider, Provider<PackageMetricSource> packageMetricSourceProvider, Provider<ClockSource> clockProvider, Provider<Settings> settingsProvider, Provider<DeviceStatus> deviceStatusProvider, Provider<PersistentLogStore> persistentLogStoreProvider, Optional<Boolean> alwaysFlushStartup, ContextHelper contextHelper) {
        this.executorProvider = executorProvider;
        this.bootstrap = clientConfig;
        this.callbacksProvider = callbacksProvider;
        this.eventsProvider = eventsProvider;
        this.statsProvider = statsProvider;
        this.sessionProvider = sessionProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.clockProvider = clockProvider;
        // ContextHelper.initialize runs only when construction happens on a thread other than the
        // main one.
        if (!ThreadUtil.isMainThread(Thread.currentThread())) {
            contextHelper.initialize();
        }
        // An absent Optional counts as false, so startup tasks run by default and are skipped only
        // when the flag is present and true.
        if (!alwaysFlushStartup.or(Boolean.FALSE).booleanValue()) {
            runStartupTasks();
        }
    }

    @Override
    public final void onEvent(LogEvent event) {
        // Blocks the caller; Client.dispatch calls this on its own thread, so a slow logger holds
        // up whoever dispatched the event.
        dispatcherProvider.get().logEventBlocking(event);
    }

    private final void runStartupTasks() {
        // A RuntimeException from the check skips every flush, and one thrown by a Flushable stops
        // the loop, so the Flushables after it in iteration order are not flushed.
        try {
            RestrictedApiChecker.check();
            for (Flushable callback : callbacksProvider.get()) {
                callback.flush();
            }
        } catch (RuntimeException ignored) {
            // The exception object is discarded and handleFailure is the only signal. Errors and
            // checked exceptions are not caught and reach the constructor's caller.
            bootstrap.handleFailure();
        }
    }
}
