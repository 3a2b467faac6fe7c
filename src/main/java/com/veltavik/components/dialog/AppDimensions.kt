/*
 * Fixed dp sizes for adaptive dialog boxes and sheets, grouped as small, medium and large.
 */
package com.veltavik.components.dialog

import androidx.compose.ui.unit.dp

/**
 * Widths of the adaptive dialog boxes and sheets by size, and the height a dialog box may reach.
 */
object AppDimensions {
    val smallDialogWidth = 360.dp
    val mediumDialogWidth = 480.dp
    val largeDialogWidth = 640.dp
    /**
     * This is the same as largeDialogWidth, so a large box may be as tall as it is wide.
     */
    val dialogMaxHeight = 640.dp
    val sheetWidthSmall = 420.dp
    val sheetWidthMedium = 560.dp
    val sheetWidthLarge = 720.dp
}
