/*
 * Maps the saved app theme to an AppCompat default night mode at application start. LIGHT forces
 * day mode, DARK forces night mode, and SYSTEM follows the device setting.
 */
package app.init

import androidx.appcompat.app.AppCompatDelegate
import app.convert.ApplicationInitializer
import com.veltavik.core.entity.AppTheme
import app.settings.SettingsRepository
import android.app.Application

internal class NightModeController(
    private val settingsProvider: SettingsRepository
) : ApplicationInitializer {

    override fun initialize(application: Application) {
        val theme = when (settingsProvider.getAppTheme()) {
            AppTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            AppTheme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        // The default night mode is process-wide, so it applies to every AppCompat activity.
        AppCompatDelegate.setDefaultNightMode(theme)
    }
}
