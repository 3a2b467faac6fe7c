/*
 * Gives a null content type for every suggestion, and an index out of range throws.
 */
package com.veltavik.ui.search

import search2.SearchSuggestionUiModel

private class SuggestionContentType(
  private val items: List<SearchSuggestionUiModel>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
