/*
 * Switches editing to the end field: it rereads the current edit, runs the start value through
 * markValidity, and emits an edit with field End and the end unchanged.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.runtime.State

private class TimeInputFields1End(
  private val state: State<TimeWindowEdit>,
  private val onChange: (TimeWindowEdit) -> Unit
) : () -> Unit {
  override fun invoke() {
    val timeWindow = state.value
    val startValue = markValidity(timeWindow.start)
    onChange(
      TimeWindowEdit(
        start = startValue,
        end = timeWindow.end,
        field = TimeField.End
      )
    )
  }
}
