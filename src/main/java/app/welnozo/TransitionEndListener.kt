/*
 * Bridges a transition's end event to a suspended coroutine.
 */
package app.welnozo

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes [continuation] when a transition ends. */
internal class TransitionEndListener(
    val continuation: Continuation<Unit>
) : TransitionListenerAdapter() {

    /**
     * A continuation accepts only one resume, so this listener should see the end of just one
     * transition.
     */
    override fun onTransitionEnd(transition: Transition) {
        continuation.resume(Unit)
    }
}
