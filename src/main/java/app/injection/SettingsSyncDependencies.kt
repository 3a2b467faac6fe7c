/*
 * Groups the settings sync interactor, night mode controller, application and app lifecycle into
 * one bundle, visible only within this module.
 */
package app.injection

import android.app.Application
import androidx.lifecycle.Lifecycle
import app.init.NightModeController
import com.veltavik.domain.interactors.SyncSettings

internal class SettingsSyncDependencies(
    val syncSettings: SyncSettings,
    val appThemeInitializer: NightModeController,
    val application: Application,
    val appLifecycle: Lifecycle
)
