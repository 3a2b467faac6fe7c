/*
 * Draws a clickable Material card with dark-theme defaults for shape, colours, border and
 * elevation, and forwards every argument unchanged to the Material Card.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.CircuitShapeTokens
import app.theme2.CircuitShapes
import com.veltavik.kit.compose.theme.CircuitTheme

/**
 * Opt-in is needed because the Material Card overload that takes onClick is experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CircuitCardDark(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = run {
        // Runs only when the caller omits shape, and always before CircuitShapes.card is read.
        CircuitShapeTokens.load(0)
        CircuitShapes.card
    },
    backgroundColor: Color = CircuitTheme.dark.colors.backgroundColor,
    contentColor: Color = CircuitTheme.dark.colors.contentColor,
    border: BorderStroke? = BorderStroke(
        1.dp,
        CircuitTheme.dark.colors.secondaryContentColor
    ),
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // Passing border = null draws no outline, while the default is a 1 dp stroke in the dark
    // theme's secondary content colour.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        border = border,
        elevation = elevation,
        content = content
    )
}
