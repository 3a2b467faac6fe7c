/*
 * Draws one full-width search suggestion row, where both the row click and its more action pass on
 * the suggestion's result. A divider follows unless the index is the last one of the results'
 * suggestions list, and that list is read separately from items.
 */
package com.veltavik.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import results.SearchResult
import search2.SearchStep
import search2.SearchSuggestionUiModel

private class SuggestionItem(
  private val items: List<SearchSuggestionUiModel>,
  private val itemsSource: SearchStep.QueryState.Results,
  private val onItemClick: (SearchResult) -> Unit,
  private val onMoreClick: (SearchResult) -> Unit,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    val suggestion = items[index]
    SearchSuggestionRow(
      result = suggestion,
      onClick = { onItemClick(suggestion.result) },
      onMoreClick = { onMoreClick(suggestion.result) },
      modifier = Modifier.fillMaxWidth()
    )

    // No divider after the last suggestion
    if (index != itemsSource.suggestions.lastIndex) {
      SearchItemDivider()
    }
  }
}
