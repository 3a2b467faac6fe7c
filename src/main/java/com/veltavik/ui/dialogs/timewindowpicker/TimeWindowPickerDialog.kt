/*
 * Shows the time window sheet in an adaptive modal, which is a bottom sheet with half expansion
 * skipped in all three presenter cases: medium on phones in portrait and on tablets, and large on
 * phones in landscape. The sheet writes edits into currentValue. Done, Clear and the dialog
 * stopping all go through dismiss, which passes currentValue to onCompleted before closing.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import android.content.Context
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veltavik.components.dialog.adaptive.AdaptiveModalDialog
import com.veltavik.components.dialog.adaptive.AdaptiveModalPresenter
import com.veltavik.components.dialog.adaptive.AdaptiveModalSize
import com.veltavik.components.dialog.adaptive.AdaptivePresentation
import org.threeten.bp.LocalTime

class TimeWindowPickerDialog(
    context: Context,
    initialValue: TimeWindow,
    onCompleted: (TimeWindow) -> Unit,
) : AdaptiveModalDialog(
    context,
    AdaptiveModalPresenter(
        mobilePortrait = AdaptivePresentation.BottomSheet(
            size = AdaptiveModalSize.Medium,
            skipHalfExpanded = true,
        ),
        mobileLandscape = AdaptivePresentation.BottomSheet(
            size = AdaptiveModalSize.Large,
            skipHalfExpanded = true,
        ),
        tablet = AdaptivePresentation.BottomSheet(
            size = AdaptiveModalSize.Medium,
            skipHalfExpanded = true,
        )
    )
) {
    private val initialValue = initialValue
    private val onCompleted = onCompleted
    /**
     * Starts equal to initialValue, so a dismiss without any edit reports the value the dialog
     * opened with.
     */
    private var currentValue = initialValue
    /**
     * Guards dismiss against re-entry, for example when onCompleted or super.dismiss leads back
     * into dismiss.
     */
    private var dismissing = false

    @Composable
    override fun Content() {
        TimeWindowSheet(
            state = initialValue,
            onDoneClick = { dismiss() },
            onClearClick = {
                // Just dismiss internally. This will return an empty time window as the current
                // value.
                currentValue = TimeWindow()
                dismiss()
            },
            onTimeWindowUpdated = { currentValue = it },
            modifier = Modifier
                .navigationBarsPadding()
        )
    }

    override fun dismiss() {
        if (dismissing) return
        dismissing = true
        try {
            // The callback runs before the dialog closes. If it throws, super.dismiss is skipped,
            // but the finally block still clears the guard.
            onCompleted(currentValue)
            super.dismiss()
        } finally {
            dismissing = false
        }
    }

    /**
     * Stopping (for example, leaving the app) also closes the dialog through dismiss; within a
     * dismiss already under way this reports nothing more.
     */
    override fun onStop() {
        super.onStop()
        dismiss()
    }


    data class TimeWindow(
        val startTime: LocalTime? = null,
        val endTime: LocalTime? = null
    )
}
