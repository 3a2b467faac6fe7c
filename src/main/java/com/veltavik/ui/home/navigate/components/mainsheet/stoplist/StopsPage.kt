/*
 * Shows the stop list page of the navigate sheet: it collects the view model's UI state, renders
 * StopList with a listener that forwards each action to the view model, and overlays a
 * quick-return button at the bottom end. A scrolling-offset maintainer, built from the shared
 * LazyListState, is used by both the scroll-to-position effect and the expand handler. The expand
 * handler writes its offset, and the effect reads it when scrolling. A derived "is scrolled" state
 * and a button that scrolls back to the selected stop complete the page.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.stoplist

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.components.utils.asPx
import com.veltavik.kit.compose.modifiers.deferredPadding
import com.veltavik.ui.home.navigate.NavigateViewModel
import com.veltavik.ui.home.navigate.StopListKey
import com.veltavik.ui.home.navigate.components.mainsheet.header.SheetHeaderContentPaddingState
import kotlinx.coroutines.launch
import mainsheet.MainSheetActionsListener
import navigation.NavigateEffect
import navigation.StopListActionsListener
import navigation.StopListModel

@Composable
fun StopsPage(
  viewModel: NavigateViewModel,
  listState: LazyListState,
  contentPadding: SheetHeaderContentPaddingState,
  mainSheetActionsListener: MainSheetActionsListener,
  isVisible: Boolean,
  modifier: Modifier = Modifier
) {
  // Each uiState emission recomposes the page, so StopList and QuickReturnButton both render from
  // the same snapshot.
  val stopListState by viewModel.uiState.collectAsState()

  val scrollingOffsetMaintainer = rememberScrollingOffsetMaintainer(listState)

  // Both lambdas are remembered so they stay stable across recompositions, and the padding lambda
  // reads contentPadding.value only when the effect calls it, which gives the latest padding at
  // scroll time.
  scrollToPositionEffect(
    state = stopListState,
    listState = listState,
    contentPadding = remember(contentPadding) { { contentPadding.value } },
    consumeScrollPosition = remember(viewModel) { viewModel::consumeScrollPosition },
    scrollingOffsetMaintainer = scrollingOffsetMaintainer
  )

  Box {
    StopList(
      state = stopListState,
      actionsListener = object : StopListActionsListener {

        override fun onLoadVehicleClick() {
          // Opening the load-vehicle screen is paired with an analytics event tagged as the banner
          // variant.
          viewModel.onNavigateEffect(NavigateEffect.OpenLoadVehicle)
          viewModel.eventTracking.track(DriverEvents.LoadVehicleTapped.Banner)
        }

        override fun onShareProgressClick() {
          viewModel.onShareProgressClick()
        }

        override fun onFinishRouteClick() {
          viewModel.onFinishRouteClick()
        }

        override fun onStartRouteClick() {
          viewModel.onStartRouteClick()
        }

        override fun onDeleteStop(key: StopListKey) {
          viewModel.onDeleteStop(key)
        }

        override fun onUndoStop(key: StopListKey) {
          viewModel.onUndoStop(key)
        }

        override fun onNavigateClick(key: StopListKey) {
          viewModel.onNavigateClick(key)
        }

        override fun onStopClick(key: StopListKey) {
          viewModel.onStopClick(key)
        }

        override fun onDeliveryOption(key: StopListKey, type: TrackedViaType) {
          viewModel.onDeliveryOption(key, TrackedViaType.SWIPE)
        }

        override fun onDeliveryOptionForced(key: StopListKey, type: TrackedViaType) {
          viewModel.onDeliveryOptionForced(key, TrackedViaType.SWIPE)
        }

        override fun onExpandClick(key: StopListKey) {
          // After expanding, the on-screen offset of the expanded item is stored in the
          // maintainer. uiState.value is read here, not stopListState, so the key is resolved
          // against the state current at click time.
          viewModel.onExpandClick(key)
          val index = listState.findTargetIndex(viewModel.uiState.value.stops, key)
          if (index != null) {
            // visibleItemsInfo holds only laid-out items, so a stop scrolled off screen leaves the
            // offset unchanged. For example, if the item at index 5 is drawn at offset 120 px, the
            // stored offset becomes 120.
            val currentStop = scrollingOffsetMaintainer.listState.layoutInfo.visibleItemsInfo.find { it.index == index }
            if (currentStop != null) {
              scrollingOffsetMaintainer.offset.value = currentStop.offset
            }
          }
        }

        override fun onOptimizeClick() {
          viewModel.onOptimizeClick()
        }
      },
      viewModel = viewModel,
      mainSheetActionsListener = mainSheetActionsListener,
      contentPadding = contentPadding.currentWithExpandedTop().value,
      modifier = modifier.fillMaxSize(),
      listState = listState
    )

    // It is declared after StopList inside the Box, so it draws on top of the list, aligned to the
    // bottom end.
    QuickReturnButton(
      showButton = isVisible,
      listState = listState,
      models = stopListState.stops,
      contentPadding = contentPadding,
      modifier = Modifier.align(Alignment.BottomEnd),
    )
  }
}

/**
 * Remembers if the stop list is scrolled by detecting either
 *   - the scroll offset of the first visible item is greater than 72dp
 *   - the first visible item is not the initial item
 */
@Composable
fun rememberIsScrolledState(listState: LazyListState): State<Boolean> {
  // The 72dp threshold is converted to pixels for the current density. At density 2 it is 144 px,
  // so index 0 with offset 150 counts as scrolled, while offset 100 does not.
  val threshold = 72.dp.asPx()
  return remember(threshold) {
    // derivedStateOf notifies readers only when the boolean flips, not on every scrolled pixel.
    derivedStateOf {
      listState.firstVisibleItemScrollOffset > threshold ||
      listState.firstVisibleItemIndex > 0
    }
  }
}

@Composable
fun QuickReturnButton(
  showButton: Boolean,
  listState: LazyListState,
  models: List<StopListModel>,
  contentPadding: SheetHeaderContentPaddingState,
  modifier: Modifier = Modifier
) {
  val scope = rememberCoroutineScope()
  // When no model is selected, selectedKey is null.
  val selectedKey = models.find { it.isSelected }?.key
  val direction by rememberQuickReturnDirection(listState, models, selectedKey, contentPadding)
  // Passing null when showButton is false hides the button with scaleOut. Otherwise a non-null
  // direction shows it and is handed to the content as targetDirection.
  AnimatedVisibilityNotNull(
    if (showButton) direction else null,
    modifier = modifier,
    enter = scaleIn(),
    exit = scaleOut()
  ) { targetDirection ->
    FloatingQuickReturn(
      onClick = {
        scope.launch {
          // A null index from findTargetIndex leaves the list where it is.
          val index = listState.findTargetIndex(models, selectedKey!!)
          if (index != null) {
            listState.animateScrollToItem(index)
          }
        }
      },
      direction = targetDirection,
      modifier = modifier
        .deferredPadding(
          remember(contentPadding) {
            { PaddingValues(bottom = contentPadding.value.calculateBottomPadding()) }
          }
        )
        .navigationBarsPadding()
        .padding(16.dp)
    )
  }
}
