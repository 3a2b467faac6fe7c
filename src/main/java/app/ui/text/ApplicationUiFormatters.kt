/*
 * Builds UiFormatters from the Application instead of an Activity, forwarding the same three
 * formatters and the settings repository to the parent unchanged.
 */
package app.ui.text

import android.app.Application
import app.settings.SettingsRepository
import com.veltavik.components.formatters.UiFormatters
import org.threeten.bp.format.DateTimeFormatter

class ApplicationUiFormatters constructor(
    application: Application,
    timeFormatter: DateTimeFormatter,
    dateFormatter: DateTimeFormatter,
    dayFormatter: DateTimeFormatter,
    settingsProvider: SettingsRepository,
) : UiFormatters(
    application,
    timeFormatter,
    dateFormatter,
    dayFormatter,
    settingsProvider
)
