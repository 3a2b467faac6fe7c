/*
 * A Compose row that slides sideways. SwipeableActionsState keeps the offset in an Animatable,
 * each drag delta snaps that offset, and on release the row may fire an action before animating
 * back to zero. The box behind the content takes its action and alignment from the offset's sign.
 */
package com.veltavik.components.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.offset
import app.swipe.SwipeAction
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** The horizontal offset of a swipeable row; callers animate it too, as in a hint nudge. */
@Stable
class SwipeableActionsState {
    /**
     * Drags snap this value and hint nudges animate it. Zero means at rest, and a positive value
     * means slid right.
     */
    internal val offset = Animatable(0f)

    suspend fun animateOffset(target: Float, spec: AnimationSpec<Float>) {
        offset.animateTo(target, spec)
    }
}

/**
 * A row that slides sideways under the finger. Sliding right shows the first start action, sliding
 * left the first end action; letting go past 72dp runs that action, and the row slides back. A side
 * with no action does not slide.
 */
@Composable
fun SwipeableActionsBox(
    modifier: Modifier = Modifier,
    state: SwipeableActionsState,
    swipeActionsStart: List<SwipeAction>,
    swipeActionsEnd: List<SwipeAction>,
    onSwipedToAddStop: () -> Unit,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // 72dp converted to pixels for this screen. For example, it is 189px at density 2.625.
    val threshold = with(LocalDensity.current) { 72.dp.toPx() }
    // Read during composition, so every offset change recomposes the box and moves the content.
    val offset = state.offset.value
    val action = when {
        offset > 0f -> swipeActionsStart.firstOrNull()
        offset < 0f -> swipeActionsEnd.firstOrNull()
        else -> null
    }
    // Each delta is added to the current offset, but moving onto a side with no actions snaps to 0
    // instead. For example, from 10px a -30px delta gives -20px, which becomes 0 when
    // swipeActionsEnd is empty.
    val draggable = rememberDraggableState { delta ->
        val next = state.offset.value + delta
        // A side without actions stays closed.
        val allowed = (next > 0f && swipeActionsStart.isNotEmpty()) || (next < 0f && swipeActionsEnd.isNotEmpty())
        // snapTo suspends, so every delta launches it in the remembered scope.
        scope.launch { state.offset.snapTo(if (allowed) next else 0f) }
    }
    // On release, the offset's sign picks that side's first action, which runs only when the
    // distance is at least the threshold. For example, 200px passes a 189px threshold while 150px
    // does not. The row always animates back to 0.
    Box(
        modifier = modifier
            .clipToBounds()
            .draggable(
                state = draggable,
                orientation = Orientation.Horizontal,
                onDragStopped = {
                    val released = state.offset.value
                    val swiped = if (released > 0f) swipeActionsStart.firstOrNull() else swipeActionsEnd.firstOrNull()
                    if (swiped != null && kotlin.math.abs(released) >= threshold) swiped.onSwiped()
                    state.offset.animateTo(0f)
                },
            ),
    ) {
        // At offset 0, action is null, so nothing is drawn behind the content at rest.
        if (action != null) {
            // The action's background fills the whole row. Its icon sits on the revealed side:
            // start for a right slide, end for a left one.
            Box(
                modifier = Modifier.matchParentSize().background(action.background),
                contentAlignment = if (offset > 0f) Alignment.CenterStart else Alignment.CenterEnd,
            ) {
                action.icon()
            }
        }
        Box(modifier = Modifier.offset { IntOffset(offset.roundToInt(), 0) }) {
            content()
        }
    }
}
