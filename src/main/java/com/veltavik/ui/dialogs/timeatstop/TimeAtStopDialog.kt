/*
 * Bottom sheet dialog that edits the time spent at a stop and reports a single result through
 * onCompleted when it closes. The sheet writes its edits into selectedDuration, and its cancel and
 * confirm handlers only adjust that field and call dismiss(). The overridden dismiss() is the only
 * place that reports, so every exit, including a stop, passes through it.
 */
package com.veltavik.ui.dialogs.timeatstop

import android.content.Context
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.veltavik.components.dialog.adaptive.AdaptiveModalDialog
import com.veltavik.components.dialog.adaptive.AdaptiveModalPresenter
import com.veltavik.components.dialog.adaptive.AdaptiveModalSize
import com.veltavik.components.dialog.adaptive.AdaptivePresentation
import org.threeten.bp.Duration

class TimeAtStopDialog(
    context: Context,
    private val initialDuration: Duration?,
    private val defaultValue: Duration,
    private val onCompleted: (Duration?) -> Unit,
) : AdaptiveModalDialog(
    context = context,
    presentation = AdaptiveModalPresenter.AdaptiveDialogDefaults.fromPresentation(
        AdaptivePresentation.BottomSheet(size = AdaptiveModalSize.Small, skipHalfExpanded = true),
    ),
) {
    /**
     * Starts at the caller's value, which may be null, and is what onCompleted receives unless the
     * sheet changes it first.
     */
    private var selectedDuration: Duration? = initialDuration

    @Composable
    override fun Content() {
        val keyboardController = LocalSoftwareKeyboardController.current
        // Pads for both the keyboard and the navigation bar so the sheet's input stays above them.
        val bottomInsetsModifier = Modifier
            .imePadding()
            .navigationBarsPadding()
        TimeAtStopSheet(
            initialDuration = initialDuration,
            defaultDuration = defaultValue,
            onDurationChanged = { selectedDuration = it },
            onCancel = {
                keyboardController?.hide()
                dismiss()
            },
            onConfirm = {
                selectedDuration = null
                dismiss()
            },
            modifier = bottomInsetsModifier,
        )
    }

    /**
     * Set while a dismiss is reporting, so a nested call from onStop during super.dismiss() or
     * from inside onCompleted returns without reporting twice.
     */
    private var dismissing = false

    override fun dismiss() {
        if (dismissing) return
        dismissing = true
        try {
            onCompleted(selectedDuration)
            super.dismiss()
        } finally {
            // Cleared in finally so that a throwing callback does not silence later dismiss calls.
            dismissing = false
        }
    }

    /**
     * Stopping the dialog also dismisses it; within a dismiss already under way this reports
     * nothing more.
     */
    override fun onStop() {
        super.onStop()
        dismiss()
    }
}
