/*
 * Holds the settings and connection monitor providers that StopEventFactory reads on each
 * NavigatedToStop event it builds.
 */
package com.veltavik.analytics.tracking;

import connection.ConnectionMonitor;

import app.settings.SettingsRepository;

public final class StopEventDeps {

    public final javax.inject.Provider<ConnectionMonitor> connectionMonitorProvider;

    public final javax.inject.Provider<SettingsRepository> settingsProvider;

    /**
     * The constructor takes settings first and the connection monitor second, the reverse of the
     * field order, so callers must match this parameter order.
     */
    public StopEventDeps(
            final javax.inject.Provider<SettingsRepository> settingsProvider,
            final javax.inject.Provider<ConnectionMonitor> connectionMonitorProvider
    ) {
        this.settingsProvider = settingsProvider;
        this.connectionMonitorProvider = connectionMonitorProvider;
    }

}
