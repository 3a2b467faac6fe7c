/*
 * Wraps the Material Card in two composables that default to the kit's medium shape, no border,
 * zero elevation and theme colors. The first passes every argument straight through, and the
 * second, below, adds onClick. Both read their default colors from LocalCircuitColors where they
 * are called, so they follow whatever color provider encloses the caller.
 */
package com.veltavik.kit.compose.base

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.CircuitShapes
import com.veltavik.kit.compose.theme.LocalCircuitColors

/**
 * Non-clickable variant. The card itself handles no taps, so a clickable modifier passed in is the
 * only way for it to react to input. Both default colors come from the primary palette, so content
 * is drawn on its own matching background.
 */
@Composable
fun CircuitCard(
    modifier: Modifier = Modifier,
    shape: Shape = CircuitShapes.medium,
    backgroundColor: Color = LocalCircuitColors.current.surface.primary.background,
    contentColor: Color = LocalCircuitColors.current.content.primary.onBackground,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) = Card(
    modifier = modifier,
    shape = shape,
    backgroundColor = backgroundColor,
    contentColor = contentColor,
    border = border,
    elevation = elevation,
    content = content

)

/**
 * Same defaults as the card above, but routes to the Material Card overload taking onClick, which makes the
 * whole card clickable. Keep both parameter lists in step so the two variants look identical.
 */
@Composable
fun CircuitCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = CircuitShapes.medium,
    backgroundColor: Color = LocalCircuitColors.current.surface.primary.background,
    contentColor: Color = LocalCircuitColors.current.content.primary.onBackground,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) = Card(
    onClick = onClick,
    modifier = modifier,
    shape = shape,
    backgroundColor = backgroundColor,
    contentColor = contentColor,
    border = border,
    elevation = elevation,
    content = content
)
