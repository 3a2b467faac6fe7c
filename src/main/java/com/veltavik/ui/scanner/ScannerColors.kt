/*
 * Fixed colours held as vals of a singleton, read directly by the scanner's composables such as
 * TypeCodeButton.
 */
package com.veltavik.ui.scanner

import androidx.compose.ui.graphics.Color

/**
 * The scanner's colours, drawn over the camera's view whatever the app's theme: light content, and
 * dark translucent button fills that keep it readable on any picture.
 */
object ScannerColors {
  val content: Color = Color.White
  val scannerText: Color = Color.White
  /**
   * An alpha of 0.45 lets 55% of the camera picture show through the button fills.
   */
  val buttonBackground: Color = Color.Black.copy(alpha = 0.45f)
  val buttonBorder: Color = Color.White.copy(alpha = 0.6f)

  /** The recognizer's regions: a barcode is outlined in green and filled, text is outlined in white. */
  val barcodeOutline: Color = Color(0xFF2ECC71)
  /**
   * This is derived from barcodeOutline at 30% opacity, so changing the outline's green also
   * changes the fill.
   */
  val barcodeFill: Color = barcodeOutline.copy(alpha = 0.3f)
  val textOutline: Color = Color.White
  val cornerFill: Color = Color.White.copy(alpha = 0.25f)
}
