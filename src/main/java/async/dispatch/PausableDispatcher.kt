package async.dispatch

import kotlinx.coroutines.CoroutineDispatcher

/**
 * [PausableDispatcher] supports pausing and resuming dispatched contexts
 */
abstract class PausableDispatcher : CoroutineDispatcher() {
  /**
   * Implementations hold dispatched work from this call until resume.
   */
  abstract fun pause()
  abstract fun resume()
}
