/*
 * Wraps sheet content in a box at least 72dp tall. Bottom padding equals the incoming bottom inset
 * scaled by the sheet's progress, and the measured height passed outward is reduced by that same
 * amount. Both steps call the same remembered lambda, so they use one value.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.padding
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.utils.asPx
import kotlin.math.roundToInt

// Content of the portrait sheet: at least 72dp tall, padded at the bottom by the part of the
// navigation bar that the sheet currently covers, while reporting a height reduced by that part.
internal fun PortraitModeSheetContent(
    paddingValues: PaddingValues,
    sheetState: DraggableSheetState,
    content: @Composable () -> Unit
): @Composable () -> Unit = {
    val minHeight = 72.dp
    val density = LocalDensity.current
    val bottomPadding = paddingValues.calculateBottomPadding().asPx()
    val navBarFractionalHeight = remember(bottomPadding, sheetState) {
        { bottomPadding * sheetState.progress }
    }
    Box(
        modifier = Modifier
            .padding(
                remember(density, navBarFractionalHeight) {
                    { PaddingValues(bottom = with(density) { navBarFractionalHeight().toDp() }) }
                }
            )
            .layout(
                remember<MeasureScope.(Measurable, Constraints) -> MeasureResult>(navBarFractionalHeight) {
                    { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // The lambda is called here at measure time. Example: with a 300px
                        // placeable, a 48px inset and progress 0.5, the reported height is 300 -
                        // 24 = 276px. coerceAtLeast(0) stops an inset larger than the content from
                        // giving a negative height.
                        val height = (placeable.height - navBarFractionalHeight().roundToInt()).coerceAtLeast(0)
                        layout(placeable.width, height) {
                            // Placed at the top-left with its full size, so the trimmed part is
                            // the bottom of the content, which draws past the reported bounds.
                            placeable.place(0, 0)
                        }
                    }
                }
            )
            .heightIn(min = minHeight),
        propagateMinConstraints = true
    ) {
        // propagateMinConstraints passes the 72dp minimum height to the content as well.
        content()
    }
}
