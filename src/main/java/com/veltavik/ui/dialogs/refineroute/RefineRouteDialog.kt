/*
 * Shows a small adaptive modal with a picker offering two route refinement options, each wired to
 * a callback the caller passes in. Choosing an option runs its callback and then closes the
 * dialog. The close control only dismisses, and the dialog also dismisses itself whenever it is
 * stopped.
 */
package com.veltavik.ui.dialogs.refineroute

import android.content.Context
import androidx.compose.runtime.Composable
import com.veltavik.components.dialog.adaptive.AdaptiveModalDialog
import com.veltavik.components.dialog.adaptive.AdaptiveModalPresenter
import com.veltavik.components.dialog.adaptive.AdaptiveModalSize
import com.veltavik.components.picker.OptionsPickerScreen
import com.eltavo.route_optimiser.R
import com.veltavik.components.picker.OptionsPickerItem
import app.text.ResourceString as resourceText

class RefineRouteDialog(
    context: Context,
    private val onReverseClick: () -> Unit,
    private val onStopGroupsClick: () -> Unit,
) : AdaptiveModalDialog(
    context = context,
    presentation = AdaptiveModalPresenter.AdaptiveDialogDefaults.fromSize(AdaptiveModalSize.Small),
) {

    @Composable
    override fun Content() {
        // Each option calls its callback before dismiss(), so the caller handles the choice while
        // the dialog is still showing.
        OptionsPickerScreen(
            title = resourceText(R.string.refine_route_dialog_title),
            onCloseClick = { dismiss() },
            options = listOf(
                OptionsPickerItem(
                    title = resourceText(R.string.refine_route_dialog_reverse_title),
                    description = resourceText(R.string.refine_route_dialog_reverse_description),
                    icon = R.drawable.ic_reverse_route,
                    onSelect = {
                        onReverseClick()
                        dismiss()
                    }
                ),
                OptionsPickerItem(
                    title = resourceText(R.string.refine_route_dialog_manual_title),
                    description = resourceText(R.string.refine_route_dialog_manual_description),
                    icon = R.drawable.ic_refine_route,
                    onSelect = {
                        onStopGroupsClick()
                        dismiss()
                    }
                ),
            ),
        )
    }

    override fun onStop() {
        super.onStop()
        // A stopped dialog is closed here rather than left open behind its host.
        dismiss()
    }
}
