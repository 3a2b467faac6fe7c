/*
 * A plain immutable holder that the header is drawn from, so a change means a new copy.
 */
package com.veltavik.ui.scanner.components

import com.veltavik.ui.scanner.FlashlightState
import com.veltavik.ui.scanner.LabelScannerLanguage
import com.veltavik.ui.scanner.RecognizerMode

/** What the scanner's header shows: the mode selector, the trailing button, the flashlight. */
data class LabelScannerHeaderState(
  val isModeSelectorVisible: Boolean,
  val selectedMode: RecognizerMode,
  val availableModes: List<RecognizerMode>,
  val trailingActionButton: TrailingActionButton,
  val flashlightState: FlashlightState,
  val language: LabelScannerLanguage,
  val isLanguageSelectActive: Boolean,
) {
  /** The button beside the flashlight: none, typing a barcode in, or the text language. */
  enum class TrailingActionButton {
    /**
     * Only one trailing button shows at a time, and this value chooses which.
     */
    None,
    TypeCode,
    LanguageSelect,
  }
}
