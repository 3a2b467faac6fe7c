package com.veltavik.ui.search

/** One-off effects of the search screen. */
sealed class SearchEffect {
  /** The address picker's choice, to hand back to the screen that opened it. */
  data class Done(val result: AddressPickerResult) : SearchEffect()
}
