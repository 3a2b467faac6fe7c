package com.veltavik.ui.home.editroute.components.mainsheet.header

/**
 * The current configuration of the search bar when displayed in the sheet header
 */
enum class SearchBarConfiguration {
  /**
   * Used while the search page is shown
   */
  Searching,
  /**
   * Expanded and Collapsed are chosen from sheet position and scroll.
   */
  Expanded,
  Collapsed
}
