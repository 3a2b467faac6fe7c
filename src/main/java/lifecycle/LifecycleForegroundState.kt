/*
 * Treats the wrapped lifecycle as foregrounded while its state is STARTED or RESUMED.
 */
package lifecycle

import androidx.lifecycle.Lifecycle

class LifecycleForegroundState(
  private val lifecycle: Lifecycle,
) : ForegroundLifecycle {

  override fun getLifecycle(): Lifecycle = lifecycle

  override fun isStarted(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
