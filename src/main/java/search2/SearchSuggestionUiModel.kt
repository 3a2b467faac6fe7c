package search2

import com.veltavik.ui.search.SearchSuggestionIcon
import com.veltavik.core.entity.search.SearchResult

internal data class SearchSuggestionUiModel(
  val icon: SearchSuggestionIcon,
  val result: SearchResult
)
