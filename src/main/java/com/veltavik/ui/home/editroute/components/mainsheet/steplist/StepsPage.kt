/*
 * Shows the edit-route step list from the view model's state and lays a quick-return button over
 * it. StepsPage collects the state and picks the next stop key: a stop flagged next up, or else
 * one flagged active. It passes that key, the list state, the header padding and a shared index
 * recorder into the quick-return direction and the scroll-position effect. The same recorder goes
 * to RouteStepList, so a toggled step's key can be mapped back to its list index.
 * rememberIsScrolledState separately reports whether the list has moved past a fixed distance.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.veltavik.components.compose.dpToPx
import com.veltavik.ui.home.editroute.EditRouteViewModel
import com.veltavik.ui.home.editroute.components.mainsheet.header.SheetHeaderContentPaddingState
import com.veltavik.ui.home.editroute.steplist.RouteStepListKey
import com.veltavik.ui.home.navigate.components.mainsheet.stoplist.rememberScrollingOffsetMaintainer

import routestep.StopItem
import routeactions.RouteStepListActions
import mainsheetactions.MainSheetActionsListener
import app.compose.KeyIndexHolder as StepIndexRecorder

@Composable
fun StepsPage(
    viewModel: EditRouteViewModel,
    listState: LazyListState,
    contentPadding: SheetHeaderContentPaddingState,
    mainSheetActionsListener: MainSheetActionsListener,
    quickReturnEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    val routeState by viewModel.state.collectAsState()
    val density = LocalDensity.current

    val scrollingOffsetMaintainer = rememberScrollingOffsetMaintainer(listState)

    // Remembered so one key-to-index map survives recomposition and is shared by the list, the
    // quick-return direction, the scroll effect and the toggle handler.
    val indexRecorder = remember { StepIndexRecorder() }

    val firstStopNeedingAction = routeState.stepItems
        .filterIsInstance<StopItem>()
        .firstOrNull { it.isNextUp }
        ?.key
    val nextStopAfterActiveMarker = routeState.stepItems
        .filterIsInstance<StopItem>()
        .firstOrNull { it.isActive }
        ?.key
    // Example: if no stop is next up but one stop is active, that stop's key is used. If neither
    // kind exists, the key is null and no quick-return direction is passed on.
    val nextStopKey = firstStopNeedingAction ?: nextStopAfterActiveMarker

    val quickReturnDirection by rememberQuickReturnDirection(
        listState,
        nextStopKey,
        contentPadding,
        indexRecorder,
    )

    // The top padding is passed as a lambda, so it is converted to pixels from the padding current
    // when the effect calls it rather than captured once.
    ScrollPositionEffect(
        routeState,
        listState,
        { with(density) { contentPadding.padding.calculateTopPadding().toPx() } },
        viewModel::consumeScrollPosition,
        scrollingOffsetMaintainer,
        indexRecorder,
    )

    // Forwards every RouteStepListActions call to the view model except onStepToggled. This object
    // is built anew on each composition.
    val stepActionListener = object : RouteStepListActions by viewModel {
        override fun onStepToggled(key: RouteStepListKey) {
            contentPadding.handleStepToggled(key)
            // Returns early, leaving the saved offset unchanged, when the key has no recorded
            // index or its item is not currently laid out on screen.
            val index = indexRecorder.indices.value[key] ?: return
            val item =
                scrollingOffsetMaintainer.listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
                    ?: return
            // Hold the step at its current on-screen offset
            scrollingOffsetMaintainer.offset.value = item.offset
        }
    }

    Box(
        modifier = Modifier.semantics(mergeDescendants = false) {
            testTagsAsResourceId = true
        },
        contentAlignment = Alignment.TopStart
    ) {
        RouteStepList(
            state = routeState,
            stepActionListener = stepActionListener,
            navActions = viewModel,
            mainSheetActionsListener = mainSheetActionsListener,
            headerPaddingPx = with(density) { contentPadding.padding.calculateTopPadding().toPx() },
            stepIndexRecorder = indexRecorder,
            modifier = modifier
                .fillMaxSize()
                .testTag("stepList"),
            listState = listState,
        )

        // The FAB appears only when the route asks for it, the caller allows it and some stop is
        // next up or active.
        val quickReturnLocation = if (
            routeState.displayJumpToStop &&
            quickReturnEnabled &&
            nextStopKey != null
        ) {
            quickReturnDirection
        } else {
            null
        }

        QuickReturnFab(
            direction = quickReturnLocation,
            contentPadding = contentPadding,
            onScrollToStopClick = viewModel::onScrollToStopFabClick,
            modifier = Modifier.align(Alignment.BottomEnd),
        )
    }
}

@Composable
fun rememberIsScrolledState(listState: LazyListState): State<Boolean> {
    // Converts the fixed 72 dp threshold to pixels for the current density.
    val scrollOffsetLimit = dpToPx(72.dp)
    // Keyed on the threshold and list state, so a density change or a new list rebuilds the
    // derived state.
    return remember(scrollOffsetLimit, listState) {
        derivedStateOf {
            // At index 0 with a 50 px offset and a 189 px limit (72 dp at density 2.625), this
            // gives false. It becomes true past 189 px, or as soon as any later item is the first
            // one visible.
            listState.firstVisibleItemScrollOffset > scrollOffsetLimit ||
                    listState.firstVisibleItemIndex > 0
        }
    }
}
