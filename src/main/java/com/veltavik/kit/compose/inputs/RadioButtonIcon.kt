/*
 * Draws a 20dp radio-button glyph from stacked vector icons: a base unchecked ring that is always
 * shown, plus inner and outer circle icons on top whose scale animates toward 1 when checked is
 * true and toward 0 when it is false. The emphasized flag changes only the inner circle's tint;
 * the outer circle uses the accent border tint in both branches.
 */
package com.veltavik.kit.compose.inputs

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

@Composable
fun RadioButtonIcon(
  checked: Boolean,
  modifier: Modifier = Modifier,
  emphasized: Boolean = true,
  spec: AnimationSpec<Float> = spring(
    stiffness = 500f
  )
) {
  // Both overlay icons read this value in their scale modifier, so at 0 they shrink to nothing and
  // only the base ring stays visible.
  val scale by animateFloatAsState(
    if (checked) 1f else 0f,
    spec,
    label = "radio-button-icon-check-scale"
  )
  val theme = AppTheme.current
  // TopStart alignment and the same 20dp size for every icon put all icons on one origin, so each
  // later icon paints over the earlier ones.
  Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
    Icon(
      ImageVector.vectorResource(R.drawable.radio_button_unchecked),
      null,
      Modifier.size(20.dp),
      tint = theme.content.neutral.icon
    )
    // When emphasized, the inner circle takes the accent content colour; otherwise it takes the
    // same neutral tint as the base ring.
    if (emphasized) {
      Icon(
        ImageVector.vectorResource(R.drawable.radio_button_inner_circle),
        null,
        Modifier
          .size(20.dp)
          .scale(scale),
        tint = theme.content.accent.primary
      )
      Icon(
        ImageVector.vectorResource(R.drawable.radio_button_outer_circle),
        null,
        Modifier
          .size(20.dp)
          .scale(scale),
        tint = theme.border.accent.primary
      )
    } else {
      Icon(
        ImageVector.vectorResource(R.drawable.radio_button_inner_circle),
        null,
        Modifier
          .size(20.dp)
          .scale(scale),
        tint = theme.content.neutral.icon
      )
      Icon(
        ImageVector.vectorResource(R.drawable.radio_button_outer_circle),
        null,
        Modifier
          .size(20.dp)
          .scale(scale),
        tint = theme.border.accent.primary
      )
    }
  }
}
