/*
 * Adapts a two-argument position handler into a single-argument predicate that tags each change as
 * User and returns the handler's answer.
 */
package com.veltavik.components.sheet

internal class UserPositionChangeHandler(
  private val positionChangeHandler: (
    position: DraggableSheetPosition,
    reason: SheetPositionChangeReason
  ) -> Boolean,
) : (DraggableSheetPosition) -> Boolean {

  override fun invoke(position: DraggableSheetPosition): Boolean {
    return positionChangeHandler(position, SheetPositionChangeReason.User)
  }
}
