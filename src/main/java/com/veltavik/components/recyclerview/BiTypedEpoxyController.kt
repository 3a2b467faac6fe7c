/*
 * Keeps each half of the two-part data in its own field and passes both to the typed controller
 * only once both are set; setFirst and setSecond change one half, while setData replaces both.
 */
package com.veltavik.components.recyclerview

import com.airbnb.epoxy.Typed2EpoxyController

/**
 * Extension of [Typed2EpoxyController] which will avoid using any model until both models are set.
 */
abstract class BiTypedEpoxyController<S : Any, T : Any> : Typed2EpoxyController<S, T>() {

  lateinit var currentData1: S
  lateinit var currentData2: T

  private fun updateIfData() {
    // Skips the rebuild until both halves exist, since reading an unset lateinit field would
    // throw.
    if (!::currentData1.isInitialized || !::currentData2.isInitialized) return
    setData(currentData1, currentData2)
  }

  override fun setData(data1: S, data2: T) {
    currentData1 = data1
    currentData2 = data2
    super.setData(data1, data2)
  }

  fun setFirst(data: S) {
    currentData1 = data
    updateIfData()
  }

  fun setSecond(data: T) {
    currentData2 = data
    updateIfData()
  }
}
