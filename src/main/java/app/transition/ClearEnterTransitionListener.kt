package app.transition

import androidx.fragment.app.Fragment
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/**
 * Calls [Fragment.setEnterTransition] with `null` when the transition ends.
 */
class ClearEnterTransitionListener(private val fragment: Fragment) : TransitionListenerAdapter() {
  /**
   * Clearing the enter transition after it ends stops it from running again when the fragment is
   * shown later.
   */
  override fun onTransitionEnd(transition: Transition) {
    fragment.enterTransition = null
  }
}
