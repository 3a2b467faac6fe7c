package lifecycle

import androidx.lifecycle.Lifecycle

/**
 * A service to track foreground state of the application.
 */
interface ForegroundLifecycle {

  fun getLifecycle(): Lifecycle

  /**
   * True while the lifecycle is at least STARTED, which includes RESUMED.
   */
  fun isStarted(): Boolean
}
