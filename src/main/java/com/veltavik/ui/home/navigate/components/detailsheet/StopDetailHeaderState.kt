package com.veltavik.ui.home.navigate.components.detailsheet

import androidx.compose.animation.core.animate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.roundToInt

/**
 * Holds how far the header within the bottom sheet is collapsed, together with a
 * [NestedScrollConnection] that collapses it as the content scrolls and only expands it
 * again once the content is scrolled to the top.
 */
class StopDetailHeaderState(height: Float) {

  /**
   * Negative because scrolling content up yields negative y deltas; the offset runs from 0
   * (expanded) down to this value (collapsed).
   */
  val maxOffset = -height
  private var offset by mutableStateOf(0f)
  /**
   * Both values are non-positive, so the ratio is 0 when expanded and 1 when collapsed; e.g.
   * offset -30 with height 120 gives 0.25.
   */
  val progress by derivedStateOf {
    (offset.roundToInt() / maxOffset).coerceIn(0f, 1f)
  }

  // Creates the [NestedScrollConnection] used in the bottom sheet to collapse the header when the user
  // scrolls down on the bottom sheet's contents
  val nestedScrollConnection = object : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
      return if (available.y < 0) {
        // Remaining room to collapse, never positive; consuming more than this would push the
        // offset past maxOffset.
        val newOffset = maxOffset - offset
        // Takes whichever delta is smaller in magnitude, so the header absorbs the scroll until it
        // is fully collapsed and passes the rest on.
        val consumed = if (available.y < newOffset) newOffset else available.y
        offset += consumed
        Offset(0f, consumed)
      } else {
        Offset.Zero
      }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
      return if (available.y > 0) {
        // Remaining room to expand; runs after the child has scrolled, so the header only grows
        // with leftover downward scroll once the content is at the top.
        val newOffset = -offset
        val consumed = if (available.y > newOffset) newOffset else available.y
        offset += consumed
        Offset(0f, consumed)
      } else {
        Offset.Zero
      }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
      // without fling velocity a partly collapsed header finishes collapsing
      return if (available.y == 0f && progress > 0f) {
        // Settles a partly collapsed header fully closed rather than leaving it stuck midway.
        animate(offset, maxOffset) { updatedOffset, _ ->
          offset = updatedOffset
        }
        available
      } else if (available.y > 0f && progress == 0f) {
        // flinging down while the header is fully expanded: nothing to consume
        Velocity.Zero
      } else {
        // Animates toward whichever end the fling points at, starting from the fling's velocity.
        animate(
          initialValue = offset,
          targetValue = if (available.y < 0) maxOffset else 0f,
          initialVelocity = available.y,
        ) { updatedOffset, _ ->
          offset = updatedOffset
        }
        available
      }
    }
  }
}

/** The header's state, collapsing over 80dp, as the stop detail sheet remembers it. */
@Composable
fun rememberStopDetailHeaderState(): StopDetailHeaderState {
  val height = with(LocalDensity.current) { 80.dp.toPx() }
  return remember(height) { StopDetailHeaderState(height) }
}
