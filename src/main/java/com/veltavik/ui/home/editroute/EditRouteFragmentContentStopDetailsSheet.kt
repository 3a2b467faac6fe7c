/*
 * Composes one stop details page: it collects the view model's page state, starts the sheet and
 * details effects, then lays out the handle through the fragment. Everything shares one sheet
 * state, so the effects and the handle act on the same sheet.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.ui.home.editroute.components.sheetEffect
import com.veltavik.ui.home.editroute.components.stopDetailsEffect
import kotlinx.coroutines.CoroutineScope
import app.ui.mapcontent.SheetSwipeState

/**
 * Renders the stop details sheet and its handle for one stop details page.
 */
internal class EditRouteFragmentContentStopDetailsSheet(
  private val fragment: EditRouteFragment,
  private val sheetSwipeState: SheetSwipeState,
  private val breakpoint: Breakpoint,
  private val scope: CoroutineScope
) {
  @Composable
  operator fun invoke(
    details: EditRoutePage.StopDetails,
    contentAlpha: () -> Float,
    sheetState: DraggableSheetState,
    handleState: DragHandle
  ) {
    val viewModel = fragment.viewModel
    // Collected once here so the details effect and the handle layout see the same page state
    // value.
    val pageState = viewModel.pageState.collectAsState()
    // True only once the swipe transition has settled on a stop details page, not while it is
    // still animating towards one.
    val isStopDetails = sheetSwipeState.transition.currentState is EditRoutePage.StopDetails

    sheetState.sheetEffect()
    // The callback is remembered per view model, so it stays the same object across
    // recompositions. It is handed the same breakpoint and sheet state that the handle also gets.
    pageState.value.stopDetailsEffect(
      onLoaded = remember(viewModel) { viewModel::consumeStopDetailsSheetPosition },
      breakpoint = breakpoint, sheetState = sheetState)

    // Gets both the page being drawn and the settled-swipe flag, which can disagree in the middle
    // of a swipe.
    fragment.HandleLayout(
      scope = scope,
      sheetState = sheetState,
      handleState = handleState,
      details = details,
      pageState = pageState.value,
      isStopDetails = isStopDetails,
      contentAlpha = contentAlpha,
      breakpoint = breakpoint
    )
  }
}
