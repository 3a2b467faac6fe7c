/*
 * Acts only while the end field is active, moving focus back to the start field with its flag
 * cleared; on the start field the call emits nothing.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.runtime.State

private class TimeInputKeyboard3Done(
  private val state: State<TimeWindowEdit>,
  private val onChange: (TimeWindowEdit) -> Unit
) : () -> Unit {
  override fun invoke() {
    val timeWindow = state.value
    val field = timeWindow.field
    if (field == TimeField.End) {
      // Returns to the start field with its input stepped back.
      val startValue = timeWindow.start.input?.backspace()
      onChange(
        timeWindow.copy(
          start = timeWindow.start.copy(
            input = startValue,
            flag = false
          ),
          field = TimeField.Start
        )
      )
    }
  }
}
