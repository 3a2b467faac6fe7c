/*
 * Splits focusing into two steps for a field composed just now: waiting for a frame, then
 * requesting focus.
 */
package focus

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/** Waits for the next frame, by which a field composed with its requester is attached. */
suspend fun awaitFocusReady() {
  // The empty block only suspends until the next frame.
  withFrameNanos { }
}

/** Moves focus to the field that [requester] is attached to. */
fun requestFocusFor(requester: FocusRequester) {
  requester.requestFocus()
}
