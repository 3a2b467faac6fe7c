/*
 * Fills a lazy list with search results: an optional title and one row per matching stop, then an
 * optional update title and one row per suggestion, then a navigation bar spacer. The class is
 * itself a function of LazyListScope, so an instance can be handed straight to a lazy list as its
 * content. The order of its calls is the order in which rows appear. Clicks go back out through
 * the three callbacks.
 */
package com.veltavik.ui.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import app.model.Stop
import search2.SearchStep
import suggestions.SuggestionResult

internal class SearchResultsListBuilder(
  val results: SearchStep.QueryState.Results,
  val onStopClick: (Stop) -> Unit,
  val onSuggestionClick: (SuggestionResult) -> Unit,
  val onSuggestionEditClick: (suggestion: SuggestionResult) -> Unit
) : (LazyListScope) -> Unit {

  override fun invoke(scope: LazyListScope) = with(scope) {
    if (results.matchingStops.isNotEmpty()) {
      item("added-to-route-title") {
        Text(
          text = stringResource(id = R.string.search_added_stops_title),
          style = Theme.typography.body2.copy(
            color = Theme.colors.textSecondary
          ),
          modifier = Modifier
            .fillMaxWidth()
            .padding(
              horizontal = 16.dp,
              vertical = 8.dp
            )
        )
      }
    }

    // Each stop row is keyed by its stop id, so a row keeps its state when the results change.
    // Lazy list keys must be unique, so two matches for the same stop would clash.
    itemsIndexed(
      items = results.matchingStops,
      key = { _, matchingStop -> matchingStop.stop.id },
      itemContent = { index, matchingStop ->
        val separation = separationOf(
          index = index,
          numItems = results.matchingStops.size
        )
        StopRow(
          addressNumber = matchingStop.formattedAddressLine1,
          addressStreet = matchingStop.formattedAddressLine2,
          separation = separation,
          icon = if (matchingStop.stop.travelState.isCompleted) {
            // A stop whose travel state is completed gets the checked icon; any other state falls
            // to Unchecked.
            DeliveryStopRowIcon.Checked
          } else {
            DeliveryStopRowIcon.Unchecked
          },
          onClick = { onStopClick(matchingStop.stop) },
          backgroundColour = Theme.colors.white
        )

        // Draw a divider unless an update header with suggestions follows
        val matchingStopsEndDivider =
          results.matchingStops.isEmpty() ||
              results.suggestionHeader == SearchSuggestionHeader.NoHeader ||
              results.suggestions.isEmpty()
        if (matchingStopsEndDivider) {
          // This is worked out for every stop row, not only the last. With UpdateHeader and two
          // suggestions, no stop gets a divider. With NoHeader, or with no suggestions, every stop
          // row gets one.
          Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Theme.colors.backgroundDivider
          )
        }

        Unit
      }
    )

    if (results.matchingStops.isNotEmpty()) {
      item("matching-stops-end-divider") {}
    }

    if (results.suggestionHeader == SearchSuggestionHeader.UpdateHeader) {
      item("suggestions-update-title") {
        Text(
          text = stringResource(id = R.string.search_update_title),
          style = Theme.typography.body2.copy(
            color = Theme.colors.textSecondary
          ),
          modifier = Modifier
            .fillMaxWidth()
            .padding(
              horizontal = 16.dp,
              vertical = 8.dp
            )
        )
      }
    }

    // Suggestions are keyed by their text, so two suggestions with equal text would break the
    // unique-key rule. Each suggestion row is followed by its own divider.
    itemsIndexed(
      items = results.suggestions,
      key = { _, suggestion -> suggestion.text },
      itemContent = { _, suggestion ->
        SearchSuggestion(
          suggestion = suggestion,
          onClick = { onSuggestionClick(suggestion.result) },
          onEditClick = { onSuggestionEditClick(suggestion.result) },
          modifier = Modifier.fillMaxWidth()
        )

        Divider(
          modifier = Modifier.fillMaxWidth(),
          thickness = 1.dp,
          color = Theme.colors.backgroundDivider
        )
      }
    )

    if (results.suggestions.isNotEmpty()) {
      item("suggestions-end-divider") {}
    }

    // This is added last even when both lists are empty, so the end of the list clears the
    // navigation bar.
    item("insets") {
      // Add space for the navigation bar.
      NavigationBarSpacer()
    }
  }
}
