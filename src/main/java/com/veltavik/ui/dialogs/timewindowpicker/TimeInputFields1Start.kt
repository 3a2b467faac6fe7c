/*
 * Switches editing to the start field: it rereads the current edit, runs the end value through
 * markValidity, and emits an edit with field Start and the start unchanged.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.runtime.State

private class TimeInputFields1Start(
  private val state: State<TimeWindowEdit>,
  private val onChange: (TimeWindowEdit) -> Unit
) : () -> Unit {
  override fun invoke() {
    val timeWindow = state.value
    val endValue = markValidity(timeWindow.end)
    onChange(
      TimeWindowEdit(
        start = timeWindow.start,
        end = endValue,
        field = TimeField.Start
      )
    )
  }
}
