package com.veltavik.components.sheet

/**
 * The reason that a [DraggableSheetPosition] was changed.
 */
enum class SheetPositionChangeReason {
  /**
   * The user initiated a position change.
   */
  User,

  /**
   * The position was programmatically changed.
   */
  Programmatic,
}
