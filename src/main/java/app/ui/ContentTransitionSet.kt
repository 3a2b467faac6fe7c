package app.ui

import app.transition.CustomChangeBounds
import androidx.transition.Fade
import app.transition.DefaultTransitionSet

/**
 * A transition set that fades the content and animates its bounds change.
 */
class ContentTransitionSet(enter: Boolean) : DefaultTransitionSet<ContentTransitionSet>(false) {
  init {
    addTransition(Fade().apply { duration = 200L })
    // Entering offsets top and bottom by 80 ms; exiting offsets left and right by 50 ms instead.
    addTransition(CustomChangeBounds(
      durationMs = 220L,
      leftDelayMs = if (enter) 0L else 50L,
      topDelayMs = if (enter) 80L else 0L,
      rightDelayMs = if (enter) 0L else 50L,
      bottomDelayMs = if (enter) 80L else 0L
    ))
  }
}
