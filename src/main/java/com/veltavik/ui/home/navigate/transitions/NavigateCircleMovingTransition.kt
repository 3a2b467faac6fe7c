/*
 * Moves a view vertically when its visibility differs between the captured scenes, picking one of
 * two motions from the forwards flag and the end visibility. Both capture methods record the
 * view's visibility and its parent's height. The long slide spans the end height, while the short
 * one spans savedHeight, which only the long branch writes. The short animation reads savedHeight
 * on each frame, so it uses the height from the most recent long slide, or 0 before any.
 */
package com.veltavik.ui.home.navigate.transitions

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Transition
import androidx.transition.TransitionValues
import com.veltavik.kit.ui.transitions.addAnimatorCallbacks

/**
 * Transition that animates a view whose visibility changes, either by translating it across its
 * parent's height or by sliding it relative to the parent's starting height, depending on the
 * direction of the transition and the end visibility.
 */
class NavigateCircleMovingTransition(private val forwards: Boolean) : Transition() {

  override fun captureEndValues(transitionValues: TransitionValues) {
    transitionValues.values[visibilityKey] = transitionValues.view.visibility
    transitionValues.values[heightKey] = (transitionValues.view.parent as View).height
  }

  override fun captureStartValues(transitionValues: TransitionValues) {
    transitionValues.values[visibilityKey] = transitionValues.view.visibility
    transitionValues.values[heightKey] = (transitionValues.view.parent as View).height
  }

  override fun createAnimator(
    sceneRoot: ViewGroup,
    startValues: TransitionValues?,
    endValues: TransitionValues?
  ): Animator? {
    // A missing entry or one that is not an Int yields null, so no animator runs.
    val startVisibility = startValues?.values?.get(visibilityKey) as? Int ?: return null
    val endVisibility = endValues?.values?.get(visibilityKey) as? Int ?: return null
    val startHeight = startValues.values[heightKey] as? Int ?: return null
    val endHeight = endValues.values[heightKey] as? Int ?: return null

    if (startVisibility == endVisibility) return null

    val view = endValues.view
    // The view stays visible for the whole animation so that a disappearing view can be seen
    // moving; the end callbacks set INVISIBLE again where needed.
    view.visibility = View.VISIBLE

    // Appearing forwards or disappearing backwards takes the short slide; disappearing forwards or
    // appearing backwards takes the long one.
    return if ((endVisibility == View.VISIBLE && forwards) ||
      (endVisibility != View.VISIBLE && !forwards)
    ) {
      createShortAnimation(view)
    } else {
      savedHeight = startHeight
      createLongAnimation(view, endHeight)
    }
  }

  private fun createLongAnimation(view: View, parentHeight: Int): Animator {
    // Forwards slides down from its place by the parent's height and then hides; backwards rises
    // from that offset to 0.
    val startY = if (forwards) 0f else parentHeight.toFloat()
    val endY = if (forwards) parentHeight.toFloat() else 0f

    return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startY, endY).addAnimatorCallbacks(
      onEndAction = {
        if (forwards) view.visibility = View.INVISIBLE
        view.translationY = 0f
      }
    ).apply {
      interpolator = NavigateCircleMovingTransition.interpolator
    }
  }

  private fun createShortAnimation(view: View): Animator {
    return ValueAnimator.ofFloat(0f, 1f).apply {
      addAnimatorCallbacks(
        onEndAction = {
          if (!forwards) view.visibility = View.INVISIBLE
          view.translationY = 0f
        }
      )
      addUpdateListener {
        val startY: Int
        val endY: Int
        if (forwards) {
          startY = -savedHeight
          endY = 0
        } else {
          startY = 0
          endY = -savedHeight
        }

        val value = it.animatedValue as Float
        // Linear blend by the interpolated fraction: going forwards with savedHeight 800 and value
        // 0.25 gives 0*0.25 + -800*0.75 = -600.
        view.translationY = endY * value + startY * (1f - value)
      }
      interpolator = NavigateCircleMovingTransition.interpolator
    }
  }

  private companion object {
    const val heightKey: String = "moving-circle-transition:height"
    const val visibilityKey: String = "moving-circle-transition:visibility"

    val interpolator = FastOutSlowInInterpolator()
  }

  private var savedHeight = 0
}
