/*
 * When enabled, consumes every pointer change in the Initial pass, so this node's children only
 * see touches already consumed; changing enabled restarts the block, which then exits at once.
 */
package com.veltavik.components.layouts

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.consumeTouchInputs(enabled: Boolean) = pointerInput(enabled) {
  if (!enabled) return@pointerInput

  awaitPointerEventScope {
    while (true) {
      val event = awaitPointerEvent(PointerEventPass.Initial)
      for (change in event.changes) {
        change.consume()
      }
    }
  }
}
