/*
 * Hosts the package label info sheet inside a dialog fragment. It wires the sheet's tip tap to a
 * route into the package label settings, while confirm is handled by the sheet alone.
 */
package com.veltavik.ui.dialogs.package_id

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import analytics.EventDispatcher
import app.analytics.events.PackageIdInfoLabelSettingsTappedEvent
import com.veltavik.kit.ui.extensions.navigateToDirections
import com.veltavik.ui.settings.SettingsArgs
import com.veltavik.ui.settings.SettingsDestination
import route.navigation.AppNavDirections

class PackageLabelInfoFragment(private val tracker: EventDispatcher) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        PackageLabelInfoDialog(
            context = requireContext(),
            onCancel = { dialog ->
                dialog.dismiss()
                val directions = AppNavDirections.actionSettings(SettingsArgs(SettingsDestination.PackageLabels))
                navigateToDirections(directions)
                tracker.dispatch(PackageIdInfoLabelSettingsTappedEvent)
            })
}
