/*
 * Bridges a callback-based map delegate request into a coroutine by resuming the waiting
 * continuation with the delegate it receives.
 */
package app.navmap

import app.map.MapDelegate
import app.map.MapDelegateCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContinuationListener(val continuation: Continuation<MapDelegate>) : MapDelegateCallback {
  override fun onMapDelegate(delegate: MapDelegate) {
    continuation.resume(delegate)
  }
}
