/*
 * Starts a delayed fade-bounds transition on a binding's root view before rebinds, once a startup
 * delay has passed. Subclasses can gate it with shouldApply, choose another root, or replace the
 * transition.
 */
package app.ui.binding

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.transition.TransitionManager
import app.handler.TransitionHandler
import app.transition.FadeBoundsTransition
import org.threeten.bp.Duration
import org.threeten.bp.Instant

open class DelayedBindingTransition<T : ViewDataBinding>(
  private val delay: Duration = Duration.ZERO
) : TransitionHandler<T>() {
  /**
   * Set on the first tryApply to now plus delay, and that first call never animates.
   */
  private lateinit var animatableTime: Instant

  final override fun tryApply(binding: T, animate: Boolean) {
    if (!this::animatableTime.isInitialized) {
      animatableTime = Instant.now().plus(delay)
      return
    }
    if (!shouldApply()) return
    // For example, with a delay of 300 ms and the first call at 0 s, a call at 0.2 s is skipped
    // and one at 0.3 s or later runs.
    if (!animate || !ViewCompat.isLaidOut(binding.root) || animatableTime > Instant.now()) return
    applyTransition(getRootView(binding), binding)
  }

  /**
   * Custom condition that must pass for the transition to be applied.
   */
  open fun shouldApply() = true

  open fun getRootView(binding: T): ViewGroup = binding.root as ViewGroup

  open fun applyTransition(root: ViewGroup, binding: T) {
    TransitionManager.beginDelayedTransition(root, FadeBoundsTransition())
  }
}
