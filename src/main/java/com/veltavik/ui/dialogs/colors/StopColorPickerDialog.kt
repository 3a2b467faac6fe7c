/*
 * Shows the stop color picker as a small adaptive modal dialog, with DialogContent as its body.
 * After each action the dialog dismisses itself, so callers do not have to.
 */
package com.veltavik.ui.dialogs.colors

import android.content.Context
import androidx.compose.runtime.Composable
import com.veltavik.components.dialog.adaptive.AdaptiveModalDialog
import com.veltavik.components.dialog.adaptive.AdaptiveModalPresenter
import com.veltavik.components.dialog.adaptive.AdaptiveModalSize
import com.veltavik.core.entity.StopColor

class StopColorPickerDialog(context: Context, val stopColor: StopColor?, val onClear: () -> Unit, val onColorSelected: (StopColor) -> Unit) : AdaptiveModalDialog(context, AdaptiveModalPresenter.AdaptiveDialogDefaults.fromSize(AdaptiveModalSize.Small)) {
    @Composable
    override fun Content() {
        // Done only dismisses; clear and color selection run their callback first and then
        // dismiss.
        DialogContent(stopColor, onClose = { dismiss() }, onClear = {
            onClear()
            dismiss()
        }, onColorSelected = { color ->
                onColorSelected(color)
                dismiss()
            }
        )
    }
}
