/*
 * A no-op default for the hook called before a binding rebinds; subclasses override tryApply.
 */
package app.handler

import androidx.databinding.ViewDataBinding

/**
 * Asked before each rebind of a binding whether to animate the change; the base handler applies
 * nothing, subclasses such as DelayedBindingTransition start a transition.
 */
open class TransitionHandler<T : ViewDataBinding> {
  open fun tryApply(binding: T, animate: Boolean) {}
}
