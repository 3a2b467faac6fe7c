/*
 * Draws one matching-stop row in a lazy list. It reads the item at the given index, colours the
 * row from the stop's formatter attribute, and passes the stop on when the row is clicked. A
 * divider follows unless the index is the last one of the results' matchingStops list, and that
 * list is read separately from items.
 */
package com.veltavik.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.veltavik.components.formatters.LocalFormatters
import com.veltavik.kit.ui.extensions.resolveAttributeData
import app.model.Stop
import search2.MatchingStopUiModel
import search2.SearchStep

private class MatchingStopItem(
  private val items: List<MatchingStopUiModel>,
  private val itemsSource: SearchStep.QueryState.Results,
  private val onItemClick: (Stop) -> Unit,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    val item = items[index]
    val formatters = LocalFormatters.current

    // The colour attribute, requested with both flags false, is resolved against the current
    // Context into a Color.
    MatchingStop(
      item = item,
      name = item.stop.notes,
      color = formatters.stopColorAttribute(
        item.stop,
        false,
        false
      ).run { Color(resolveAttributeData(LocalContext.current, this)) },
      onClick = { onItemClick(item.stop) },
    )

    // No divider after the last matching stop
    if (index != itemsSource.matchingStops.lastIndex) {
      SearchItemDivider()
    }
  }
}
