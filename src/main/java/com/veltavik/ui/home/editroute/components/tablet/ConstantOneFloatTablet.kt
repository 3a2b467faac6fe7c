/*
 * Always yields 1f, whatever the caller's state, on every invocation.
 */
package com.veltavik.ui.home.editroute.components.tablet

private object ConstantOneFloatTablet : () -> Float {
  override fun invoke(): Float = 1f
}
