/*
 * Negates its input, so 3 becomes -3; Int.MIN_VALUE stays unchanged.
 */
package com.veltavik.ui.loading

internal object NegateIndex : (Int) -> Int {
  override fun invoke(value: Int): Int {
    return -value
  }
}
