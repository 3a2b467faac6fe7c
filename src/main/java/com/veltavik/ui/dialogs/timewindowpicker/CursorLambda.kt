/*
 * Composable lambda that renders Cursor with enabled passed as its visible flag.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.runtime.Composable

private class CursorLambda(
  private val enabled: Boolean
) : @Composable () -> Unit {
  @Composable
  override fun invoke() { Cursor(visible = enabled) }
}
