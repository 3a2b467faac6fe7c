/*
 * Scrolls the stop list to StopListState.scrollTarget and supplies the row and offset helpers
 * shared with the quick-return logic. ScrollToPositionEffect reruns whenever the target changes
 * and turns the model key into a list row with findTargetIndex. It then either pins the row near
 * the top, using an offset bounded by computeScrollOffset and the maintainer's offset, or places
 * it just below the covered area and reports completion. findTargetIndex needs at least one
 * visible item whose key appears in the models, because it counts from that item.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.stoplist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.ui.home.navigate.StopListKey
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import navigatemodels.StopListModel
import navigatemodels.StopListState

@Composable
fun ScrollToPositionEffect(
    state: StopListState,
    scrollState: LazyListState,
    coveredArea: () -> PaddingValues,
    onScrollCompleted: () -> Unit,
    scrollMaintainer: ScrollingOffsetMaintainer,
) {
    // Keeps the latest coveredArea callback, so the running effect reads current padding without
    // restarting.
    val updatedCoveredArea by rememberUpdatedState(coveredArea)
    val density = LocalDensity.current
    // Stays false until the first scroll that is not atTop finishes, and it controls both the
    // initial delay and jump versus animation.
    val initialScrollCompleted = remember { mutableStateOf(false) }

    LaunchedEffect(state.scrollTarget) {
        val scrollTarget = state.scrollTarget ?: return@LaunchedEffect
        // Ensure the scroll target is present in the models
        if (state.models.indexOfFirst { it.key == scrollTarget.key } < 0) return@LaunchedEffect
        val alreadyScrolled = initialScrollCompleted.value
        // Wait briefly before the first scroll
        if (!alreadyScrolled) {
            delay(100)
        }
        val targetRow = findTargetIndex(scrollState, state.models, scrollTarget.key)
            ?: return@LaunchedEffect

        if (targetRow < 0) return@LaunchedEffect
        if (scrollTarget.atTop) {
            val visibleItems = scrollState.layoutInfo.visibleItemsInfo
            // Uses the target row's measured size, or else the mean of the visible sizes; for
            // example, sizes 100, 120 and 110 give 110.
            val averageItemSize = if (visibleItems.isNotEmpty()) {
                (visibleItems.firstOrNull { it.index == targetRow }?.size
                    ?: (visibleItems.sumOf { it.size }
                        .toFloat() / visibleItems.size).roundToInt())
            } else {
                0
            }
            val maxOffset =
                computeScrollOffset(density, 0.dp, updatedCoveredArea(), scrollState)
            // With a viewportEndOffset of 800 and an item size of 110 this gives -690, which
            // places the row's bottom at the viewport end.
            val estimatedOffset = -scrollState.layoutInfo.viewportEndOffset + averageItemSize
            val maintainedOffset = -scrollMaintainer.offset.value
            // The result is the larger of the estimated and maintained offsets, capped at
            // maxOffset; for example, -690, -300 and -150 give -300.
            val targetOffset = if (maintainedOffset < estimatedOffset) {
                estimatedOffset
            } else {
                maintainedOffset
            }
            val finalOffset = if (targetOffset > maxOffset) {
                maxOffset
            } else {
                targetOffset
            }
            // Set the state with what we want the top offset to be
            scrollState.scrollToItem(
                index = targetRow,
                scrollOffset = finalOffset,
            )
        } else {
            val offset = computeScrollOffset(density, (-24).dp, updatedCoveredArea(), scrollState)
            // The first placement jumps, and later ones animate.
            if (alreadyScrolled) {
                scrollState.animateScrollToItem(targetRow, offset)
            } else {
                scrollState.scrollToItem(targetRow, offset)
            }
            // Only this branch reports completion; atTop scrolls never call onScrollCompleted or
            // set initialScrollCompleted.
            onScrollCompleted()
            initialScrollCompleted.value = true
        }
    }
}

fun computeScrollOffset(
    density: Density,
    offset: Dp,
    values: PaddingValues,
    state: LazyListState,
): Int {
    // At density 2, an offset of -24dp is -48px and a top padding of 100dp is 200px, which gives
    // -248 before beforeContentPadding is added.
    val topPadding = with(density) {
        (offset.roundToPx() - values.calculateTopPadding().roundToPx())
    }
    return state.layoutInfo.beforeContentPadding + topPadding
}

fun findTargetIndex(
    listState: LazyListState,
    models: List<StopListModel>,
    key: StopListKey,
): Int? {
    // First visible item that belongs to the models, used as the reference point
    val firstItem = listState.layoutInfo.visibleItemsInfo
        .firstOrNull { modelsIndexOf(models, it.key) != null } ?: return null
    val firstModelIndex = modelsIndexOf(models, firstItem.key) ?: return null
    // Shifts the anchor row by the distance between models; for example, an anchor at row 3
    // holding model 1 and a target at model 5 give row 7, treating later models as consecutive
    // rows.
    val targetRow = firstItem.index + (models.indexOfFirst { it.key == key } - firstModelIndex)
    if (targetRow < 0) {
        return null
    }
    return targetRow
}

/**
 * Returns null instead of -1 when no model has the key; the key is Any? so lazy item keys can be
 * passed directly.
 */
fun modelsIndexOf(models: List<StopListModel>, key: Any?): Int? =
    models.indexOfFirst { it.key == key }.takeUnless { it < 0 }
