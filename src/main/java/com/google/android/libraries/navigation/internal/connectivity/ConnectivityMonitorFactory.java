/*
 * Injection factory that builds a ConnectivityMonitor from a provided Context and MonitorSettings.
 * Each get call resolves both providers again and returns a new monitor that has already been
 * refreshed once.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import android.content.Context;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.settings.MonitorSettings;

public final class ConnectivityMonitorFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<MonitorSettings> settingsProvider;

    /**
     * Private; instances come only from create.
     */
    private ConnectivityMonitorFactory(Provider<Context> contextProvider, Provider<MonitorSettings> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    private static ConnectivityMonitor newInstance(Context context, MonitorSettings settings) {
        return new ConnectivityMonitor(context, settings);
    }

    @Override
    public final Object get() {
        ConnectivityMonitor monitor = newInstance(this.contextProvider.get(), this.settingsProvider.get());
        // Refreshing here means a caller never receives a monitor that has not been refreshed at
        // least once.
        monitor.refresh();
        return monitor;
    }

    public static ConnectivityMonitorFactory create(Provider<Context> contextProvider, Provider<MonitorSettings> settingsProvider) {
        return new ConnectivityMonitorFactory(contextProvider, settingsProvider);
    }
}
