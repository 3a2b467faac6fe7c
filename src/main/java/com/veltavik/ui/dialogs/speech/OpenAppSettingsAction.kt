/*
 * Dialog action that passes the activity, held as a plain Context, to AppSettings.openAppSettings
 * and ignores the dialog.
 */
package com.veltavik.ui.dialogs.speech

import android.app.Activity
import android.content.Context
import com.veltavik.kit.ui.dialog.CircuitDialog

internal class OpenAppSettingsAction(
    activity: Activity
) : (CircuitDialog) -> Unit {
    private val context: Context = activity

    override fun invoke(dialog: CircuitDialog) {
        AppSettings.openAppSettings(context)
    }
}
