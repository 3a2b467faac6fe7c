package com.veltavik.ui.search

/**
 * The header shown in the search results before suggestions.
 */
enum class SearchSuggestionHeader {
  /**
   * No title comes before the suggestions.
   */
  NoHeader,

  /**
   * The update title comes before the suggestions.
   */
  UpdateHeader
}
