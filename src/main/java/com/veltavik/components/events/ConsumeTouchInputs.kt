/*
 * Consumes every pointer change in the Initial pass while enabled, so descendants receive touches
 * already marked consumed.
 */
package com.veltavik.components.events

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Keying on enabled restarts the handler whenever the flag flips.
 */
fun Modifier.consumeTouchInputs(enabled: Boolean): Modifier = pointerInput(enabled) {
    if (enabled) {
        awaitPointerEventScope {
            while (true) {
                val event = awaitPointerEvent(pass = PointerEventPass.Initial)
                event.changes.forEach { it.consume() }
            }
        }
    }
}
