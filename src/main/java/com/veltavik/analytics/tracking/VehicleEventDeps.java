/*
 * Holds the SettingsRepository provider that VehicleEventFactory reads each time it builds an
 * event.
 */
package com.veltavik.analytics.tracking;

import app.settings.SettingsRepository;

public final class VehicleEventDeps {

    public final javax.inject.Provider<SettingsRepository> settingsProvider;

    public VehicleEventDeps(final javax.inject.Provider<SettingsRepository> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

}
