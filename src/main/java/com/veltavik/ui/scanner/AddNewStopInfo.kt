package com.veltavik.ui.scanner

import search.SearchSuggestion

/** The address search's best suggestion for the scanned text, which can become a new stop. */
data class AddNewStopInfo(val suggestion: SearchSuggestion) {
  fun title(): String = suggestion.title

  fun subtitle(): String = suggestion.subtitle
}
