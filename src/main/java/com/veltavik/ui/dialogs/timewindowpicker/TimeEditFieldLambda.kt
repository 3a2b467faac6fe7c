/*
 * Composable lambda taking an animated visibility scope and a TimeInput that renders a
 * CircuitIconButton, with closeButtonLambda as the button's content.
 */
package com.veltavik.ui.dialogs.timewindowpicker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.veltavik.components.compose.CircuitIconButton
import timeinput.TimeInput

private class TimeEditFieldLambda(
  private val onClick: () -> Unit
) : @Composable (AnimatedVisibilityScope, TimeInput) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedVisibilityScope,
    input: TimeInput
  ) {
    // onClick is handed straight to the button, so the caller decides what a press does.
    CircuitIconButton(
      onClick = onClick,
      content = { closeButtonLambda() }
    )
  }
}
