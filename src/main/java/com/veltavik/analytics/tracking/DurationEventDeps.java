package com.veltavik.analytics.tracking;

import app.settings.SettingsRepository;

/**
 * Wraps the settings provider needed by route-optimized events.
 */
public final class DurationEventDeps {

    public final fk.a_2<SettingsRepository> settingsProvider;

    public DurationEventDeps(final fk.a_2<SettingsRepository> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

}
