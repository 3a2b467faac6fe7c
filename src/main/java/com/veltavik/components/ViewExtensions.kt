/*
 * Suspends a coroutine until a spring animation ends, or returns at once if it is not running; a
 * one-shot end listener links the animation callback to the coroutine.
 */
package com.veltavik.components

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun SpringAnimation.awaitEnd() = suspendCancellableCoroutine<Unit> { cont ->
    if (!isRunning) {
        cont.resume(Unit)
    } else {
        val listener = object : DynamicAnimation.OnAnimationEndListener {
            override fun onAnimationEnd(
                animation: DynamicAnimation<*>?,
                canceled: Boolean,
                value: Float,
                velocity: Float
            ) {
                cont.resume(Unit)
                // Removing the listener here stops a later run of the same animation from resuming
                // this continuation again.
                removeEndListener(this)
            }
        }
        addEndListener(listener)
        // Cancelling the waiting caller also removes the listener, so it does not outlive the
        // wait.
        cont.invokeOnCancellation { removeEndListener(listener) }
    }
}
