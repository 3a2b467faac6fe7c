/*
 * Two outcomes for a stop-sheet delivery: successful or failed.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

enum class StopSheetDeliveryType {
  Successful,

  Failed
}
