/*
 * Multiplies each input by the stored factor; 2 times 7 gives 14.
 */
package com.veltavik.ui.home.editroute.components.tablet

private class SecondMultiplierLambda(private val multiplier: Int) : (Int) -> Int {
  override fun invoke(value: Int): Int = multiplier * value
}
