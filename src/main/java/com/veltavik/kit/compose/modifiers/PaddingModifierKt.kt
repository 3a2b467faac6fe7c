/*
 * Pads content by values from a lambda that runs on every measure pass, not when the modifier is
 * built. The child is measured in constraints shrunk by the total padding, then placed offset by
 * its left and top padding.
 */
package com.veltavik.kit.compose.modifiers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

/**
 * Pads the content with values read from [factory] at measure time.
 */
fun Modifier.padding(
    factory: () -> PaddingValues,
) = layout { measurable, constraints ->
    val padding = factory()
    // Each side is rounded to pixels before summing: 8dp left plus 4dp right at density 2 gives 16
    // + 8 = 24 px.
    val paddingHorizontal = padding.calculateLeftPadding(layoutDirection).roundToPx() +
        padding.calculateRightPadding(layoutDirection).roundToPx()
    val paddingVertical = padding.calculateTopPadding().roundToPx() +
        padding.calculateBottomPadding().roundToPx()
    val placeable = measurable.measure(constraints.offset(
        horizontal = -paddingHorizontal,
        vertical = -paddingVertical,
    ))
    layout(
        constraints.constrainWidth(placeable.width + paddingHorizontal),
        constraints.constrainHeight(placeable.height + paddingVertical),
    ) {
        placeable.place(
            x = padding.calculateLeftPadding(layoutDirection).roundToPx(),
            y = padding.calculateTopPadding().roundToPx(),
        )
    }
}
