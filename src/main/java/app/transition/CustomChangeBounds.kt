/*
 * Replaces the animator of ChangeBounds with four independent ValueAnimators, one per edge, played
 * together in an AnimatorSet, while the start and end bounds are still captured by ChangeBounds
 * under the BOUNDS key. Each animator writes its edge straight to the view, so the edges can move
 * at different times and the view's size changes while they run.
 */
package app.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.TransitionValues

/**
 * A bounds change whose four edges each start after their own delay, all lasting [durationMs]:
 * ChangeBounds captures the bounds, and each edge moves from its start to its end value.
 */
class CustomChangeBounds(
  private val durationMs: Long,
  private val leftDelayMs: Long,
  private val topDelayMs: Long,
  private val rightDelayMs: Long,
  private val bottomDelayMs: Long,
) : ChangeBounds() {

  override fun createAnimator(
    sceneRoot: ViewGroup,
    startValues: TransitionValues?,
    endValues: TransitionValues?,
  ): Animator? {
    // A missing value, or one that is not a Rect, gives no animation.
    val start = startValues?.values?.get(BOUNDS) as? Rect ?: return null
    val end = endValues?.values?.get(BOUNDS) as? Rect ?: return null
    // endValues is non-null here, since the previous line returns otherwise.
    val view = endValues.view
    if (start == end) return null
    val edges = listOf(
      edge(start.left, end.left, leftDelayMs) { view.left = it },
      edge(start.top, end.top, topDelayMs) { view.top = it },
      edge(start.right, end.right, rightDelayMs) { view.right = it },
      edge(start.bottom, end.bottom, bottomDelayMs) { view.bottom = it },
    )
    // playTogether starts all four at once and startDelay staggers them; with a duration of 300
    // and delays of 0, 100, 0 and 100, the set lasts 400 ms.
    return AnimatorSet().apply { playTogether(edges) }
  }

  private fun edge(from: Int, to: Int, delay: Long, set: (Int) -> Unit): Animator =
    ValueAnimator.ofInt(from, to).apply {
      duration = durationMs
      startDelay = delay
      addUpdateListener { set(it.animatedValue as Int) }
    }

  private companion object {
    // The key under which ChangeBounds captures a view's bounds.
    const val BOUNDS = "android:changeBounds:bounds"
  }
}
