/*
 * Builds UiFormatters from an Activity, passing it, the three date-time formatters and the
 * settings repository straight to the parent constructor without adding behavior.
 */
package app.ui.text

import android.app.Activity
import app.settings.SettingsRepository
import com.veltavik.components.formatters.UiFormatters
import org.threeten.bp.format.DateTimeFormatter

class ActivityUiFormatters constructor(
    activity: Activity,
    timeFormatter: DateTimeFormatter,
    dateFormatter: DateTimeFormatter,
    dayFormatter: DateTimeFormatter,
    settingsProvider: SettingsRepository,
) : UiFormatters(
    activity,
    timeFormatter,
    dateFormatter,
    dayFormatter,
    settingsProvider
)
