/*
 * Keeps the image viewer's composable content as fixed lambda values: an empty placeholder and a
 * back-arrow icon.
 */
package com.veltavik.ui.delivery

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.eltavo.route_optimiser.R

private object ImageViewerActivityComposables {

  val placeholderLambda: @Composable () -> Unit = {

  }

  /**
   * The localized back string labels the arrow for accessibility services.
   */
  val backIconLambda: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.baseline_arrow_back_24),
      contentDescription = stringResource(R.string.back)
    )
  }

}
