package com.veltavik.analytics.tracking;

import connection.ConnectionMonitor;

import app.settings.SettingsRepository;

/**
 * Bundles the settings and connection-monitor providers needed by the navigated-to-stop event.
 */
public final class StopEventDeps {

    public final fk.a_2<ConnectionMonitor> clockProvider;

    public final fk.a_2<SettingsRepository> settingsProvider;

    /**
     * Parameter order is settings first, then connection monitor, unlike field declaration order.
     */
    public StopEventDeps(
            final fk.a_2<SettingsRepository> settingsProvider,
            final fk.a_2<ConnectionMonitor> clockProvider
    ) {
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
    }

}
