/*
 * The sheet's possible states. Each one extends LabelScannerState.SheetState, so it can be used
 * wherever the scanner expects a sheet state.
 */
package com.veltavik.ui.scanner

/** What the result sheet shows for a scanned label. */
sealed interface ResultSheetState : LabelScannerState.SheetState {
  /** The look-up runs. */
  data object Loading : ResultSheetState

  /** A stop chosen from the results, shown in the edit stop sheet. */
  data class Idle(val stop: ScannerUiStop) : ResultSheetState

  /** The look-up could not reach the server. */
  data object Error : ResultSheetState

  /** Stops of the route that match the label. */
  data class ListContent(val stops: List<ScannerUiStop>, val showWrongAddressButton: Boolean) : ResultSheetState

  /** No stop matches, but the address was found: it can be added as a new stop. */
  data class AddNewStop(val info: AddNewStopInfo) : ResultSheetState

  /**
   * The label's address was not found, and its content only offers WrongAddress.
   */
  data object AddressNotFound : ResultSheetState

  /**
   * No stop carries the scanned barcode, and its content sends AddManually.
   */
  data object BarcodeNotFound : ResultSheetState
}
