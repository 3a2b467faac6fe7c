package com.veltavik.components.dialog.adaptive

import androidx.compose.material.ModalBottomSheetValue

/**
 * Defines how an adaptive UI element should be presented.
 */
sealed class AdaptivePresentation {
  /**
   * Present the content as a bottom sheet.
   */
  data class BottomSheet(
    val size: AdaptiveModalSize,
    val confirmValueChange: (ModalBottomSheetValue) -> Boolean,
  ) : AdaptivePresentation() {
    /**
     * Builds the sheet's confirmValueChange from a flag, so callers choose which sheet states a
     * drag or dismiss may settle into.
     */
    constructor(
      size: AdaptiveModalSize,
      skipHalfExpanded: Boolean,
    ) : this(
      size = size,
      confirmValueChange = { modalBottomSheetValue ->
        if (skipHalfExpanded) {
          // Allows Hidden and Expanded but rejects HalfExpanded, so the sheet never rests half
          // open.
          modalBottomSheetValue != ModalBottomSheetValue.HalfExpanded
        } else {
          // Every state is accepted, so the sheet may move to Expanded, HalfExpanded or Hidden
          // through this check.
          true
        }
      }
    )
  }

  /**
   * Present the content in a dialog box.
   */
  data class DialogBox(
    val size: AdaptiveModalSize,
  ) : AdaptivePresentation()

  /**
   * Present the content as a full-screen element.
   */
  data object Fullscreen : AdaptivePresentation()
}
