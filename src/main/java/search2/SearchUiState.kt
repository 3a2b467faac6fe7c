/*
 * Screen state that starts with an empty query in the WaitingForQuery step, with the Search
 * message shown.
 */
package search2

import androidx.compose.ui.text.input.TextFieldValue
import com.veltavik.ui.search.WaitingForQueryMessage

data class SearchUiState(
  val query: TextFieldValue = TextFieldValue(),
  val step: SearchStep = SearchStep.QueryState.WaitingForQuery(WaitingForQueryMessage.Search, true)
)
