/*
 * Keeps two composable icon lambdas as object properties, so each is created once and reused. Both
 * pass a null content description, so screen readers skip them.
 */
package com.veltavik.ui.delivery.components

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

object ComposableSingletonsDeliveryProofCarouselKt {

  /**
   * Color.Unspecified applies no tint, keeping the drawable's own colours.
   */
  val deleteIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.delete),
      contentDescription = null,
      tint = Color.Unspecified
    )
  }

  /**
   * wrapContentSize centres the icon inside any larger slot, and the tint follows the theme's
   * secondary icon colour.
   */
  val cameraIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.photo_camera_24px),
      contentDescription = null,
      modifier = Modifier.wrapContentSize(Alignment.Center),
      tint = AppTheme.colors.content.secondary.icon
    )
  }
}
