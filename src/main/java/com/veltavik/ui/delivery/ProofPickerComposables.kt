/*
 * Keeps the proof picker's delete icon as a fixed composable lambda, so callers reuse one value.
 */
package com.veltavik.ui.delivery

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.eltavo.route_optimiser.R

private object ProofPickerComposables {

  /**
   * Unspecified tint keeps the drawable's own colours, and the null description marks the icon as
   * decorative.
   */
  val deleteIconLambda: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.delete),
      contentDescription = null,
      tint = Color.Unspecified
    )
  }

}
