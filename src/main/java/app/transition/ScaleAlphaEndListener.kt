/*
 * An animator listener that, when an animation ends, snaps a view to the end of its scale and
 * alpha ranges, using the one scale end value for both axes. Android also calls the end callback
 * after a cancel, so a cancelled animation gets these values too.
 */
package app.transition

import android.animation.Animator
import android.view.View
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Sets the scale and alpha to the end values when the animation ends.
 */
internal class ScaleAlphaEndListener(
  private val view: View,
  private val scaleRange: ClosedFloatingPointRange<Float>,
  private val alphaRange: ClosedFloatingPointRange<Float>,
) : Animator.AnimatorListener {
  override fun onAnimationEnd(animation: Animator) {
    view.scaleX = scaleRange.endInclusive
    view.scaleY = scaleRange.endInclusive
    view.alpha = alphaRange.endInclusive
  }

  override fun onAnimationStart(animation: Animator) {}
  override fun onAnimationCancel(animation: Animator) {}
  override fun onAnimationRepeat(animator: Animator) {}
}
