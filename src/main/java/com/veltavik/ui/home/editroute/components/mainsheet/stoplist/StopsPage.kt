/*
 * Builds the stops page of the route-editing sheet. It shows a stop list wired to the view model,
 * plus a floating button that scrolls back to the next stop. StopsPage collects the view model's
 * ui state and forwards every list callback to the view model. It creates one KeyIndexHolder and
 * shares it with StopList, ScrollToPositionEffect and QuickReturnButton, so stop keys can be
 * turned into list indices. The button drives the same LazyListState the list scrolls.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.components.compose.asPx
import com.veltavik.kit.compose.modifiers.padding
import com.veltavik.ui.home.editroute.EditRouteViewModel
import com.veltavik.ui.home.editroute.StopActionTrigger
import com.veltavik.ui.home.editroute.StopListKey
import com.veltavik.ui.home.editroute.components.mainsheet.header.SheetHeaderContentPaddingState
import app.compose.KeyIndexHolder
import app.editroute.StopListActions
import app.editroute.StopListUiModel
import editroute.StopView
import app.editroute.UiEffect
import app.editroute.navigation.EditRouteNavigator
import kotlinx.coroutines.launch

/**
 * Shows a scaled-in button whose direction comes from rememberQuickReturnDirection, tracking where
 * the next stop sits relative to the viewport. Clicking it animates the list to that stop's index.
 */
@Composable
fun QuickReturnButton(
    showQuickReturn: Boolean,
    listState: LazyListState,
    stops: List<StopView>,
    contentPadding: SheetHeaderContentPaddingState,
    keyIndexHolder: KeyIndexHolder,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()

    // Picks the first stop flagged as the next stop; this is null when no stop is flagged.
    val nextStopKey = stops.firstOrNull { it.isNextStop }?.key

    val quickReturnDirectionState = rememberQuickReturnDirection(
        listState,
        nextStopKey,
        contentPadding,
        keyIndexHolder
    )

    // The direction is replaced by null whenever showQuickReturn is false. The non-null direction
    // reaches the content lambda as targetDirection.
    AnimatedVisibilityNotNull(
        state = quickReturnDirectionState.value.takeIf { showQuickReturn },
        modifier = modifier,
        enter = scaleIn(),
        exit = scaleOut()
    ) { targetDirection ->
        FloatingQuickReturn(
            onClick = {
                coroutineScope.launch {
                    // The index is looked up at click time rather than at composition, so it
                    // reflects the holder's current mapping. If the key has no index, the
                    // coroutine returns without scrolling.
                    val nextStopIndex = keyIndexHolder.keyIndices[nextStopKey!!]
                        ?: return@launch
                    listState.animateScrollToItem(nextStopIndex)
                }
            },
            direction = targetDirection,
            modifier = modifier
                .padding {
                    // Keeps the button clear of the sheet's bottom content padding, which is read
                    // inside the lambda.
                    PaddingValues(bottom = contentPadding.padding.calculateBottomPadding())
                }
                .navigationBarsPadding()
                .padding(16.dp)
        )
    }
}

/**
 * Hosts the stop list and the quick-return button in one Box, with the button aligned to the
 * bottom end.
 */
@Composable
fun StopsPage(
    viewModel: EditRouteViewModel,
    listState: LazyListState,
    contentPadding: SheetHeaderContentPaddingState,
    mainSheetActionsListener: EditRouteNavigator,
    showQuickReturn: Boolean,
    modifier: Modifier = Modifier,
) {
    val uiState = viewModel.uiState.collectAsState()
    val listScrollState = listState.rememberScrollingOffsetMaintainer()
    // Remembered without keys, so the same holder survives recompositions and is shared by the
    // list, the scroll effect and the button.
    val keyIndexHolder = remember { KeyIndexHolder() }

    // Receives a snapshot of the current list model and the view model's consumeScrollPosition,
    // letting a pending scroll position be applied and then consumed.
    ScrollToPositionEffect(
        stopListUiModel = uiState.stateValue(),
        listState = listState,
        contentPadding = { contentPadding.padding },
        consumeScrollPosition = viewModel::consumeScrollPosition,
        listScrollState = listScrollState,
        keyIndexHolder = keyIndexHolder
    )

    Box {
        StopList(
            stopListState = uiState.value,
            stopListActions = object : StopListActions {
                override fun onExpand() = viewModel.onExpand()
                // Dismissing both sends the Confirm effect and records a LoadVehicleClicked
                // tracking event.
                override fun onDismiss() {
                    viewModel.sendEffect(UiEffect.Confirm)
                    viewModel.eventTracking.track(DriverEvents.LoadVehicleClicked)
                }

                override fun onAddStop() {
                    // Adding a stop only sets the predicate's hasSwipedStop flag; nothing is
                    // forwarded to the view model's other handlers.
                    viewModel.predicate.hasSwipedStop = true
                }

                override fun onStopAction(
                    key: StopListKey,
                    trigger: StopActionTrigger,
                ) = viewModel.onStopAction(key, trigger)

                override fun onStopCollapsed(key: StopListKey) = viewModel.onStopCollapsed(key)
                override fun onDismissAll() = viewModel.onDismissAll()
                override fun onPrimaryAction() = viewModel.onPrimaryAction()
                override fun onSecondaryAction() = viewModel.onSecondaryAction()
                override fun onStopSecondaryAction(
                    key: StopListKey,
                    trigger: StopActionTrigger,
                ) = viewModel.onStopSecondaryAction(key, trigger)

                override fun onStopMenuAction(
                    key: StopListKey,
                    trigger: StopActionTrigger,
                ) = viewModel.onStopMenuAction(key, trigger)

                override fun onStopDeleted(key: StopListKey) = viewModel.onStopDeleted(key)

                override fun onStopExpanded(key: StopListKey) = viewModel.onStopExpanded(key)

                // Along with notifying the view model, this records the selected stop's current
                // pixel offset in listScrollState.indexState. Example: if the key maps to index 4
                // and item 4 is visible at offset 120, indexState becomes 120. An unknown key or
                // an off-screen item leaves indexState unchanged.
                override fun onStopSelected(key: StopListKey) {
                    viewModel.onStopSelected(key)
                    keyIndexHolder.keyIndices[key]?.let { index ->
                        val stop = listScrollState.listState.layoutInfo.visibleItemsInfo
                            .firstOrNull { it.index == index }
                        if (stop != null) {
                            listScrollState.indexState.value = stop.offset
                        }
                    }
                }
            },
            model = viewModel,
            navigator = mainSheetActionsListener,
            bottomPadding = contentPadding.currentWithExpandedTop().value,
            keyIndexHolder = keyIndexHolder,
            modifier = modifier.fillMaxSize(),
            listState = listState
        )

        QuickReturnButton(
            showQuickReturn = showQuickReturn,
            listState = listState,
            stops = uiState.value.stopViews,
            contentPadding = contentPadding,
            keyIndexHolder = keyIndexHolder,
            modifier = Modifier.align(Alignment.BottomEnd)
        )
    }
}

/**
 * True once the list has moved past its top. That is either when a later item is first visible, or
 * when the first visible item is scrolled more than 72dp. Example: with 72dp converting to 189px,
 * index 0 at offset 200 gives true and index 0 at offset 150 gives false.
 */
@Composable
fun rememberIsScrolledState(listState: LazyListState): State<Boolean> {
    val scrolledThreshold = 72.dp.asPx()
    // The derived state is rebuilt only when the pixel threshold changes, such as on a density
    // change.
    return remember(scrolledThreshold) {
        derivedStateOf {
            listState.firstVisibleItemScrollOffset > scrolledThreshold ||
                    listState.firstVisibleItemIndex > 0
        }
    }
}

/**
 * Reads the current model so it can be passed as a plain value.
 */
fun State<StopListUiModel>.stateValue(): StopListUiModel {
    return this.value
}
