/*
 * Wraps the Material Surface in two composables that default to a rectangular shape, no border,
 * zero elevation and primary theme colors from LocalCircuitColors. The first passes its arguments
 * by position. The second, below, passes them by name and adds onClick, so the whole surface
 * reacts to taps.
 */
package com.veltavik.kit.compose.base

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.LocalCircuitColors

/**
 * The arguments reach Surface by position, so their order here must match Surface's own order:
 * modifier, shape, color, contentColor, border, elevation, content. If they were reordered, the
 * colors could bind to each other's slots without any compile error.
 */
@Composable
fun CircuitSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = LocalCircuitColors.current.surface.primary.background,
    contentColor: Color = LocalCircuitColors.current.content.primary.onBackground,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) = Surface(
    modifier,
    shape,
    color,
    contentColor,
    border,
    elevation,
    content
)

/**
 * Same defaults as above, routed to the Material Surface overload taking onClick, which makes the
 * whole surface clickable.
 */
@Composable
fun CircuitSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = LocalCircuitColors.current.surface.primary.background,
    contentColor: Color = LocalCircuitColors.current.content.primary.onBackground,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) = Surface(
    onClick = onClick,
    modifier = modifier,
    shape = shape,
    color = color,
    contentColor = contentColor,
    border = border,
    elevation = elevation,
    content = content
)
