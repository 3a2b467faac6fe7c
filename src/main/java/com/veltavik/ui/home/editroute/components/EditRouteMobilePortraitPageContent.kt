/*
 * Renders one edit-route page inside a map sheet, as a composable function object. Primary and
 * StopDetails pages each create their own draggable sheet state, whose position callback tags
 * every change with that sheet's id before forwarding it. That state then goes to
 * SheetSwitcherChildEffect along with the page and the shared scroll state, and to mapLayout,
 * which draws the caller's content with the shared offset and a top drag handle. The details sheet
 * differs only in a taller handle and an eager nested scroll connection.
 */
package com.veltavik.ui.home.editroute.components

import com.veltavik.ui.home.navigate.components.DragHandle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.rememberRandomKey
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.SheetPositionChangeReason
import com.veltavik.components.sheet.rememberDraggableSheetState
import com.veltavik.components.sheet.scrolling.rememberEagerVerticalSheetScrollConnection
import com.veltavik.ui.home.editroute.EditRoutePage
import mapcontent.ScrollState
import app.ui.mapcontent.SheetOptions

private class EditRouteMobilePortraitPageContent(
  private val handleHeight: Dp,
  private val scrollState: ScrollState,
  private val onPositionChanged: (EditRouteSheetId, DraggableSheetPosition, SheetPositionChangeReason) -> Unit,
  private val primaryBounds: (EditRoutePage.Primary) -> SheetOptions,
  private val detailsBounds: (EditRoutePage.StopDetails) -> SheetOptions,
  private val primaryContent: @Composable (
    page: EditRoutePage.Primary,
    offset: () -> Float,
    sheetState: DraggableSheetState,
    dragHandle: DragHandle,
  ) -> Unit,
  private val detailsContent: @Composable (
    page: EditRoutePage.StopDetails,
    offset: () -> Float,
    sheetState: DraggableSheetState,
    dragHandle: DragHandle,
  ) -> Unit,
  private val offset: () -> Float,
) : @Composable (EditRoutePage) -> Unit {
  @Composable
  override fun invoke(page: EditRoutePage) {
    // Only Primary and StopDetails pages draw a sheet; any other page composes nothing here.
    when (page) {
      is EditRoutePage.Primary -> {
        // Remembering the callback keyed on onPositionChanged keeps the same lambda across
        // recompositions until the caller passes a new one.
        val key = rememberRandomKey()
        // Forwards position changes and always accepts them.
        val sheetState = rememberDraggableSheetState(
          key,
          remember(onPositionChanged) {
            { position: DraggableSheetPosition, reason: SheetPositionChangeReason ->
              onPositionChanged(EditRouteSheetId.Primary, position, reason)
              true
            }
          },
        )
        SheetSwitcherChildEffect(page, scrollState, sheetState)

        // The bounds are recomputed from the page on every composition.
        mapLayout(
          sheetState = sheetState,
          bounds = primaryBounds(page),
          handleHeight = handleHeight,
          content = {
            primaryContent(page, offset, sheetState, DragHandle.Top)
          }
        )
      }
      is EditRoutePage.StopDetails -> {
        val key = rememberRandomKey()
        // Same setup as the primary sheet, but changes are reported under the Details id.
        val sheetState = rememberDraggableSheetState(
          key,
          remember(onPositionChanged) {
            { position: DraggableSheetPosition, reason: SheetPositionChangeReason ->
              onPositionChanged(EditRouteSheetId.Details, position, reason)
              true
            }
          },
        )
        SheetSwitcherChildEffect(page, scrollState, sheetState)

        // The handle height grows by one dp here, so 24.dp becomes 25.dp, and the eager scroll
        // connection is tied to this sheet's own state.
        mapLayout(
          sheetState = sheetState,
          bounds = detailsBounds(page),
          handleHeight = handleHeight + 1.dp,
          cticNestedScrollConnection = rememberEagerVerticalSheetScrollConnection(sheetState),
          content = {
            detailsContent(page, offset, sheetState, DragHandle.Top)
          }
        )
      }
      else -> {}
    }
  }
}
