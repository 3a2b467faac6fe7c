/*
 * Non-cancelable dialog that asks the user to turn on location. Its button opens the system
 * location settings. Meanwhile a coroutine started in onCreate polls the location source every 200
 * ms and leaves the screen once location is enabled.
 */
package com.veltavik.ui.dialogs.location

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.location.LocationSource
import com.veltavik.components.dialog.DialogFactory
import com.veltavik.kit.ui.extensions.navigateBackOrFinish
import kotlinx.coroutines.delay

class EnableLocationFragment(
    private val locationProvider: LocationSource,
    private val dialogFactory: DialogFactory
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so the polling loop is what moves
        // the user on.
        isCancelable = false

        // launchWhenResumed suspends the loop while the user is away in Settings and continues it
        // when they return.
        lifecycleScope.launchWhenResumed {
            while (!locationProvider.isEnabled()) {
                delay(200)
            }

            // The user has enabled location
            navigateBackOrFinish()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return dialogFactory.showRequestLocation(context = requireContext(), ::tappedEnableLocation)
    }

    private fun tappedEnableLocation() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
            // NEW_TASK starts the settings screen in its own task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }
}
