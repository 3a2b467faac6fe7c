/*
 * Runs a fade and a bounds change together over 350 ms.
 */
package app.transition

import androidx.transition.ChangeBounds
import androidx.transition.Fade

class FadeBoundsTransition() : DefaultTransitionSet<FadeBoundsTransition>(true) {
  init {
    addTransition(Fade())
    addTransition(ChangeBounds())
  }
}
