/*
 * Animates a view's ColorDrawable background from its color before a scene change to its color
 * after it. Start and end states are captured the same way, and the animator tweens the end-state
 * drawable through a Property wrapping its color. No animator is made when either state lacks a
 * ColorDrawable or a color, or when the colors match.
 */
package app.transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.util.Property
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues

class RecolorTransition() : Transition() {
  private val backgroundProperty = BackgroundColorProperty()

  private fun captureValues(values: TransitionValues) {
    // The color is stored as its own value so the start color is kept even if the same drawable
    // instance is recolored afterwards.
    values.values["android:recolor:background"] = values.view.background as? ColorDrawable?
    values.values["android:recolor:color"] = (values.view.background as? ColorDrawable?)?.color
  }

  override fun captureStartValues(transitionValues: TransitionValues) {
    captureValues(transitionValues)
  }

  override fun captureEndValues(transitionValues: TransitionValues) {
    captureValues(transitionValues)
  }

  override fun createAnimator(
    sceneRoot: ViewGroup,
    startValues: TransitionValues?,
    endValues: TransitionValues?,
  ): Animator? {
    if (startValues == null || endValues == null) {
      return null
    }

    val drawable = endValues.values["android:recolor:background"] as? ColorDrawable? ?: return null
    val start = startValues.values["android:recolor:color"] as? Int? ?: return null
    val end = endValues.values["android:recolor:color"] as? Int? ?: return null

    // Equal colors need no animator, and returning null makes the transition skip this view.
    if (start == end) {
      return null
    }

    // ofArgb blends the alpha, red, green and blue channels separately rather than interpolating
    // the colors as plain integers.
    return ObjectAnimator.ofArgb(drawable, backgroundProperty, *listOf(start, end).toIntArray())
  }

  private class BackgroundColorProperty() :
    Property<ColorDrawable, Int>(Int::class.java, "background_color") {
    override fun get(drawable: ColorDrawable): Int {
      return drawable.color
    }

    override fun set(drawable: ColorDrawable, value: Int) {
      drawable.setColor(value)
    }
  }
}
