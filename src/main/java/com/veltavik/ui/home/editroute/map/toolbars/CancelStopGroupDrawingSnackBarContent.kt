/*
 * Snackbar body for cancelling stop-group drawing: the given text on the left and a Cancel button
 * on the right, whose click goes straight to the supplied onClick.
 */
package com.veltavik.ui.home.editroute.map.toolbars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors

import com.eltavo.route_optimiser.R

import com.veltavik.kit.compose.theme.AppTheme

internal class CancelStopGroupDrawingSnackBarContent(
  private val text: String,
  private val onClick: () -> Unit
) {
  @Composable
  operator fun invoke() {
    // Only start padding is applied, so the button ends at the row's end edge; 8dp separates the
    // text from the button.
    Row(
      modifier = Modifier.padding(
        start = 16.dp
      ),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Weight 1f gives the text whatever width is left after the button is measured, so long text
      // ends in an ellipsis instead of pushing the button out.
      Text(
        modifier = Modifier
          .padding(
            vertical = 16.dp
          )
          .weight(
            weight = 1f
          ),
        text = text,
        style = AppTheme.typography.body.medium,
        overflow = TextOverflow.Ellipsis
      )
      // The label comes from the cancel string resource, and the colors use the accent emphasis
      // background with white content.
      CircuitButton(
        text = stringResource(id = R.string.cancel),
        onClick = onClick,
        colors = CircuitButtonColors.colors(
          backgroundColor = AppTheme.colors.background.accent.emphasis,
          contentColor = Color.White
        )
      )
    }
  }
}
