package com.veltavik.ui.search

import search2.SearchSuggestionUiModel as SearchSuggestion

private object SuggestionKey : (Int, SearchSuggestion) -> Any {
  /**
   * Lazy lists need unique keys, so result uids must not repeat.
   */
  override fun invoke(index: Int, item: SearchSuggestion) = item.result.uid
}
