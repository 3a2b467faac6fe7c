/*
 * Holds prebuilt composable lambdas for a stop detail header: a close icon, a 32 dp pill surface
 * that wraps that icon, and a badge renderer. The surface passes closeIconLambda as its content,
 * so the icon must be declared above it, or it would still be null when the surface lambda is
 * initialized. Both read theme colors from LocalCircuitColors when they compose.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import com.veltavik.ui.home.navigate.components.detailsheet.StopRouteInfoBadge
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R
import app.theme2.CircuitShapes

object ComposableSingletonsStopDetailHeaderKt {

  /**
   * The icon's default 24 dp size plus 4 dp padding on each side comes to 32 dp, which fills the
   * surface below.
   */
  val closeIconLambda: @Composable () -> Unit = {
      Icon(
          painter = painterResource(R.drawable.close),
          contentDescription = stringResource(R.string.generic_close),
          modifier = Modifier.padding(4.dp)
      )
  }

  val borderedSurfaceLambda: @Composable () -> Unit = {
      CircuitSurface(
          modifier = Modifier.size(32.dp),
          shape = CircuitShapes.pill,
          color = LocalCircuitColors.current.background.base.color,
          contentColor = LocalCircuitColors.current.foreground.base.primary,
          border = BorderStroke(1.dp, LocalCircuitColors.current.border.base.primary),
          content = closeIconLambda
      )
  }

  /**
   * Receives the badge as an argument and leaves 8 dp of space after it.
   */
  val routeBadgeLambda: @Composable AnimatedVisibilityScope.(StopRouteInfoBadge) -> Unit = { badge ->
      HeaderBadge(
          badge,
          Modifier.padding(end = 8.dp)
      )
  }
}
