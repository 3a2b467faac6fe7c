/*
 * Re-applies night mode on every settings change from sync, and emits Continue only when the theme
 * group differs between the old and new settings. The flow is collected only while appLifecycle is
 * at least started.
 */
package com.veltavik.ui.home

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.init.NightModeController
import com.veltavik.domain.interactors.SyncSettings
import app.injection.StartupEffect
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class SyncSettingsEventFlow @Inject internal constructor(
    private val syncSettings: SyncSettings,
    private val appThemeInitializer: NightModeController,
    private val application: Application,
    private val appLifecycle: Lifecycle,
) {
    fun asFlow(): Flow<StartupEffect> = syncSettings.observe().transform { change ->
        appThemeInitializer.initialize(application)
        // If the old and new groups are equal, nothing is emitted, but night mode was already
        // re-initialized on the line above.
        val themeChanged = change.oldSettings.appThemeGroup != change.newSettings.appThemeGroup
        // Only theme changes produce an effect; other setting changes emit nothing.
        if (themeChanged) {
            emit(StartupEffect.Continue)
        }
    }
        .flowWithLifecycle(appLifecycle)
}
