/*
 * Draws round 48 dp status icons for delivery outcomes. DeliveryStatusIcon does the layout, and
 * the failed, successful and route-completed variants only choose error, positive or neutral
 * colors from LocalCircuitColors. The route-completed variant also supplies its own check drawable
 * instead of taking a painter.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R
import app.theme2.CircuitShapes

@Composable
fun DeliveryStatusIcon(
  backgroundColor: Color,
  tint: Color,
  painter: Painter,
  modifier: Modifier = Modifier
) {
  // Modifier order matters: size fixes the icon at 48 dp, background fills that whole pill, and
  // the 12 dp padding applied after it shrinks only the glyph to 24 dp (48 − 2 × 12). With a null
  // contentDescription, accessibility services treat the icon as decorative.
  Icon(
    painter = painter,
    contentDescription = null,
    modifier = modifier
      .size(48.dp)
      .background(backgroundColor, CircuitShapes.pill)
      .padding(12.dp),
    tint = tint
  )
}

@Composable
fun FailedDeliveryStatusIcon(
  icon: Painter,
  modifier: Modifier = Modifier
) {
  DeliveryStatusIcon(
    backgroundColor = LocalCircuitColors.current.background.error.solid,
    tint = LocalCircuitColors.current.foreground.error.default,
    painter = icon,
    modifier = modifier
  )
}

@Composable
fun SuccessfulDeliveryStatusIcon(
  icon: Painter,
  modifier: Modifier = Modifier
) {
  DeliveryStatusIcon(
    backgroundColor = LocalCircuitColors.current.background.positive.solid,
    tint = LocalCircuitColors.current.foreground.positive.default,
    painter = icon,
    modifier = modifier
  )
}

@Composable
fun RouteCompletedDeliveryStatusIcon(
  modifier: Modifier = Modifier
) {
  DeliveryStatusIcon(
    backgroundColor = LocalCircuitColors.current.background.neutral.solid,
    tint = LocalCircuitColors.current.foreground.neutral.default,
    painter = painterResource(R.drawable.check_rounded),
    modifier = modifier
  )
}
