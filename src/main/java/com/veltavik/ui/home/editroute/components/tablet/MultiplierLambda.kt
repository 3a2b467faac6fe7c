/*
 * Scales an Int by a fixed multiplier, so 3 and 5 give 15.
 */
package com.veltavik.ui.home.editroute.components.tablet

private class MultiplierLambda(private val multiplier: Int) : (Int) -> Int {
  override fun invoke(value: Int): Int = multiplier * value
}
