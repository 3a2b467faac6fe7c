/*
 * Fills the title bar's navigation slot with an icon button that calls the back callback, drawing
 * its icon from a shared composable lambda.
 */
package com.veltavik.ui.loading

import androidx.compose.runtime.Composable
import com.veltavik.components.compose.CircuitIconButton

internal class TitleBarNavIcon(
  private val onBack: () -> Unit,
): @Composable () -> Unit {

  @Composable
  override fun invoke() {
    CircuitIconButton(
      onClick = onBack,
      content = ComposableSingletonsLoadVehicleScreen.`lambda-2`,
    )
  }
}
