/*
 * Pairs a SearchSuggestion with its SearchSuggestionIcon.
 */
package search2

import com.veltavik.ui.search.SearchSuggestionIcon
import search.SearchSuggestion

data class SearchSuggestionUiModel(
  val icon: SearchSuggestionIcon,
  val result: SearchSuggestion
)
