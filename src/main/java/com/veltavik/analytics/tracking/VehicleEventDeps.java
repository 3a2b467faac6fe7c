package com.veltavik.analytics.tracking;

import app.settings.SettingsRepository;

/**
 * Wraps the settings provider needed by route feedback events.
 */
public final class VehicleEventDeps {

    public final fk.a_2<SettingsRepository> settingsProvider;

    public VehicleEventDeps(final fk.a_2<SettingsRepository> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

}
