/*
 * Keys each suggestion by its result uid and ignores the index.
 */
package com.veltavik.ui.search

import search2.SearchSuggestionUiModel

private object SuggestionKey : (Int, SearchSuggestionUiModel) -> Any {
  override fun invoke(index: Int, item: SearchSuggestionUiModel) = item.result.uid
}
