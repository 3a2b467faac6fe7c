/*
 * Splits each vertical drag between a draggable sheet's SwipeableState and the nested scrollable
 * content, settling on one owner per gesture. Only drag-sourced deltas ever move the sheet.
 * scrollConsumer carries the owner through the pre-scroll, post-scroll and fling callbacks, and
 * onPostFling clears it so the next gesture starts undecided.
 */
package com.veltavik.components.sheet.scrolling

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import app.sheet.scroll.SheetPositionConnection
import com.veltavik.components.sheet.DraggableSheetPosition
import kotlin.math.abs

@OptIn(ExperimentalMaterialApi::class)
class RemainingVerticalSheetScrollConnection(
    private val swipeState: SwipeableState<DraggableSheetPosition>,
) : SheetPositionConnection() {

    /**
     * Sheet sends deltas to swipeState before the child sees them, while World leaves them with
     * the child until the gesture ends.
     */
    enum class ScrollConsumer { Sheet, World }

    /**
     * A delta of at most 1 pixel on either side decides nothing, so small jitter leaves
     * scrollConsumer as it is.
     */
    private val dragThreshold = 1f
    /**
     * Null means no owner has been chosen yet for the current gesture.
     */
    private var scrollConsumer: ScrollConsumer? = null

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset = if (scrollConsumer == ScrollConsumer.Sheet && source == NestedScrollSource.Drag) {
        // The child only gets whatever performDrag leaves unconsumed.
        val consumedY = swipeState.performDrag(available.y)
        Offset(0f, consumedY)
    } else {
        Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Once the child content has scrolled noticeably, it owns the rest of the gesture.
        if (abs(consumed.y) > dragThreshold &&
            source == NestedScrollSource.Drag
        ) {
            scrollConsumer = ScrollConsumer.World
        }

        // While undecided, leftover delta drags the sheet: if the child consumes 0 of a 12px pull
        // and the sheet takes all 12, that exceeds 1, so the sheet becomes the owner.
        return if (source == NestedScrollSource.Drag && scrollConsumer != ScrollConsumer.World) {
            val consumedY = swipeState.performDrag(available.y)
            val consumedByDrag = Offset(0f, consumedY)
            if (abs(consumedByDrag.y) > dragThreshold) {
                scrollConsumer = ScrollConsumer.Sheet
            }
            consumedByDrag
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Reporting the whole velocity as consumed keeps the child from flinging too.
        if (scrollConsumer != ScrollConsumer.Sheet) return Velocity.Zero

        swipeState.performFling(available.y)
        return available
    }

    override suspend fun onPostFling(
        consumed: Velocity,
        available: Velocity,
    ): Velocity = when (scrollConsumer) {
        ScrollConsumer.World -> {
            scrollConsumer = null
            Velocity.Zero
        }
        else -> {
            // Both Sheet and undecided gestures end here, so any leftover velocity settles the
            // sheet before ownership resets.
            swipeState.performFling(available.y)
            scrollConsumer = null
            available
        }
    }
}
