package com.veltavik.components.bubble.layout

import androidx.core.view.ViewCompat
import bubble.PressSpringAnimator
import com.veltavik.components.awaitEnd as awaitAnimationEnd
import com.veltavik.kit.ui.extensions.awaitNextLayout

/**
 * Finishes a bubble drag: places the view at [targetX]/[targetY], springs it back to its
 * laid-out position and notifies the listener.
 */
internal suspend fun endBubbleDrag(animator: PressSpringAnimator, targetX: Float, targetY: Float) {
    // Ensure the view has had at least one layout
    if (!ViewCompat.isLaidOut(animator.view) || animator.view.isLayoutRequested) {
        // left and top are only valid after layout, so the translation below would be computed
        // from stale or zero offsets without this wait.
        animator.view.awaitNextLayout()
    }

    // Translate the view so it stays where it was dropped
    animator.view.translationX = targetX - animator.view.left
    // Example: dropped at x 300 over a view laid out at left 100 gives translationX 200, which the
    // spring then runs down to 0.
    animator.view.translationY = targetY - animator.view.top

    // Start springing back to position
    animator.springX.animateToFinalPosition(0f)
    animator.springY.animateToFinalPosition(0f)

    // Notify the listener of the drop
    animator.listener.onDrop(animator.view)

    // Wait for animations to finish
    animator.springX.awaitAnimationEnd()
    // Both springs are awaited, so onDragEnd fires only after the later of the two axes settles.
    animator.springY.awaitAnimationEnd()

    // Notify the listener we have completed all animations
    animator.listener.onDragEnd(animator.view)
}
