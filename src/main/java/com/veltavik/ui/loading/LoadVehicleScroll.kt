package com.veltavik.ui.loading

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.loadvehicle.LoadVehicleScrollState
import app.loadvehicle.LoadVehicleState

/** The scroll state of the stop list; a tapped stop's list position waits in its throttle. */
@Composable
internal fun rememberAutoScroll(listState: LazyListState): LoadVehicleScrollState =
  remember(listState) { LoadVehicleScrollState(listState) }

/**
 * When the place-in-vehicle sheet opens or closes, scrolls to the stop tapped within the
 * throttle's window, so that it stays in view above the sheet.
 */
internal suspend fun LoadVehicleScrollState.onToggleChanged() {
  scrollThrottle.take()?.let { listState.animateScrollToItem(it) }
}

/**
 * Scrolls to the stop the view model asked for (state.scrollTo), once: the stops start at list
 * position 2, below the toolbar and the intro text.
 */
internal suspend fun LazyListState.scrollThrottle(state: LoadVehicleState) {
  val id = state.scrollTo?.tryConsume() ?: return
  val index = state.items.indexOfFirst { it.id == id }
  if (index >= 0) animateScrollToItem(index + 2)
}

/** List position 0: the title bar, scrolling with the stops. */
internal class StopListScrollingToolbar(
  private val onBack: () -> Unit,
  private val onDone: () -> Unit,
  private val flags: Int,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    TitleBar(onBack = onBack, onCompleted = onDone)
  }
}
