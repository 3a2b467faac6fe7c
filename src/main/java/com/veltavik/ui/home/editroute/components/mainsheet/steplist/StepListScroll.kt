/*
 * Connects the step list's scroll position to the planning state. One function works out which way
 * a quick-return button should scroll, using the visible rows, the recorded key-to-index map and
 * the header's top padding. Another runs each pending scroll request and then consumes it. A
 * converter maps stop-list keys to step keys, and a padding hook makes the header padding be
 * measured again.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import app.compose.KeyIndexHolder as StepIndexRecorder
import com.veltavik.ui.home.editroute.StopListKey
import com.veltavik.ui.home.editroute.components.mainsheet.header.SheetHeaderContentPaddingState
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.EditRouteState
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.QuickReturnDirection
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.ScrollRequest
import com.veltavik.ui.home.editroute.steplist.RouteStepListKey
import com.veltavik.ui.home.navigate.components.mainsheet.stoplist.ScrollingOffsetMaintainer

/**
 * Which way the step list must scroll to bring back the step of [key]: up while it is above the
 * visible rows or hidden under the sheet's header, down while it is below them, null while it shows
 * or has no row.
 */
@Composable
fun rememberQuickReturnDirection(
    listState: LazyListState,
    key: RouteStepListKey?,
    contentPadding: SheetHeaderContentPaddingState,
    recorder: StepIndexRecorder,
): State<QuickReturnDirection?> {
    val density = LocalDensity.current
    // Remembered per list, key, padding, recorder and density. derivedStateOf then recomputes only
    // when the layout info or recorded indices it reads change.
    return remember(listState, key, contentPadding, recorder, density) {
        derivedStateOf {
            // A null key, or a key with no recorded index, gives no direction.
            val index = key?.let { recorder.indices.value[it] } ?: return@derivedStateOf null
            val visible = listState.layoutInfo.visibleItemsInfo
            // An empty visible layout also gives no direction.
            val first = visible.firstOrNull() ?: return@derivedStateOf null
            val header = with(density) { contentPadding.padding.calculateTopPadding().roundToPx() }
            val item = visible.firstOrNull { it.index == index }
            when {
                index < first.index -> QuickReturnDirection.Up
                index > visible.last().index -> QuickReturnDirection.Down
                // A visible row whose bottom edge is at or above the header padding is covered by
                // the header. Example: with a 120 px header, a row at offset 40 with size 80 ends
                // at 120, so the result is Up.
                item != null && item.offset + item.size <= header -> QuickReturnDirection.Up
                else -> null
            }
        }
    }
}

/**
 * Scrolls the step list to the view model's pending scroll request, below the sheet's header
 * ([headerPadding], in pixels), and then hands it back ([consume]): the top, or a stop's step
 * (animated when asked). A step that has no row is not scrolled to.
 */
@Composable
fun ScrollPositionEffect(
    state: EditRouteState,
    listState: LazyListState,
    headerPadding: () -> Float,
    consume: () -> Unit,
    scrollingOffsetMaintainer: ScrollingOffsetMaintainer,
    recorder: StepIndexRecorder,
) {
    val request = state.scrollRequest
    LaunchedEffect(request, scrollingOffsetMaintainer) {
        if (request == null) return@LaunchedEffect
        // ToTop goes to index 0. ToStop looks up the step's index, which is null when the row has
        // not been recorded.
        val index = when (request) {
            is ScrollRequest.ToTop -> 0
            is ScrollRequest.ToStop -> recorder.indices.value[request.key.stepKey(state)]
        }
        if (index != null) {
            // The negative offset places the item just below the header rather than beneath it.
            // For example, 96.7 px truncates to 96.
            val offset = -headerPadding().toInt()
            if (request is ScrollRequest.ToStop && request.animated) {
                listState.animateScrollToItem(index, offset)
            } else {
                listState.scrollToItem(index, offset)
            }
        }
        // Consumed whether or not a scroll happened, so an unmatched request is still cleared. The
        // effect restarts for each new request object.
        consume()
    }
}

/** The step list's key of the stop list's [StopListKey]: the start and end rows by their stop while they hold one. */
private fun StopListKey.stepKey(state: EditRouteState): RouteStepListKey = when (this) {
    is StopListKey.Id -> RouteStepListKey.StopKeyId(id)
    StopListKey.Start -> state.stops.start?.let { RouteStepListKey.StopKeyId(it.id) } ?: RouteStepListKey.Start
    StopListKey.End -> state.stops.end?.let { RouteStepListKey.StopKeyId(it.id) } ?: RouteStepListKey.End
}

/**
 * A step folded open or shut changes the rows' heights under the header: the largest top padding
 * kept so far is measured afresh.
 */
fun SheetHeaderContentPaddingState.handleStepToggled(@Suppress("UNUSED_PARAMETER") key: RouteStepListKey) {
    // Clearing the stored maximum makes the next measurement set it again. The key is not used.
    maxTopPadding.value = null
}
