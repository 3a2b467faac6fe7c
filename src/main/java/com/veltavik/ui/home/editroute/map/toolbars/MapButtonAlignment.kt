package com.veltavik.ui.home.editroute.map.toolbars

/**
 * Specifies the alignment strategy for map buttons.
 */
enum class MapButtonAlignment {
  /**
   * Fill available space.
   */
  Fill,

  /**
   * Place all buttons as left as possible.
   */
  Left,

  /**
   * Place all buttons as right as possible.
   */
  Right
}
