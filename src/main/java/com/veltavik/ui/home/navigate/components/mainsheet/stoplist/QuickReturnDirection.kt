/*
 * Selects which way the floating quick-return chevron points.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.stoplist

enum class QuickReturnDirection {
  Up, Down
}
