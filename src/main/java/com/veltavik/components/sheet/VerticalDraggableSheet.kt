/*
 * Draws a bottom-aligned sheet that can be dragged vertically between three anchors and sizes its
 * content to follow the drag. The anchors are offsets from the top of the available height, built
 * from handleSpacing with fallbacks. They go both to the swipeable modifier and to
 * sheetPositionConnection, so drags and nested scrolling share them. The swipeable offset then
 * drives a custom layout that turns it into the content's allowed height range, while
 * onSizeChanged feeds the measured height back into state and into the collapsed-drag effect.
 */
package com.veltavik.components.sheet

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.takeOrElse
import app.sheet.scroll.SheetPositionConnection
import app.sheet.scroll.rememberRemainingVerticalSheetScrollConnection
import app.theme2.CircuitShapes
import app.ui.layout.HandleSpacing
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.LocalCircuitColors
import kotlin.math.max
import kotlin.math.min

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VerticalDraggableSheet(
    state: DraggableSheetState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = CircuitShapes.small,
    reverseDirection: Boolean = false,
    handleSpacing: HandleSpacing = HandleSpacing(),
    sheetPositionConnection: SheetPositionConnection =
        rememberRemainingVerticalSheetScrollConnection(state),
    sheetContent: @Composable () -> Unit
) {
    // Shared with swipeable below, so isDragged reflects that modifier's drags.
    val interactionSource = remember { MutableInteractionSource() }
    // Last measured content height in pixels, read by the drag effect; it stays 0 until the first
    // measure.
    val heightState = remember { mutableStateOf(0) }

    val isDragged by interactionSource.collectIsDraggedAsState()
    // A drag that starts while collapsed first moves the sheet up by its measured height.
    LaunchedEffect(isDragged) {
        if (isDragged && state.swipeableState.currentValue == DraggableSheetPosition.Collapsed) {
            state.swipeableState.performDrag(-heightState.value.toFloat())
        }
    }

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.BottomStart
    ) {
        val density = LocalDensity.current
        val constraintsMaxHeight = maxHeight
        // With no spacing set and an 800dp max height, the anchors land at 0, 400 and 800dp.
        val expanded = handleSpacing.horizontal.takeOrElse { 0.dp }
        // Each lower anchor is forced at least 1dp below the one above, so the map keys stay
        // distinct and ordered; a vertical spacing of 0dp becomes 1dp.
        val initial = handleSpacing.vertical.takeOrElse { constraintsMaxHeight * 0.5f }.coerceAtLeast(1.dp + expanded)
        val collapsed = handleSpacing.gap.takeOrElse { constraintsMaxHeight }.coerceAtLeast(1.dp + initial)
        val anchors = with(density) {
            mapOf(
                expanded.toPx() to DraggableSheetPosition.Expanded,
                initial.toPx() to DraggableSheetPosition.Default,
                collapsed.toPx() to DraggableSheetPosition.Collapsed
            )
        }

        // Reassigned on every composition so the connection always uses the anchors from the
        // current constraints.
        sheetPositionConnection.positions = anchors

        // With FractionalThreshold(0.5f), a release past the midpoint between neighbouring anchors
        // settles on the next one, as does a fling faster than 70dp per second.
        CircuitSurface(
            elevation = 32.dp,
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(sheetPositionConnection)
                .swipeable(
                    state = state.swipeableState,
                    anchors = anchors,
                    orientation = Orientation.Vertical,
                    enabled = enabled,
                    reverseDirection = reverseDirection,
                    interactionSource = interactionSource,
                    thresholds = { _, _ -> FractionalThreshold(0.5f) },
                    velocityThreshold = 70.dp
                ),
            color = LocalCircuitColors.current.surface.primary.background,
            shape = shape
        ) {
            // propagateMinConstraints hands the layout's minimum height to sheetContent, so the
            // content fills at least the dragged height.
            Box(
                modifier = Modifier
                    .onSizeChanged {
                        // Updates both the local copy used by the drag effect and the height
                        // exposed through state.
                        heightState.value = it.height
                        state.sheetHeight.value = it.height.toFloat()
                    }
                    // The content follows the drag offset but never gets shorter than the
                    // anchor it currently rests on (Expanded, otherwise Default).
                    .layout { measurable, constraints ->
                        val maxHeightIntPx = constraints.maxHeight

                        // The offset counts from the top, so this is the height left above the
                        // bottom edge; a 1000px max with offset 700 gives 300.
                        val currentHeight = maxHeightIntPx - state.swipeableState.offset.value

                        val currentHeightComposedHeight =
                            max(0f, min(maxHeightIntPx.toFloat(), currentHeight))

                        // Collapsed uses Default's anchor, so the ceiling while collapsed is
                        // Default's height. In the example, a Default anchor at 500 gives 500, and
                        // the content is measured between 300 and 500.
                        val currentDesiredHeight =
                            maxHeightIntPx - (anchors.entries.find {
                                it.value == when (state.currentPosition) {
                                    DraggableSheetPosition.Collapsed,
                                    DraggableSheetPosition.Default -> DraggableSheetPosition.Default

                                    DraggableSheetPosition.Expanded -> DraggableSheetPosition.Expanded
                                }
                            }?.key ?: Float.MAX_VALUE)

                        val desiredHeight = max(currentDesiredHeight, currentHeightComposedHeight)
                        // Caps the ceiling at the incoming max height so the content never exceeds
                        // the space given.
                        val heightComposedHeight = min(desiredHeight, maxHeightIntPx.toFloat())

                        val newConstraints = constraints.copy(
                            minHeight = currentHeightComposedHeight.toInt(),
                            maxHeight = heightComposedHeight.toInt()
                        )

                        val placeable = measurable.measure(newConstraints)

                        // Reports the content's own measured size and places it at the origin.
                        layout(placeable.width, placeable.height) {
                            placeable.placeRelative(0, 0)
                        }
                    },
                propagateMinConstraints = true
            ) {
                sheetContent()
            }
        }
    }
}
