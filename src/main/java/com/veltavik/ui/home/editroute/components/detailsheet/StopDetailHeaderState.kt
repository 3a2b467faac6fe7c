/*
 * Tracks a collapsing header through nested scrolling. `offset` runs from 0, fully expanded, down
 * to `maxOffset`, the negated sheet height, where the header is fully collapsed. Upward drags are
 * taken by the header before the child scrolls, while downward drags reach the header only after
 * the child has used what it can. After a fling the offset animates to one end. `progress` turns
 * the offset into a 0..1 fraction for the header to draw with.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.animation.core.animate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.dpToPx
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

internal class StopDetailHeaderState(
  initialSheetHeight: Float
) {
  /**
   * Negative because collapsing moves the offset upward; with a 200 px sheet this is -200.
   */
  private val maxOffset = -initialSheetHeight
  private val offsetState = mutableStateOf(0.0f)
  private var offset by offsetState

  /**
   * The offset is rounded to a whole pixel before dividing. For example, an offset of -50.4 rounds
   * to -50, and -50 / -200 gives 0.25; the clamp keeps the result inside 0..1.
   */
  private val progressState = derivedStateOf {
    (offset.roundToInt() / maxOffset).coerceIn(0.0f, 1.0f)
  }
  val progress by progressState

  /** The same fraction as a state, as the route-step header reads it. */
  val expansion: State<Float> get() = progressState

  val nestedScrollConnection = object : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
      if (available.y < 0.0f) {
        // The header takes only what is left before it fully collapses. With offset -180 and
        // available -30, the limit is -200 - (-180) = -20, max(-30, -20) gives -20, and the offset
        // stops at -200.
        val consumed = max(available.y, maxOffset - offset)
        offset += consumed
        return Offset(0.0f, consumed)
      } else {
        return Offset.Zero
      }
    }

    override fun onPostScroll(
      consumed: Offset,
      available: Offset,
      source: NestedScrollSource
    ): Offset {
      if (available.y > 0.0f) {
        // The header re-expands only by what the child left over, capped at the distance back to
        // 0. With offset -30 and 50 px available, it takes 30.
        val dragging = min(available.y, -offset)
        offset += dragging
        return Offset(0.0f, dragging)
      } else {
        return Offset.Zero
      }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
      // If no velocity is left and the header is partly or fully collapsed, it animates to fully
      // collapsed.
      if (available.y == 0.0f && progress > 0.0f) {
        animate(
          initialValue = offset,
          targetValue = maxOffset
        ) { value, _ ->
          offset = value
        }
      } else if (available.y > 0.0f && progress == 0.0f) {
        // Header is fully expanded and the fling goes down: report nothing as consumed
        return Velocity.Zero
      } else {
        // Otherwise the header settles toward the fling's direction, collapsing for upward
        // velocity and expanding otherwise, and the animation starts from the leftover velocity.
        animate(
          initialValue = offset,
          targetValue = if (available.y < 0.0f) maxOffset else 0.0f,
          initialVelocity = available.y
        ) { value, _ ->
          offset = value
        }
      }

      // After animating, all leftover velocity is reported as consumed.
      return available
    }
  }
}

/** The route-step detail header's state: the same collapsing header. */
internal typealias RouteStepDetailHeaderState = StopDetailHeaderState

/** The header's state, collapsing over the drag handle's padding, as the route-step header's does. */
@Composable
internal fun rememberStopDetailHeaderState(): StopDetailHeaderState {
  // The collapse distance is 80 dp in pixels; keying `remember` on it creates a new state when the
  // pixel value changes.
  val maxDragHandlePaddingPixels = 80.dp.dpToPx()
  return remember(maxDragHandlePaddingPixels) {
    StopDetailHeaderState(maxDragHandlePaddingPixels)
  }
}
