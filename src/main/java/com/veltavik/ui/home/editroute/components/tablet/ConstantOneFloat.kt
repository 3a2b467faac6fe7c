/*
 * Supplies a fixed value of 1f each time it is called.
 */
package com.veltavik.ui.home.editroute.components.tablet

private object ConstantOneFloat : () -> Float {
  override fun invoke(): Float = 1f
}
