/*
 * Shows one navigation sheet at a time, animating between pages through the transition held by a
 * shared SheetSwitcherState and keeping each page's saved state under its sheet id. SheetSwitcher
 * renders the pages, while SheetSwitcherChildEffect, run inside a sheet, copies that sheet's drag
 * progress into the shared state's swipeProgress.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.navigate.NavigationPage
import kotlinx.coroutines.flow.collect

@Composable
fun SheetSwitcher(
    state: SheetSwitcherState,
    contentAlignment: Alignment,
    savedStateHolder: SaveableStateHolder,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<NavigationPage>.() -> ContentTransform,
    sheetProducer: @Composable (NavigationPage) -> Unit,
) {
    // Pages with the same sheet id share a content key, so AnimatedContent does not animate
    // between them.
    state.transition.AnimatedContent(
        modifier = modifier,
        transitionSpec = transitionSpec,
        contentAlignment = contentAlignment,
        contentKey = { it.toSheetId() },
    ) { page ->
        savedStateHolder.SaveableStateProvider(page.toSheetId()) {
            sheetProducer(page)
        }
    }
}

// Forwards the sheet's swipe progress to the switcher while this page is the transition's target.
@Composable
fun SheetSwitcherChildEffect(
    page: NavigationPage,
    sheetSwitcherState: SheetSwitcherState,
    sheetState: DraggableSheetState,
) {
    // Lets the long-running effect compare against the latest page instead of the one captured
    // when it started.
    val pageState = rememberUpdatedState(page)
    // Keyed on Unit, so collection starts once and lasts while this effect stays in composition.
    LaunchedEffect(Unit) {
        snapshotFlow { sheetState.progress }
            .collect { progress ->
                if (sheetSwitcherState.transition.targetState == pageState.value) {
                    sheetSwitcherState.swipeProgress.value = progress
                }
            }
    }
}
