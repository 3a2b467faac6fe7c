/*
 * Suspends the caller until the next Compose frame has been produced.
 */
package util

import androidx.compose.runtime.withFrameNanos

/**
 * Waits for the next frame, so that a focus request made afterwards reaches a node that has been
 * attached and laid out.
 */
suspend fun awaitBeforeFocus() {
  withFrameNanos { }
}
