/*
 * Switches editing to the end field and empties it: the start value goes through markValidity, and
 * the end becomes a TimeFieldValue with null input and flag false.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.runtime.State
import timefield.TimeFieldValue

private class TimeInputFields2EndFormat(
  private val state: State<TimeWindowEdit>,
  private val onChange: (TimeWindowEdit) -> Unit
) : () -> Unit {
  override fun invoke() {
    // State is read when the handler runs, not when it is built, so the newest edit is the one
    // rewritten.
    val timeWindow = state.value
    val startValue = markValidity(timeWindow.start)
    val format = timeWindow.end.format
    // A Custom end format is reset to TimeFormat.Custom.Default; any other format is kept as it
    // is.
    if (format is TimeFormat.Custom) {
      onChange(
        TimeWindowEdit(
          start = startValue,
          end = TimeFieldValue(
            input = null,
            format = TimeFormat.Custom.Default,
            flag = false
          ),
          field = TimeField.End
        )
      )
    } else {
      onChange(
        TimeWindowEdit(
          start = startValue,
          end = TimeFieldValue(
            input = null,
            format = format,
            flag = false
          ),
          field = TimeField.End
        )
      )
    }
  }
}
