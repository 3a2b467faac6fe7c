/*
 * Turns a transition's end callback into the completion of a coroutine deferred.
 */
package transitions

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes [deferred] when the transition ends, so a caller can await the animation. A cancelled
 * transition ends too, so the await never hangs.
 */
class CompletingTransitionListener(private val deferred: CompletableDeferred<Unit>) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        // complete does nothing once the deferred is already completed, so repeated end callbacks
        // are harmless.
        deferred.complete(Unit)
    }
}
