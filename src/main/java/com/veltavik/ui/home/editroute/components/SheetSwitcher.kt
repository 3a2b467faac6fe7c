package com.veltavik.ui.home.editroute.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.mapcontent.SheetSwipeState
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.ui.home.editroute.EditRoutePage
import kotlinx.coroutines.flow.collectLatest

/**
 * A composable that can switch between different edit route sheets with an automatic animation.
 *
 * Example:
 *
 *      SheetSwitcher(
 *          state = sheetSwipeState,
 *          contentAlignment = Alignment.Center,
 *          savedStateHolder = rememberSaveableStateHolder(),
 *          transitionSpec = {
 *              fadeIn() with fadeOut()
 *          },
 *          sheetProducer = { targetState ->
 *              when (targetState) {
 *                  is EditRoutePage.Primary -> {}
 *                  is EditRoutePage.StopDetails -> {}
 *              }
 *          }
 *      )
 *
 * @param sheetProducer a composable function that maps a sheet state to composable content.
 * @param transitionSpec a function that builds the [ContentTransform] used for sheet transitions.
 */
@Composable
internal fun SheetSwitcher(
    state: SheetSwipeState,
    contentAlignment: Alignment,
    savedStateHolder: SaveableStateHolder,
    transitionSpec: AnimatedContentTransitionScope<EditRoutePage>.() -> ContentTransform,
    modifier: Modifier = Modifier,
    sheetProducer: @Composable (targetState: EditRoutePage) -> Unit
) {
    state.transition.AnimatedContent(
        modifier = modifier,
        transitionSpec = transitionSpec,
        contentAlignment = contentAlignment,
        contentKey = { it.pageKey() },
    ) {
        // Each page's saveable state is stored under the same key used as contentKey. Its
        // rememberSaveable values survive leaving the page and coming back, and every StopDetails
        // page shares one slot.
        savedStateHolder.SaveableStateProvider(it.pageKey()) {
            sheetProducer(it)
        }
    }
}

/**
 * Forwards the swipe progress of [sheetState] to [sheetSwitcherState] while [page] is the
 * target page of the switcher's transition.
 *
 * @param page The page whose sheet this effect belongs to
 * @param sheetSwitcherState State of the [SheetSwitcher] transition
 * @param sheetState Data holder for the draggable sheet state
 */
@Composable
internal fun SheetSwitcherChildEffect(
    page: EditRoutePage,
    sheetSwitcherState: SheetSwipeState,
    sheetState: DraggableSheetState
) {
    // The effect below is started once and never restarted. Reading page through this state lets
    // it compare against the latest page instead of the first one.
    val currentPage by rememberUpdatedState(page)
    LaunchedEffect(Unit) {
        // snapshotFlow emits only when progress actually changes, so equal consecutive values are
        // not forwarded again.
        snapshotFlow { sheetState.progress }
            .collectLatest { swipeProgress ->
                val targetPage = sheetSwitcherState.transition.targetState
                // During a transition both the outgoing and incoming sheets run this effect. Only
                // the target page's sheet may write, so the leaving sheet cannot overwrite the
                // progress.
                if (targetPage == currentPage) {
                    sheetSwitcherState.swipeProgressState.value = swipeProgress
                }
            }
    }
}

/**
 * The state of the [SheetSwitcher] for [page]: a transition towards the current page, with the
 * swipe progress that the target page's sheet reports.
 */
@Composable
internal fun rememberSheetSwitcherState(page: EditRoutePage): SheetSwipeState {
    val transition = updateTransition(page, label = "EditRouteSheetSwitcher")
    // Layouts that show details beside the other pages keep the page that was open under them.
    val underDetails = remember { mutableStateOf(if (page is EditRoutePage.RouteStepDetails) EditRoutePage.Stops else page) }
    if (page !is EditRoutePage.RouteStepDetails) underDetails.value = page
    val innerTransition = updateTransition(underDetails.value, label = "EditRouteInnerPage")
    val detailsTransition = updateTransition(page as? EditRoutePage.RouteStepDetails, label = "EditRouteDetails")
    return remember(transition) { SheetSwipeState(transition, innerTransition, detailsTransition) }
}

/** Key shared by the animated content and the saved state of a page's sheet. */
fun EditRoutePage.pageKey(): String {
    // Every StopDetails maps to "details" whatever its data, so the key identifies the sheet kind,
    // not the instance.
    val sheetId = when (this) {
        is EditRoutePage.Primary -> EditRouteSheetId.Primary
        is EditRoutePage.RouteStepDetails -> EditRouteSheetId.Details
        // Pages only the tablet layout shows in its map pane share the primary sheet's slot.
        else -> EditRouteSheetId.Primary
    }
    return when (sheetId) {
        EditRouteSheetId.Primary -> "primary"
        EditRouteSheetId.Details -> "details"
    }
}
