/*
 * Stores each new time window edit in the shared state, then converts its start and end inputs to
 * local times and reports them to onChange as one TimeWindow.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.runtime.MutableState

internal class OnStateChangedLambda (
    private val state: MutableState<TimeWindowEdit>,
    private val onChange: (TimeWindowPickerDialog.TimeWindow) -> Unit,
) : (TimeWindowEdit) -> Unit {
    override fun invoke(newState: TimeWindowEdit)
    {
        state.value = newState
        val finalState = state.value
        // An absent input yields a null bound.
        val start =
            finalState.start.input
                ?.let { toLocalTime(it.time(), finalState.start.field) }
        val end =
            finalState.end.input
                ?.let { toLocalTime(it.time(), finalState.end.field) }
        onChange(TimeWindowPickerDialog.TimeWindow(start, end))
    }
}
