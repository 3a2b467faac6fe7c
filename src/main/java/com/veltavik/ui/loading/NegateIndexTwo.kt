/*
 * Returns the negated index, so 5 becomes -5 and 0 stays 0.
 */
package com.veltavik.ui.loading

internal object NegateIndexTwo : (Int) -> Int {

  override fun invoke(index: Int): Int {
    return -index
  }

}
