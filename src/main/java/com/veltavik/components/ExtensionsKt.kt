/*
 * Suspends the caller until a spring animation ends, resuming at once if the animation is not
 * running.
 */
@file:JvmName("ExtensionsKt")

package com.veltavik.components

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun SpringAnimation.awaitEnd() {
   suspendCancellableCoroutine<Unit> { cont ->
       if (!isRunning) {
           cont.resume(Unit)
           return@suspendCancellableCoroutine
       }
       val listener = object : DynamicAnimation.OnAnimationEndListener {
           override fun onAnimationEnd(
               animation: DynamicAnimation<*>?,
               canceled: Boolean,
               value: Float,
               velocity: Float
           ) {
               // Resumes whether the animation finished or was cancelled, then detaches, so the
               // listener runs only once.
               cont.resume(Unit)
               removeEndListener(this)
           }
       }

       addEndListener(listener)

       // If the coroutine is cancelled first, the listener is removed so it never fires for this
       // wait.
       cont.invokeOnCancellation {
           removeEndListener(listener)
       }
   }
}
