/*
 * Composes the driving screen's main sheet. It first hooks the back button to the sheet state,
 * then delegates to mainSheetContent. It passes along the fragment's view models and open stops,
 * plus the page, layout and focus inputs it was given.
 */
package com.veltavik.ui.home.navigate

import alpha.AlphaState
import androidx.compose.runtime.Composable
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.ui.home.navigate.components.backButtonSheetHandler
import com.veltavik.ui.home.navigate.components.mainsheet.mainSheetContent
import com.veltavik.ui.home.navigate.components.mainsheet.header.FocusHolder

/**
 * Written as an extension on NavigateFragment so it can read navigateViewModel, searchViewModel
 * and openStops directly; a null handle is passed through as is.
 */
@Composable
private fun NavigateFragment.mainSheet(
    targetPage: NavigationPage.Primary,
    contentAlpha: () -> AlphaState,
    sheetState: DraggableSheetState,
    handle: DragHandle?,
    breakpoint: Breakpoint,
    focusHolder: FocusHolder,
) {
    // Registered before the content so the back button acts on the sheet first.
    sheetState.backButtonSheetHandler()

    // The alpha is passed as a function so it is read when the content draws, not when this
    // composes.
    mainSheetContent(
        primary = targetPage,
        navigateViewModel = navigateViewModel,
        searchViewModel = searchViewModel,
        openStops = openStops,
        breakpoint = breakpoint,
        sheetState = sheetState,
        focusHolder = focusHolder,
        getContentAlpha = contentAlpha,
        handle = handle,
    )
}
