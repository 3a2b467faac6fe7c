/*
 * Maps a result sheet state to its content and turns the user's taps into ResultSheetEvent values
 * sent to a single callback. The composable picks one content for each state of the sealed
 * ResultSheetState. matchingStopItems adds the rows of matching stops to a lazy list whose scroll
 * state the caller owns.
 */
package com.veltavik.ui.scanner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.theme.AppTheme

/** The result sheet's content for the states shown as a list surface. */
@Composable
fun ResultSheetListContent(
  sheet: ResultSheetState,
  listState: LazyListState,
  eventCallback: (ResultSheetEvent) -> Unit,
  onRetry: () -> Unit,
) {
  // Every ResultSheetState case is listed here, so a new state must be given a branch before this
  // compiles cleanly.
  when (sheet) {
    is ResultSheetState.ListContent -> MatchingStopsContent(
      content = sheet,
      listState = listState,
      onStopClick = { eventCallback(ResultSheetEvent.StopsSelected(it)) },
      onWrongAddress = { eventCallback(ResultSheetEvent.WrongAddress) },
    )
    is ResultSheetState.AddNewStop -> AddNewStopSheetContent(
      info = sheet.info,
      onAddStop = { eventCallback(ResultSheetEvent.AddStop) },
      onAddStopAndTakePhoto = { eventCallback(ResultSheetEvent.AddStop) },
      onWrongAddress = { eventCallback(ResultSheetEvent.WrongAddress) },
    )
    ResultSheetState.AddressNotFound -> AddressNotFoundContent(onClick = { eventCallback(ResultSheetEvent.WrongAddress) })
    ResultSheetState.BarcodeNotFound -> BarcodeNotFoundContent(onClick = { eventCallback(ResultSheetEvent.AddManually) })
    // Retry goes through onRetry rather than through eventCallback, so the caller decides what the
    // error content's button runs.
    ResultSheetState.Error -> NoConnectionErrorContent(onTryAgain = onRetry)
    // Idle shows the loading content as well, and its stop is not read here.
    ResultSheetState.Loading, is ResultSheetState.Idle -> LoadingState()
  }
}

/** The matching stops' rows, then a row that shows the [hiddenCount] stops left out. */
fun LazyListScope.matchingStopItems(
  stopsToDisplay: List<ScannerUiStop>,
  allStops: List<ScannerUiStop>,
  expanded: Boolean,
  onStopClick: (MutableList<ScannerUiStop>) -> Unit,
  showMore: Boolean,
  hiddenCount: Int,
  onExpandClick: () -> Unit,
) {
  // When expanded is true, every stop is listed and stopsToDisplay is ignored. Keys come from the
  // stop ids, and Compose's lazy lists reject duplicate keys, so two stops with the same id would
  // fail. A tap on a row reports a list that holds only that stop.
  items(if (expanded) allStops else stopsToDisplay, key = { it.id.id }) { stop ->
    Column(
      Modifier
        .fillMaxWidth()
        .clickable { onStopClick(mutableListOf(stop)) }
        .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
      // The title and subtitle are each kept to one line and cut with an ellipsis.
      Text(stop.title, style = AppTheme.typography.body.medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
      Text(stop.subtitle, style = AppTheme.typography.caption.small, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
    // A divider follows every row, including the last.
    CircuitDivider()
  }
  // showMore and hiddenCount are used as given and are not checked against the sizes of the lists.
  // If showMore stays true, the row remains even while the list is expanded.
  if (showMore) {
    // The fixed key keeps this row's identity across recompositions, apart from the stop rows.
    item(key = "show-more-stops") {
      // hiddenCount both picks the plural form and fills the number into the text. For example, 3
      // gives the plural form with 3 in it.
      Text(
        text = pluralStringResource(R.plurals.label_scanner_show_more_stops, hiddenCount, hiddenCount),
        modifier = Modifier
          .fillMaxWidth()
          .clickable(onClick = onExpandClick)
          .padding(16.dp),
        style = AppTheme.typography.body.medium,
      )
    }
  }
}
