/*
 * Two scanner modes, one for each kind of data read off a label.
 */
package com.veltavik.ui.scanner

/** What the scanner reads off a package label: its delivery address, or its barcode. */
enum class RecognizerMode {
  Address,
  Barcode,
}
