/*
 * Adds start and end callbacks to any animator in one call and returns the same animator, so the
 * call can be chained into start().
 */
package com.veltavik.kit.ui.transitions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [onStartAction] when the animator starts and [onEndAction] when it ends; returns the animator. */
fun <T : Animator> T.addAnimatorCallbacks(
  onStartAction: () -> Unit = {},
  onEndAction: () -> Unit = {},
): T {
  addListener(object : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) = onStartAction()
    // A cancelled animator also reaches onAnimationEnd, so onEndAction runs on cancellation too.
    override fun onAnimationEnd(animation: Animator) = onEndAction()
  })
  return this
}
