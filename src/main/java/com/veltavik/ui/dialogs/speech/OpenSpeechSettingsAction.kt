/*
 * Dialog action that opens the system voice input settings, or the general settings screen when
 * those are unavailable.
 */
package com.veltavik.ui.dialogs.speech

import android.content.Intent
import android.provider.Settings
import com.veltavik.kit.ui.dialog.CircuitDialog

internal class OpenSpeechSettingsAction(
    private val host: SpeechErrorHost,
) : (CircuitDialog) -> Unit {
    override fun invoke(dialog: CircuitDialog) {
        val settingsIntent = Intent(Settings.ACTION_VOICE_INPUT_SETTINGS)
        // resolveActivity returns null when nothing handles the voice input action, and starting
        // such an intent would throw.
        if (settingsIntent.resolveActivity(host.activity.packageManager) != null) {
            host.activity.startActivity(settingsIntent)
        } else {
            val fallbackIntent = Intent(Settings.ACTION_SETTINGS)
            host.activity.startActivity(fallbackIntent)
        }
    }
}
