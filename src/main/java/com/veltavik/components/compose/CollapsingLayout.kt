/*
 * Collapses content as the user scrolls, through a shared CollapsingState. The modifier lays the
 * content out at a fraction of its height, moves it up by the state's offset and clips the
 * overflow. The scroll connection keeps that offset between 0 and maxOffset. It takes upward drags
 * before the children scroll, and gives back downward scroll that the children leave over.
 */
package com.veltavik.components.compose

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.layout
import com.veltavik.kit.DebugConfig
import kotlin.math.roundToInt

fun Modifier.collapse(
  state: CollapsingState
): Modifier = clipToBounds().layout { measurable, constraints ->
  val placeable = measurable.measure(constraints)
  // For example, a 200 px child with fraction 0.25 gets 50 px of space, and clipToBounds hides the
  // rest.
  val collapsedHeight = ((placeable.height * state.collapseFraction)).roundToInt()
  layout(placeable.width, collapsedHeight) {
    placeable.placeRelative(0, -state.offset.y.roundToInt())
  }
}

@Composable
fun rememberCollapsingState(): CollapsingState = remember { CollapsingState() }

@Composable
fun rememberCollapsingScrollConnection(
  state: CollapsingState,
  enabled: Boolean = true,
): NestedScrollConnection = remember(enabled) {
  object : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
      return if (enabled && available.y < 0) {
        // Example: maxOffset 100, offset 80, drag -30 gives maxY 20. The state consumes 20 and the
        // offset reaches 100, so the remaining -10 passes to the children.
        val maxY = state.maxOffset - state.offset.y
        val consumedY = (-available.y).coerceAtMost(maxY)
        state.offset = Offset(0F, (state.offset.y + consumedY).coerceAtMost(state.maxOffset))
        Offset(0F, -consumedY)
      } else {
        Offset.Zero
      }
    }

    override fun onPostScroll(
      consumed: Offset,
      available: Offset,
      source: NestedScrollSource
    ): Offset {
      return if (enabled && available.y > 0) {
        // Example: offset 30, leftover 50 gives consumedY 30, and the offset returns to 0.
        val maxY = state.offset.y
        val consumedY = available.y.coerceAtMost(maxY)
        state.offset = Offset(0F, (state.offset.y - consumedY).coerceAtMost(state.maxOffset))
        if (DebugConfig.isLoggingEnabled()) {
          Log.e("Waymark", "CONSUME AMOUNT $available $maxY $consumedY{}")
        }
        return Offset(0F, consumedY)
      } else {
        super.onPostScroll(consumed, available, source)
      }
    }
  }
}
