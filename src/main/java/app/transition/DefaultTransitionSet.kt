/*
 * Base TransitionSet whose child transitions run in parallel with fast-out-slow-in easing,
 * optionally over a fixed 350 ms duration.
 */
package app.transition

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.TransitionSet

open class DefaultTransitionSet<T>(withDuration: Boolean) : TransitionSet() {
  init {
    // When false, no duration is set on the set, so each child keeps its own.
    if (withDuration) {
      duration = 350
    }
    interpolator = FastOutSlowInInterpolator()
    ordering = TransitionSet.ORDERING_TOGETHER
  }
}
