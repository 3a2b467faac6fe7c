/*
 * Adapts a two-argument position handler into a single-argument predicate that always tags the
 * change as Programmatic and returns the handler's verdict.
 */
package com.veltavik.components.sheet

internal class ProgrammaticPositionChangeHandler(
  private val positionChangeHandler: (
    position: DraggableSheetPosition,
    reason: SheetPositionChangeReason
  ) -> Boolean,
) : (DraggableSheetPosition) -> Boolean {

  override fun invoke(position: DraggableSheetPosition): Boolean {
    return positionChangeHandler(position, SheetPositionChangeReason.Programmatic)
  }
}
