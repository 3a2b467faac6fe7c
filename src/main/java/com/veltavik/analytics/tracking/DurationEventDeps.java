/*
 * Holds the provider that DurationEventFactory asks for a SettingsRepository each time it builds
 * an event.
 */
package com.veltavik.analytics.tracking;

import app.settings.SettingsRepository;

public final class DurationEventDeps {

    public final javax.inject.Provider<SettingsRepository> settingsProvider;

    public DurationEventDeps(final javax.inject.Provider<SettingsRepository> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

}
