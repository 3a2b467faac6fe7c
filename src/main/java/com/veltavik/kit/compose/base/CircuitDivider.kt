/*
 * Draws a horizontal line as a filled Box. It spans the available width, its height is the
 * thickness, and its default color comes from the theme's divider color.
 */
package com.veltavik.kit.compose.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.LocalCircuitColors

/**
 * A nonzero indent adds start padding before fillMaxWidth, so the line starts later and is shorter
 * by that amount. For example, 16.dp in a 360.dp row leaves a 344.dp line.
 */
@Composable
fun CircuitDivider(
    modifier: Modifier = Modifier,
    color: Color = LocalCircuitColors.current.divider.primary.color,
    thickness: Dp = 1.dp,
    indent: Dp = 0.dp,
) = Box(
    modifier = modifier
        .then(if (indent != 0.dp) Modifier.padding(start = indent) else Modifier)
        .fillMaxWidth()
        .height(thickness)
        .background(
            color = color,
        )
)
