/*
 * Holds the breakpoint and search field state needed to draw the main sheet, then composes it for
 * whichever primary page the caller passes. The view model and search state come from the fragment
 * on each composition.
 */
package com.veltavik.ui.home.editroute

import androidx.compose.runtime.Composable
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.ui.home.editroute.components.mainsheet.MainSheetContent
import com.veltavik.ui.home.editroute.components.sheetEffect
import p7.SearchFieldState

/**
 * Renders the main sheet for a primary page, binding it to the fragment's view model and search
 * state.
 */
internal class EditRouteFragmentContentMainSheet(
  private val fragment: EditRouteFragment,
  private val breakpoint: Breakpoint,
  private val contentState: SearchFieldState
) {
  @Composable
  operator fun invoke(
    targetPage: EditRoutePage.Primary,
    contentAlpha: () -> Float,
    sheetState: DraggableSheetState,
    handleState: DragHandle
  ) {
    // Called from this composable on every composition, before the content, with the same sheet
    // state that the content receives.
    sheetState.sheetEffect()

    // The search view model state is read while composing, so a change to it recomposes this
    // sheet.
    MainSheetContent(
      targetPage = targetPage,
      viewModel = with(fragment) { viewModel },
      viewModelState = fragment.searchViewModelState.value,
      dropdownAction = DropdownAction(fragment = fragment),
      breakpoint = breakpoint,
      sheetState = sheetState,
      contentState = contentState,
      contentAlpha = contentAlpha,
      handleState = handleState
    )
  }
}
