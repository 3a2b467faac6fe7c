/*
 * Keeps one prebuilt composable lambda that draws a small progress spinner, so every use shares
 * the same instance.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.CircuitProgressIndicator

object ComposableSingletonsDeliveryCardKt {

  /**
   * As an AnimatedVisibilityScope extension, it can be passed directly as the content of an
   * animated visibility block.
   */
  val deliveryCardLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
      CircuitProgressIndicator(
          modifier = Modifier.size(16.dp),
          strokeWidth = 2.dp
      )
  }
}
