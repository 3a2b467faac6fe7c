/*
 * Turns an (index, suggestion) key function into a key lookup by index over items.
 */
package com.veltavik.ui.search

import search2.SearchSuggestionUiModel

private class SuggestionItemKey(
  private val itemContent: (Int, SearchSuggestionUiModel) -> Any,
  private val items: List<SearchSuggestionUiModel>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any = itemContent(index, items[index])
}
