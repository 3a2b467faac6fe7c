/*
 * Visibility transitions that scale and fade views as they appear or disappear, all built by one
 * shared helper. ScaleFadeVisibility handles both directions with a slight shrink,
 * ScaleInVisibility only appearing and ScaleOutVisibility only disappearing, each scaling beyond
 * full size. The end listener leaves each view at its final alpha and scale.
 */
package app.transition

import android.animation.AnimatorSet
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import kotlin.ranges.ClosedFloatingPointRange

object ScaleFadeTransitions {
  class ScaleFadeVisibility : Visibility() {
    override fun onAppear(
      sceneRoot: ViewGroup,
      view: View,
      start: TransitionValues?,
      end: TransitionValues?,
    ): Animator? {
      // Alpha stays at 1 while the scale grows from 0.9 to 1.
      return buildScaleFadeAnimator(view, 1f..1f, 0.9f..1f)
    }

    override fun onDisappear(
      sceneRoot: ViewGroup,
      view: View,
      start: TransitionValues?,
      end: TransitionValues?,
    ): Animator? {
      // A range like 1f..0f is empty in Kotlin, but only its start and endInclusive are read, so
      // alpha still runs from 1 to 0.
      return buildScaleFadeAnimator(view, 1f..0f, 1f..0.9f)
    }
  }

  class ScaleInVisibility : Visibility() {
    override fun onAppear(
      sceneRoot: ViewGroup,
      view: View,
      start: TransitionValues?,
      end: TransitionValues?,
    ): Animator? {
      return buildScaleFadeAnimator(view, 1f..1f, 1.1f..1f)
    }
  }

  class ScaleOutVisibility : Visibility() {
    override fun onDisappear(
      sceneRoot: ViewGroup,
      view: View,
      start: TransitionValues?,
      end: TransitionValues?,
    ): Animator? {
      return buildScaleFadeAnimator(view, 1f..0f, 1f..1.1f)
    }
  }

  private fun buildScaleFadeAnimator(
    view: View,
    alphas: ClosedFloatingPointRange<Float>,
    scales: ClosedFloatingPointRange<Float>,
  ): AnimatorSet {
    return AnimatorSet().apply {
      // Alpha takes 105 ms, half the 210 ms of the scale, so the fade completes halfway through
      // the scale change.
      playTogether(
        ObjectAnimator.ofFloat(view, View.ALPHA, alphas.start, alphas.endInclusive)
          .setDuration(105),
        ObjectAnimator.ofFloat(view, View.SCALE_X, scales.start, scales.endInclusive)
          .setDuration(210),
        ObjectAnimator.ofFloat(view, View.SCALE_Y, scales.start, scales.endInclusive)
          .setDuration(210),
      )

      // Set on the AnimatorSet, this curve applies to all three child animators.
      interpolator = PathInterpolator(0.15f, 0f, 0f, 1f)
      addListener(ScaleAlphaEndListener(view, scales, alphas))
    }
  }
}
