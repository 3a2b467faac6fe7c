package com.veltavik.ui.scanner

/** What the user does on the result sheet. */
sealed interface ResultSheetEvent {
  /** Closes the sheet and scans again. */
  data object Dismiss : ResultSheetEvent

  /** The label was read wrongly: closes the sheet and ignores that reading. */
  data object WrongAddress : ResultSheetEvent

  /** Tries the failed look-up again. */
  data object Retry : ResultSheetEvent

  /** Stops chosen from the matching stops. */
  data class StopsSelected(val stops: List<ScannerUiStop>) : ResultSheetEvent

  /** Adds the found address as a new stop. */
  data object AddStop : ResultSheetEvent

  /** No stop has the scanned barcode: the stop is to be added by hand. */
  data object AddManually : ResultSheetEvent

  /** The sheet was expanded or collapsed. */
  data class ExpandedChanged(val expanded: Boolean) : ResultSheetEvent
}
