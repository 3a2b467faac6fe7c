package search2

import com.veltavik.ui.search.SearchSuggestionIcon
import results.SearchResult

internal data class SearchSuggestionUiModel(
  val icon: SearchSuggestionIcon,
  val result: SearchResult
)
