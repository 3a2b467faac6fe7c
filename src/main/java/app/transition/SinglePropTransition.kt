/*
 * A base Transition for animating one value read from views of a given class. Subclasses supply
 * how to read the value and how to animate between two values. The base captures the value under a
 * per-instance key before and after the scene change, and calls the subclass animator with the
 * start view only when the two captured values differ.
 */
package app.transition

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues

/**
 * A [Transition] targeting a single property, [T] captured from the target view.
 */
internal abstract class SinglePropTransition<V : View, out T>(private val clazz: Class<V>) :
  Transition() {

  /**
   * The key includes the identity hash so that two instances in one set store separate values
   * instead of overwriting each other.
   */
  private val propName = "single-prop-transition:$this-${System.identityHashCode(this)}"

  abstract fun getProp(view: V): T

  abstract fun createAnimator(view: V, start: @UnsafeVariance T, end: @UnsafeVariance T): Animator?

  /** Returns whether the property of the given view is captured. */
  protected open fun isValidView(view: V): Boolean = true

  private fun captureValues(values: TransitionValues) {
    if (clazz.isInstance(values.view)) {
      @Suppress("UNCHECKED_CAST")
      val typedView = values.view as V
      // Views rejected here get no captured value, and that missing value later reads as null.
      if (isValidView(typedView)) {
        values.values[propName] = getProp(typedView)
      }
    }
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
    @Suppress("UNCHECKED_CAST")
    val startView = (startValues?.view ?: return null) as V
    val startProp = startValues.values[propName]
    val endProp = endValues?.values?.get(propName)

    // The comparison uses equals, so, for example, two nulls (nothing captured on either side)
    // yield no animator.
    if (startProp == endProp) {
      return null
    }

    @Suppress("UNCHECKED_CAST")
    return createAnimator(startView, startProp as T, endProp as T)
  }
}
