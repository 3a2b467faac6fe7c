package com.veltavik.ui.scanner

/** What the look-up of a barcode typed into [components.BarcodeInputDialog] found. */
sealed interface CheckManualBarcodeResult {
  /** Stops of the route carry the barcode: the result sheet lists them. */
  data object Found : CheckManualBarcodeResult

  /** No stop carries it: the stop can be added by hand instead. */
  data object NotFound : CheckManualBarcodeResult
}
