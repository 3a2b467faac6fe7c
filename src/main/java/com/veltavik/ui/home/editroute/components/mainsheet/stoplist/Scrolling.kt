/*
 * ScrollToPositionEffect scrolls the stop list whenever state.automaticScrollPosition changes,
 * then reports completion. A HighPriorityScroll goes to the top of the list. A ScrollToStop maps
 * the key to an index through recorder and scrolls to that index using pixel offsets built from
 * the covered area. The first run waits 100ms and jumps without animation. Later runs pass
 * animated as true to animateOrScrollToItem.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.stoplist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.ui.home.editroute.StopListKey
import app.compose.KeyIndexHolder
import app.editroute.ScrollToPositionRequest
import app.editroute.StopListUiModel
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import app.ui.status.ListScrollState

@Composable
fun ScrollToPositionEffect(
    state: StopListUiModel,
    scrollState: LazyListState,
    coveredArea: () -> PaddingValues,
    onScrollCompleted: () -> Unit,
    scrollMaintainer: ListScrollState,
    recorder: KeyIndexHolder
) {
    // The effect is keyed only on automaticScrollPosition, so it reads the newest coveredArea
    // lambda through this state without restarting.
    val updatedCoveredArea = rememberUpdatedState(coveredArea)
    val density = LocalDensity.current
    // Survives recomposition and becomes true after the first run that completes.
    val hasScrolled = remember { mutableStateOf(false) }
    LaunchedEffect(state.automaticScrollPosition) {
        // A null request ends the run early, without calling onScrollCompleted or setting
        // hasScrolled.
        val pos = state.automaticScrollPosition ?: return@LaunchedEffect
        val animate = hasScrolled.value
        // The first scroll is not animated and waits briefly
        if (!animate) delay(100)
        when (pos) {
            is ScrollToPositionRequest.HighPriorityScroll -> {
                animateOrScrollToItem(
                    scrollState = scrollState,
                    index = 0,
                    scrollOffset = 0,
                    animated = animate
                )
            }

            is ScrollToPositionRequest.ScrollToStop -> {
                val key = pos.key
                val index = recorder.keyIndices[key]
                // An unknown key does not scroll, but onScrollCompleted is still called below.
                if (index != null) {
                    if (pos.animated) {
                        val visibleItems = scrollState.layoutInfo.visibleItemsInfo
                        // Uses the target's own size if it is visible, otherwise the average
                        // visible size (for example, sizes 100, 120 and 110 give 110). Gives null
                        // when no items are visible.
                        val itemSize = if (visibleItems.isNotEmpty()) {
                            visibleItems.find { it.index == index }?.size ?: run {
                                val sumVisibleItemsSize = visibleItems.sumOf { it.size }
                                (sumVisibleItemsSize.toFloat() / visibleItems.size).roundToInt()
                            }
                        } else {
                            null
                        }
                        val maxBackward = density.computeScrollOffset(0.dp, updatedCoveredArea.value(), scrollState)
                        val indexOffset = scrollMaintainer.indexState.value
                        // With viewportEndOffset 1000 and itemSize 110, this gives -890.
                        val scrollForward = -scrollState.layoutInfo.viewportEndOffset + (itemSize ?: 0)
                        val scrollBackward = -indexOffset
                        // Takes the larger of the two candidates. With indexOffset 300, -300 beats
                        // -890.
                        val offset =
                            if (scrollBackward >= scrollForward) scrollBackward else scrollForward

                        // Clamps the offset so it never exceeds maxBackward, which is
                        // beforeContentPadding minus the covered top padding.
                        scrollState.scrollToItem(
                            index = index,
                            scrollOffset = if (offset > maxBackward) maxBackward else offset
                        )
                    } else {
                        animateOrScrollToItem(
                            scrollState = scrollState,
                            index = index,
                            scrollOffset = density.computeScrollOffset(
                                -24.dp,
                                updatedCoveredArea.value(),
                                scrollState
                            ),
                            animated = animate
                        )
                    }
                }
            }

            else -> Unit
        }
        // Runs for every non-null request that is not cancelled by a newer one, including
        // unmatched request types.
        onScrollCompleted()
        hasScrolled.value = true
    }
}


/**
 * Returns margin minus the covered top padding plus beforeContentPadding, in pixels. At density 2,
 * with a margin of -24dp, a covered top of 100dp and padding of 150px, this gives -48 - 200 + 150
 * = -98.
 */
fun Density.computeScrollOffset(
    margin: Dp,
    area: PaddingValues,
    scrollState: LazyListState
): Int {
    val currentItemOffset =
        margin.roundToPx() - area.calculateTopPadding().roundToPx()
    return currentItemOffset + scrollState.layoutInfo.beforeContentPadding
}

suspend fun animateOrScrollToItem(
    scrollState: LazyListState,
    index: Int,
    scrollOffset: Int,
    animated: Boolean,
) {
    // The animated flag only selects between animateScrollToItem and the instant scrollToItem.
    if (animated) scrollState.animateScrollToItem(index, scrollOffset)
    else           scrollState.scrollToItem(index, scrollOffset)
}
