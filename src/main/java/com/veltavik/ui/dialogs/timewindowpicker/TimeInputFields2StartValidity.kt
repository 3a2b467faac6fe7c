/*
 * Replaces only the start value's format with the chosen Custom format, keeping its input and
 * flag, the end value and the active field.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.runtime.State

private class TimeInputFields2StartValidity(
  private val state: State<TimeWindowEdit>,
  private val onChange: (TimeWindowEdit) -> Unit
) : (TimeFormat.Custom) -> Unit {
  override fun invoke(it: TimeFormat.Custom) {
    val timeWindow = state.value
    onChange(
      timeWindow.copy(
        start = timeWindow.start.copy(format = it)
      )
    )
  }
}
