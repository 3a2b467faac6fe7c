/*
 * Supplies the title bar's trailing action: a primary-styled label button that shows the localized
 * done string and calls the stored done callback when pressed.
 */
package com.veltavik.ui.loading

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import app.ui.button.ButtonStyle
import com.eltavo.route_optimiser.R

internal class TitleBarDoneButton(
  private val onDone: () -> Unit,
): @Composable (RowScope) -> Unit {
  @Composable
  override fun invoke(
    scope: RowScope,
  ) {
    CircuitLabelButton(
      style = ButtonStyle.primary(),
      text = stringResource(id = R.string.done),
      onClick = onDone
    )
  }
}
