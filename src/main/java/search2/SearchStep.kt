/*
 * Search flow steps: either a query state, from initial through results, or editing a single stop.
 */
package search2

import androidx.compose.ui.text.input.TextFieldValue
import com.veltavik.ui.search.SearchSuggestionHeader
import com.veltavik.ui.search.WaitingForQueryMessage
import app.model.Stop

sealed class SearchStep {

  sealed class QueryState : SearchStep() {
    object Initial : QueryState()
    /**
     * showMessage lets a waiting state carry a message without displaying it.
     */
    data class WaitingForQuery(
      val message: WaitingForQueryMessage,
      val showMessage: Boolean
    ) : QueryState()

    object Searching : QueryState()
    object Empty : QueryState()
    /**
     * Results keeps matching stops and suggestions in separate lists, with one header for the
     * suggestions.
     */
    data class Results(
      val matchingStops: List<MatchingStopUiModel>,
      val suggestions: List<SearchSuggestionUiModel>,
      val suggestionHeader: SearchSuggestionHeader
    ) : QueryState()
  }

  data class EditingStop(
    val stop: Stop,
    val isNewStop: Boolean,
    val query: TextFieldValue
  ) : SearchStep()
}
