// Stand-in for me.saket.swipe:swipe (not served): a box whose content can be swiped sideways to
// reveal an action; released past the threshold, the action runs and the content springs back.
package me.saket.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/** What a swipe reveals: its icon on its background, and what it does. */
class SwipeAction(
  val action: () -> Unit,
  val icon: @Composable () -> Unit,
  val background: Color,
)

@Composable
fun SwipeableActionsBox(
  modifier: Modifier = Modifier,
  startActions: List<SwipeAction> = emptyList(),
  endActions: List<SwipeAction> = emptyList(),
  swipeThreshold: Dp = 40.dp,
  backgroundUntilSwipeThreshold: Color = Color.DarkGray,
  content: @Composable () -> Unit,
) {
  val offset = remember { Animatable(0f) }
  val scope = rememberCoroutineScope()
  val thresholdPx = with(LocalDensity.current) { swipeThreshold.toPx() }
  // Swiping right shows the start actions, swiping left the end actions.
  val visible = when {
    // Only the first action of each side is ever shown or run in this stub, whereas the library,
    // given several actions on one side, picks one by their weights and by how far the content has
    // been swiped.
    offset.value > 0f -> startActions.firstOrNull()
    offset.value < 0f -> endActions.firstOrNull()
    else -> null
  }
  val pastThreshold = abs(offset.value) >= thresholdPx
  Box(
    modifier = modifier.draggable(
      orientation = Orientation.Horizontal,
      state = rememberDraggableState { delta ->
        val next = offset.value + delta
        val allowed = (next > 0f && startActions.isNotEmpty()) || (next < 0f && endActions.isNotEmpty())
        scope.launch { offset.snapTo(if (allowed) next else 0f) }
      },
      onDragStopped = {
        val action = when {
          offset.value >= thresholdPx -> startActions.firstOrNull()
          offset.value <= -thresholdPx -> endActions.firstOrNull()
          else -> null
        }
        action?.action?.invoke()
        offset.animateTo(0f)
      },
    ),
  ) {
    if (visible != null) {
      Box(
        modifier = Modifier
          .matchParentSize()
          .background(if (pastThreshold) visible.background else backgroundUntilSwipeThreshold),
        contentAlignment = if (offset.value > 0f) Alignment.CenterStart else Alignment.CenterEnd,
      ) { visible.icon() }
    }
    Box(modifier = Modifier.offset { IntOffset(offset.value.roundToInt(), 0) }) { content() }
  }
}
