/*
 * Composable lambda that renders TimeInputFields with the captured enabled flag, state, change
 * callback and modifier, so each invocation passes the same four arguments.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

private class TimeInputFieldsContent(
  private val enabled: Boolean,
  private val state: State<TimeWindowEdit>,
  private val onChange: (TimeWindowEdit) -> Unit,
  private val modifier: Modifier
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    TimeInputFields(
      enabled = enabled,
      state = state,
      onChange = onChange,
      modifier = modifier
    )
  }
}
