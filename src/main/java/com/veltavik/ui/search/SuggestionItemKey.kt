package com.veltavik.ui.search

import search2.SearchSuggestionUiModel as SearchSuggestion

private class SuggestionItemKey(
  private val itemContent: (Int, SearchSuggestion) -> Any,
  private val items: List<SearchSuggestion>,
) : (Int) -> Any {
  /**
   * Index must be within items, or the lookup throws.
   */
  override fun invoke(index: Int): Any = itemContent(index, items[index])
}
