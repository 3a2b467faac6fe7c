/*
 * Stacks a top pane, a drag handle and a bottom pane vertically, and treats the handle's
 * AnchoredDraggableState offset as the top pane's height in pixels. On every measure,
 * VerticalSplitPaneLayout rebuilds the three anchors from the container height, reads the offset,
 * sizes both panes around a fixed gap and then centers the handle composable over that gap.
 * SplitPaneDragHandleArea feeds vertical drags back into the same state and animates its pill
 * while pressed or dragged. rememberSplitPaneState builds a saveable state with thresholds and
 * animation specs that starts at BottomCollapsed. The two mappings pair each pane position with a
 * sheet position, one of them with the two ends reversed.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.veltavik.components.sheet

import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.AppTheme

/**
 * Pairs each of the three pane positions with a sheet position; BottomCollapsed, where the top
 * pane takes nearly the full height, pairs with Expanded.
 */
val sheetPositionsByPane = PositionMapping(
    SplitPanePosition.TopCollapsed to DraggableSheetPosition.Collapsed,
    SplitPanePosition.SplitEven to DraggableSheetPosition.Default,
    SplitPanePosition.BottomCollapsed to DraggableSheetPosition.Expanded,
)

/**
 * Same three pairs with the two ends swapped: TopCollapsed pairs with Expanded, BottomCollapsed
 * with Collapsed, and SplitEven stays Default.
 */
val reversedSheetPositions = PositionMapping<SplitPanePosition, DraggableSheetPosition>(
    SplitPanePosition.TopCollapsed to DraggableSheetPosition.Expanded,
    SplitPanePosition.SplitEven to DraggableSheetPosition.Default,
    SplitPanePosition.BottomCollapsed to DraggableSheetPosition.Collapsed,
)

/**
 * A 40dp-tall, full-width touch target that drives handleState with vertical drags; only the small
 * pill inside it is visible. state is used only as the pointerInput key, so passing a new state
 * restarts press tracking.
 */
@Composable
private fun SplitPaneDragHandleArea(
    state: SplitPaneDragState,
    handleState: AnchoredDraggableState<SplitPanePosition>,
    modifier: Modifier = Modifier
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true only while anchoredDraggable reports a drag through this shared
    // interactionSource, which is why the same source is passed to it below.
    val dragging by interactionSource.collectIsDraggedAsState()
    // Set by the pointerInput block, so a touch that has not yet moved far enough to count as a
    // drag still highlights the handle.
    var pressed by remember { mutableStateOf(false) }

    // One transition keyed on pressed || dragging drives both color and width, so they animate
    // together.
    val transition = updateTransition(
        pressed || dragging,
        label = "Drag handle transition",
    )
    val color by transition.animateColor(
        transitionSpec = { spring() },
        label = "Drag handle color"
    ) { isDragging ->
        if (isDragging) {
            Color.White
        } else {
            AppTheme.colors.dragHandle
        }
    }
    val width by transition.animateDp(
        label = "Drag handle width"
    ) { isDragging ->
        if (isDragging) {
            // The pill narrows from 48dp to 36dp while held.
            36.dp
        } else {
            48.dp
        }
    }

    Box(
        modifier = modifier.fillMaxWidth()
            .requiredHeight(40.dp)
            .anchoredDraggable(
                state = handleState,
                orientation = Orientation.Vertical,
                interactionSource = interactionSource,
            ).pointerInput(state) {
                // Marks the handle as pressed from the first touch until that pointer is released
                awaitEachGesture {
                    fun PointerEvent.isStillPressed(pointerId: PointerId) =
                        changes.any { it.id == pointerId && it.pressed }

                    try {
                        // requireUnconsumed = false lets this block see the down even if
                        // anchoredDraggable has already consumed it.
                        val down = awaitFirstDown(requireUnconsumed = false)
                        pressed = true
                        // Loops until an event no longer reports the first pointer as pressed;
                        // other fingers touching or lifting do not end the press.
                        do {
                            val event = awaitPointerEvent()
                        } while (event.isStillPressed(down.id))
                    } finally {
                        // Also runs when the gesture coroutine is cancelled, for example when the
                        // key changes or the handle leaves composition, so the pill cannot stay
                        // highlighted.
                        pressed = false
                    }
                }
            },
    ) {
        Box(
            modifier = Modifier
                .size(width = width, height = 3.dp)
                .align(Alignment.Center)
                .background(color, shape = AppTheme.shapes.pill),
        )
    }
}

/**
 * Children are found by order: top, handle, bottom. handleHeight is the gap left between the
 * panes, separate from the 40dp touch area drawn over it.
 */
@Composable
internal fun VerticalSplitPaneLayout(
    state: SplitPaneDragState,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    handleHeight: Dp = 8.dp,
) {
    val transition = state.transition
    val draggableState = state.draggableState

    Layout(
        content = {
            topContent()
            SplitPaneDragHandleArea(
                state = state,
                handleState = draggableState,
            )
            bottomContent()
        },
        modifier = modifier,
    ) { measurables, constraints ->
        val handleHeightPx = handleHeight.toPx()
        // Uses maxHeight as the container height, so the layout always takes all the height it is
        // offered.
        val containerHeightPx = constraints.maxHeight
        // For example, with a 1000px container and a 16px gap (8dp at density 2), snapPoint = 500
        // - 8 = 492, which puts the gap's center at the container's middle when the state is
        // SplitEven.
        val snapPoint = (containerHeightPx / 2f) - (handleHeightPx / 2f)

        // Anchors are rebuilt on every measure so they follow container size changes. They must be
        // set before requireOffset below, which throws while the offset is still unset.
        draggableState.updateAnchors(
            DraggableAnchors {
                SplitPanePosition.TopCollapsed at 0f
                SplitPanePosition.SplitEven at snapPoint
                SplitPanePosition.BottomCollapsed at containerHeightPx.toFloat()
            }
        )

        // First measurable is the top, then the handle, then the bottom
        val topMeasurable = measurables[0]
        // Index-based, so topContent must emit exactly one layout node. Index 2 is absent when
        // bottomContent emits nothing.
        val handleMeasurable = measurables[1]
        val bottomMeasurable = measurables.getOrNull(2)

        // The offset is truncated to whole pixels.
        val dragValue = draggableState.requireOffset().toInt()

        // Without bottom content the top fills the whole height and the handle is not shown
        if (bottomMeasurable == null) {
            // The handle is neither measured nor placed in this case, so it cannot be dragged.
            val placeable = topMeasurable.measure(
                constraints = constraints.copy(
                    minHeight = containerHeightPx,
                )
            )
            return@Layout layout(constraints.maxWidth, containerHeightPx) {
                placeable.placeRelative(0, 0)
            }
        }

        // Takes the standard path when the offset is at or above the split point and the
        // transition is idle. Otherwise the bottom pane is measured first.
        val requireStandardLayout = !(dragValue > snapPoint) &&
            !transition.isRunning

        val topPlaceable: Placeable
        val bottomPlaceable: Placeable

        if (requireStandardLayout) {
            // The top pane gets exactly dragValue, with any negative overshoot clamped to 0.
            topPlaceable = topMeasurable.measure(
                constraints = constraints.copy(
                    minHeight = dragValue
                        .coerceAtLeast(0),
                    maxHeight = dragValue.coerceAtLeast(0),
                )
            )

            // The bottom pane fills whatever height the top pane and the gap leave over, clamped
            // to 0.
            val bottomHeight = containerHeightPx - handleHeightPx.toInt() - topPlaceable.height
            // Example: with a 1000px container, a 16px gap and dragValue 300, the top gets 300 and
            // the bottom gets 684, together filling 1000.
            bottomPlaceable = bottomMeasurable.measure(
                constraints = constraints.copy(
                    minHeight = bottomHeight.coerceAtLeast(0),
                    maxHeight = bottomHeight.coerceAtLeast(0),
                )
            )
        } else {
            // Example: dragValue 700 gives maxBottomHeight = 1000 - 716 = 284, and the top gets
            // 1000 - 284 - 16 = 700. At BottomCollapsed, dragValue 1000 gives -16, clamped to 0,
            // so the top gets 984 and the gap sits at the bottom edge.
            val requiredTopHeight = dragValue + handleHeightPx.toInt()
            val maxBottomHeight = containerHeightPx - requiredTopHeight

            // Measure bottom first; the top gets the height that is left
            bottomPlaceable = bottomMeasurable.measure(
                constraints = constraints.copy(
                    minHeight = maxBottomHeight.coerceAtLeast(0),
                    maxHeight = maxBottomHeight.coerceAtLeast(0),
                ),
            )
            // The top pane takes the height left after the bottom pane's height and the gap.
            val actualMaxTopHeight = containerHeightPx - bottomPlaceable.height - handleHeightPx.toInt()
            topPlaceable = topMeasurable.measure(
                constraints = constraints.copy(
                    minHeight = actualMaxTopHeight.coerceAtLeast(0),
                    maxHeight = actualMaxTopHeight.coerceAtLeast(0),
                ),
            )
        }
        // Measured with the incoming constraints; the handle's own requiredHeight fixes its height
        // at 40dp.
        val handlePlaceable = handleMeasurable.measure(constraints)

        layout(constraints.maxWidth, containerHeightPx) {
            // Place top at y=0
            topPlaceable.placeRelative(0, 0)

            // Bottom content is anchored to the bottom
            val bottomY = containerHeightPx - bottomPlaceable.height
            // Anchoring the bottom pane to the container's bottom edge leaves the gap between the
            // two panes.
            bottomPlaceable.placeRelative(0, bottomY)

            // Centers the handle on the gap: with a 16px gap, a 300px top pane and an 80px handle,
            // handleY = 8 + 300 - 40 = 268, so the handle's center sits at 308.
            val handleY = (handleHeightPx / 2 + topPlaceable.height - handlePlaceable.height / 2).toInt()

            // zIndex 100 draws the handle above both panes, which it overlaps because it is taller
            // than the gap.
            handlePlaceable.placeRelative(0, handleY, zIndex = 100f)
        }
    }
}

/**
 * A drag settles on the next anchor once it passes half the distance to that anchor, or when flung
 * faster than 70dp per second converted to pixels.
 */
@Composable
fun rememberSplitPaneState(): AnchoredDraggableState<SplitPanePosition> {
    val density = LocalDensity.current
    val positionalThreshold = { distance: Float -> distance * 0.5f }
    // Remembered per density, so the pixel value is recomputed when density changes.
    val velocityThreshold = remember(density) { { with(density) { 70.dp.toPx() } } }
    val animationSpec = spring<Float>()
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // The Saver restores the current anchor after recreation and is given the same thresholds and
    // specs as a freshly built state.
    return rememberSaveable(
        saver = AnchoredDraggableState.Saver(
            snapAnimationSpec = animationSpec,
            decayAnimationSpec = decayAnimationSpec,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold
        )
    ) {
        // BottomCollapsed's anchor is the container height, so the top pane starts out filling the
        // height minus the gap.
        AnchoredDraggableState(
            initialValue = SplitPanePosition.BottomCollapsed,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            snapAnimationSpec = animationSpec,
            decayAnimationSpec = decayAnimationSpec
        )
    }
}
