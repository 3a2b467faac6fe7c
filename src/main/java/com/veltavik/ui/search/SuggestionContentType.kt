package com.veltavik.ui.search

import search2.SearchSuggestionUiModel as SearchSuggestion

private class SuggestionContentType(
  private val items: List<SearchSuggestion>,
) : (Int) -> Any? {
  /**
   * All rows share one null content type; the lookup still range-checks index.
   */
  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
