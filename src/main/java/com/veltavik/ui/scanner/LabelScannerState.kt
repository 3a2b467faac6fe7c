package com.veltavik.ui.scanner

import androidx.compose.ui.geometry.Rect

/**
 * The label scanner's screen state: the mode, the camera's state, the regions the recognizer read
 * in the last frame and the result sheet.
 */
data class LabelScannerState(
  val mode: RecognizerMode = RecognizerMode.Address,
  val availableModes: List<RecognizerMode> = RecognizerMode.entries,
  val scanResult: ScanResult = ScanResult.NotFound,
  val sheetState: SheetState = SheetState.Hidden,
  val flashMode: FlashlightState = FlashlightState.NotAvailable,
  val language: LabelScannerLanguage = LabelScannerLanguage.Latin,
  val showLanguageHint: Boolean = false,
  val dataRegions: List<DataRegion> = emptyList(),
  val frameRate: Int = 0,
  val focusRect: Rect? = null,
  val isLoading: Boolean = false,
) {
  val result: ScanResult get() = scanResult

  /** Whether a camera was found to scan with (and may be used): until then nothing is scanned. */
  sealed interface ScanResult {
    data object Found : ScanResult
    data object NotFound : ScanResult
  }

  /** The result sheet: hidden while scanning, else one of the [ResultSheetState]s. */
  sealed interface SheetState {
    data object Hidden : SheetState
  }
}
