/*
 * Renders the draggable sheet for one navigation page in the mobile portrait layout. The invoke
 * operator picks a branch by page type, builds that page's own sheet state and position callback,
 * registers the state with the shared sheet switcher, and hands everything to PortraitModeSheet
 * along with the constructor's providers and content lambdas.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.SheetPositionChangeReason
import com.veltavik.components.sheet.rememberDraggableSheetState
import com.veltavik.components.sheet.scrolling.rememberEagerVerticalSheetScrollConnection
import com.veltavik.components.utils.rememberRandomKey
import com.veltavik.ui.home.navigate.NavigationPage
import sheets.AlphaState
import sheets.SheetSwitcherState

/**
 * A lambda-lifted form of a Composable function that is used to define the sheet contents for
 * the mobile portrait layout.
 */
internal class NavigateMobilePortraitSheetContent(
  private val onSheetPositionChanged: (NavigationSheetId, DraggableSheetPosition, SheetPositionChangeReason) -> Unit,
  private val changedBits: Int,
  private val sheetStyle: SheetSwitcherState,
  private val primaryContentProvider: (NavigationPage.Primary) -> AlphaState,
  private val peekHeight: Float,
  private val detailsContentProvider: (NavigationPage.StopDetails) -> AlphaState,
  private val primarySheetContent: @Composable (NavigationPage.Primary, getContentAlpha: () -> Float, DraggableSheetState, dragHandle: DragHandle) -> Unit,
  private val sheetOffset: () -> Float,
  private val detailsSheetContent: @Composable (NavigationPage.StopDetails, getContentAlpha: () -> Float, DraggableSheetState, dragHandle: DragHandle) -> Unit,
) {
  @Composable
  operator fun invoke(page: NavigationPage) {
    // Only Primary and StopDetails pages produce a sheet; any other page emits nothing, so a new
    // page type needs its own branch here.
    when (page) {
      is NavigationPage.Primary -> {
        val id = rememberRandomKey()
        // Keyed on onSheetPositionChanged, so the adapter is rebuilt only when a different
        // callback is passed in, not on every recomposition.
        val onChange = remember(onSheetPositionChanged) {
          PortraitPrimarySheetOnChange(onSheetPositionChanged)
        }
        // Each branch creates its own state from its own key and callback, so the primary and
        // details sheets never share position.
        val sheetState = rememberDraggableSheetState(id = id, onChange = onChange)
        // Runs after the state is created because it takes that state; sheetStyle is the one
        // switcher shared by both branches.
        SheetSwitcherChildEffect(page, sheetStyle, sheetState)
        // peekHeight and changedBits pass through unchanged; the body pairs the page's content
        // lambda with the live sheetOffset provider and this branch's sheet state.
        PortraitModeSheet(
          sheetState = sheetState,
          contentAlpha = primaryContentProvider(page),
          peekHeight = peekHeight,
          content = PortraitPrimarySheetBody(primarySheetContent, page, sheetOffset, sheetState, changedBits),
        )
      }

      is NavigationPage.StopDetails -> {
        val id = rememberRandomKey()
        val onChange = remember(onSheetPositionChanged) {
          PortraitDetailsSheetOnChange(onSheetPositionChanged)
        }
        val sheetState = rememberDraggableSheetState(id = id, onChange = onChange)
        SheetSwitcherChildEffect(page, sheetStyle, sheetState)
        val contentAlpha = detailsContentProvider(page)
        // Only the details sheet gets a scroll connection, bound to the same sheet state that
        // drives the sheet.
        val scrollConnection = rememberEagerVerticalSheetScrollConnection(sheetState)
        PortraitModeSheet(
          sheetState = sheetState,
          contentAlpha = contentAlpha,
          peekHeight = peekHeight,
          scrollState = scrollConnection,
          content = PortraitDetailsSheetBody(detailsSheetContent, page, sheetOffset, sheetState, changedBits),
        )
      }

      else -> {}
    }
  }
}
