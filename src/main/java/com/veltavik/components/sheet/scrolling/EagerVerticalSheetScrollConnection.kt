/*
 * Splits vertical nested scrolling between a sheet's SwipeableState and the content inside it.
 * Upward touch drags go to the sheet before the content. Drag left over after the content scrolls
 * also goes to the sheet, unless the content has already moved more than one pixel in this
 * gesture. scrollConsumer records that choice and is cleared after each post-fling, so fling
 * velocity goes to whichever side scrolled.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.veltavik.components.sheet.scrolling

import androidx.compose.material.SwipeableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import com.veltavik.components.sheet.DraggableSheetPosition
import kotlin.math.abs
import app.sheet.scroll.SheetPositionConnection

class EagerVerticalSheetScrollConnection(
  private val swipeState: SwipeableState<DraggableSheetPosition>,
) : SheetPositionConnection() {

  @Suppress("MemberVisibilityCanBePrivate")
  enum class ScrollConsumer { Sheet, World }

  private var scrollConsumer: ScrollConsumer? = null
  private val scrollThreshold = 1f

  override suspend fun onPreFling(available: Velocity): Velocity {
    val maxPosition = positions.keys.max()
    return when {
      // An upward fling while the sheet offset is past the largest key in positions is given
      // entirely to the sheet.
      available.y < 0 && swipeState.offset.value > maxPosition -> {
        swipeState.performFling(available.y)
        available
      }
      else -> Velocity.Zero
    }
  }

  override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
    if (this.scrollConsumer == ScrollConsumer.World) {
      this.scrollConsumer = null
      Velocity.Zero
    } else {
      swipeState.performFling(available.y)
      this.scrollConsumer = null
      available
    }

  override fun onPreScroll(
    available: Offset,
    source: NestedScrollSource,
  ): Offset =
    when {
      // The sheet returns how far it moved. For example, -40 available may come back as -25 at its
      // bound, leaving -15 for the content.
      available.y < 0 && source == NestedScrollSource.Drag ->
        Offset(x = 0f, y = swipeState.performDrag(available.y))
      else -> Offset.Zero
    }

  override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
    // Once set, World stays in place until the fling ends, so later leftover drag never moves the
    // sheet.
    if (abs(consumed.y) > scrollThreshold && source == NestedScrollSource.Drag) {
      this.scrollConsumer = ScrollConsumer.World
    }
    return when {
      source == NestedScrollSource.Drag && this.scrollConsumer != ScrollConsumer.World -> {
        val consumedByDrag = Offset(x = 0f, y = swipeState.performDrag(available.y))
        if (abs(consumedByDrag.y) > scrollThreshold)
          scrollConsumer = ScrollConsumer.Sheet
        consumedByDrag
      }
      else -> Offset.Zero
    }
  }

}
