/*
 * Lays out composable content in rows that wrap, with gaps between items and between rows. Both
 * spacings are turned from Dp into whole pixels and given to FlowRowMeasurePolicy, which measures
 * and places the children.
 */
package com.veltavik.components.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import flowrow.FlowRowScope
import flowrow.FlowRowScopeInstance

@Composable
fun FlowRowLayout(
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    content: @Composable FlowRowScope.() -> Unit,
) {
    val density = LocalDensity.current
    // The policy is rebuilt only when a spacing changes, using the density read at that moment.
    val measurePolicy = remember(horizontalSpacing, verticalSpacing) {
        FlowRowMeasurePolicy(
            horizontalSpacing = density.roundToPx(horizontalSpacing),
            verticalSpacing = density.roundToPx(verticalSpacing),
        )
    }

    Layout(
        content = { FlowRowScopeInstance.content() },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
