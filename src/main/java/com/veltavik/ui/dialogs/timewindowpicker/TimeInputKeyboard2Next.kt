/*
 * Advances from the start field to the end field: while start is active, the start value goes
 * through markValidity and the field becomes End. While end is active, nothing is emitted.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.runtime.State

private class TimeInputKeyboard2Next(
  private val state: State<TimeWindowEdit>,
  private val onChange: (TimeWindowEdit) -> Unit
) : () -> Unit {
  override fun invoke() {
    val timeWindow = state.value
    val field = timeWindow.field
    if (field == TimeField.Start) {
      val startValue = markValidity(timeWindow.start)
      onChange(
        timeWindow.copy(
          start = startValue,
          field = TimeField.End
        )
      )
    }
  }
}
