/*
 * Switches editing to the start field and empties it: the end value goes through markValidity, and
 * the start becomes a TimeFieldValue with null input and flag false.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.runtime.State
import timefield.TimeFieldValue

private class TimeInputFields1StartFormat(
  private val state: State<TimeWindowEdit>,
  private val onChange: (TimeWindowEdit) -> Unit
) : () -> Unit {
  override fun invoke() {
    val timeWindow = state.value
    val format = timeWindow.start.format
    // A Custom start format is reset to TimeFormat.Custom.Default; any other format is kept, so
    // only the input and flag are cleared.
    if (format is TimeFormat.Custom) {
      onChange(
        TimeWindowEdit(
          start = TimeFieldValue(
            input = null,
            format = TimeFormat.Custom.Default,
            flag = false
          ),
          end = markValidity(timeWindow.end),
          field = TimeField.Start
        )
      )
    } else {
      onChange(
        TimeWindowEdit(
          start = TimeFieldValue(
            input = null,
            format = format,
            flag = false
          ),
          end = markValidity(timeWindow.end),
          field = TimeField.Start
        )
      )
    }
  }
}
