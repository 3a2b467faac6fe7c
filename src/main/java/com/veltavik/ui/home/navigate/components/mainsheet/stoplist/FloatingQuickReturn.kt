/*
 * Draws a floating tappable button that calls onClick, with a themed glass background, an accent
 * outline and elevation. It uses a single upward chevron drawable for both directions and mirrors
 * it vertically when the direction is Down. The content description is the same whatever the
 * direction.
 */
package com.veltavik.ui.home.navigate.components.mainsheet.stoplist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.veltavik.kit.compose.theme.LocalColors

import com.eltavo.route_optimiser.R

import app.theme2.CircuitShapes as ShapeTokens

/**
 * Material's Surface overload that takes onClick is experimental, so it needs this opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FloatingQuickReturn(
  onClick: () -> Unit,
  direction: QuickReturnDirection,
  modifier: Modifier = Modifier,
) {
  Surface(
    onClick = onClick,
    modifier = modifier,
    shape = ShapeTokens.floating,
    color = LocalColors.current.glass.base.bg0,
    contentColor = LocalColors.current.text.base.primary,
    border = BorderStroke(1.dp, LocalColors.current.strokeAccent.base.default),
    elevation = 3.dp,
  ) {
    // The fixed 48dp box sets the button's size and tap area, and the icon is centred inside it.
    Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
      Icon(
        painter = painterResource(R.drawable.chevron_up),
        contentDescription = stringResource(R.string.scroll_to_next_stop),
        modifier = Modifier.graphicsLayer {
          // Flip the chevron so it points down for the Down direction
          rotationX = when (direction) {
            QuickReturnDirection.Up -> 0f
            QuickReturnDirection.Down -> 180f
          }
        },
      )
    }
  }
}
