/*
 * Routes a TimeInput from the keyboard to the active field. It copies the input into that field's
 * value with flag cleared, leaving the other value and the active field as they are.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.runtime.State
import timeinput.TimeInput

private class TimeInputKeyboard1Input(
  private val state: State<TimeWindowEdit>,
  private val onChange: (TimeWindowEdit) -> Unit
) : (TimeInput?) -> Unit {
  override fun invoke(input: TimeInput?) {
    val timeWindow = state.value
    // The when covers both TimeField cases, so every call lands on exactly one field.
    when (timeWindow.field) {
      TimeField.Start -> {
        // onChange is skipped when the input equals the current one, so repeating a value emits
        // nothing; null compared with null also counts as equal.
        if (timeWindow.start.input != input) {
          onChange(
            timeWindow.copy(
              start = timeWindow.start.copy(
                input = input,
                flag = false
              )
            )
          )
        }
      }
      TimeField.End -> {
        if (timeWindow.end.input != input) {
          onChange(
            timeWindow.copy(
              end = timeWindow.end.copy(
                input = input,
                flag = false
              )
            )
          )
        }
      }
    }
  }
}
