package com.veltavik.components.events

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Detects taps released within the long-press timeout and consumes the up event
 * when [onTap] returns true.
 */
suspend fun PointerInputScope.detectTapConsumable(onTap: (Offset) -> Boolean) =
    forEachGesture {
        awaitPointerEventScope {
            awaitFirstDown()
            // withTimeout throws when the long-press timeout elapses, ending this gesture without
            // calling onTap; forEachGesture then waits for a new down.
            withTimeout(viewConfiguration.longPressTimeoutMillis) {
                // A null result means the pointer was cancelled or consumed elsewhere, so no tap
                // is reported.
                waitForUpOrCancellation()?.let { change ->
                    if (onTap(change.position)) change.consume()
                }
            }
        }
    }
