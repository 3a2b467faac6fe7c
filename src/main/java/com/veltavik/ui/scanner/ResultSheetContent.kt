/*
 * Picks the sheet body for the current scanner overlay state and turns that body's callbacks into
 * ResultSheetEvent values sent to the one onEvent handler. No body handles its events itself; the
 * caller decides what Retry, Close, Refresh and the item events do.
 */
package com.veltavik.ui.scanner

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.veltavik.ui.scanner.LabelScannerState.OverlayState

/**
 * Shows the result sheet content that matches the current overlay state.
 * The detected and idle states show nothing.
 */
@Composable
internal fun ResultSheetContent(
  state: OverlayState,
  listState: LazyListState,
  onEvent: (ResultSheetEvent) -> Unit
) {
  // Preview builds an ItemConfirmed event from the edited data field by field, while ListContent's
  // update callback sends the whole stops list from the state rather than a single tapped item.
  when (state) {
    is OverlayState.Warning -> NoConnectionErrorContent(
      onDismiss = { onEvent(ResultSheetEvent.Retry) }
    )

    is OverlayState.Confirm -> BarcodeNotFoundContent(
      onAddByAddress = { onEvent(ResultSheetEvent.Close) }
    )

    is OverlayState.Choice -> AddressNotFoundContent(
      onRescan = { onEvent(ResultSheetEvent.Refresh) }
    )

    is OverlayState.Preview -> AddNewStopSheetContent(
      content = state.content,
      onStopListClick = { stop -> onEvent(ResultSheetEvent.ItemUpdated(stop.id)) },
      onUpdateClick = { stop, data ->
        onEvent(
          ResultSheetEvent.ItemConfirmed(
            stop = stop,
            address = data.address,
            locations = data.locations,
            contactName = data.contactName,
            contacts = data.contacts
          )
        )
      },
      onScanAgainClick = { onEvent(ResultSheetEvent.Refresh) }
    )

    is OverlayState.ListContent -> MatchingStopsContent(
      state = state,
      listState = listState,
      onProduceClick = { onEvent(ResultSheetEvent.ItemScanned(it)) },
      onUpdateClick = { onEvent(ResultSheetEvent.ItemSelected(state.stops)) }
    )

    is OverlayState.Error -> LoadingState()

    is OverlayState.Empty -> BarcodeImportDisabled()

    is OverlayState.Detected, is OverlayState.Idle -> Unit
  }
}
