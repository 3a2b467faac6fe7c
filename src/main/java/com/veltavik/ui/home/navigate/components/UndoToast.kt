/*
 * Renders a single-row card that reports the outcome of a stop action and offers an undo button.
 * The caller passes a StopSheetState, whose isSuccess flag picks the leading icon and whose text
 * fills the middle, plus the callback the button runs. The composable keeps no state of its own,
 * so showing, hiding and timing the toast are up to the caller.
 */
package com.veltavik.ui.home.navigate.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography

import button.ChatHandler
import button.CircuitButtonColors
import button.iconResource
import resources.asString
import app.theme2.CircuitShapes as ShapeTokens
import toast.StopSheetState
import com.eltavo.route_optimiser.R

@Composable
fun UndoToast(
  message: StopSheetState,
  onUndoClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  CircuitCard(
    modifier = modifier,
    shape = ShapeTokens.card,
    elevation = 8.dp
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      // A true isSuccess picks the success parcel drawable, and false picks the fail one.
      val iconResId = if (message.isSuccess) {
        R.drawable.parcel_success
      } else {
        R.drawable.parcel_fail
      }
      // Color.Unspecified leaves the drawable's own colours in place instead of tinting it, so the
      // success and fail artwork keep their colours.
      Icon(
        painter = painterResource(iconResId),
        contentDescription = null,
        tint = Color.Unspecified,
        modifier = Modifier
          .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
          .size(24.dp)
      )

      // weight(1f) gives the text all the width left over after the icon and button, and with one
      // line and an ellipsis, a message wider than that space is cut off instead of making the
      // card taller.
      Text(
        text = message.text.asString(),
        style = LocalCircuitTypography.current.body.medium,
        color = LocalCircuitColors.current.content.base.secondary,
        modifier = Modifier.weight(1f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )

      // Only the click is forwarded, so undoing the action and dismissing the toast both happen in
      // onUndoClick.
      CircuitButton(
        text = stringResource(R.string.stops_undo_button_title),
        icon = iconResource(R.drawable.undo),
        style = ChatHandler.secondary,
        colors = CircuitButtonColors.defaults(),
        onClick = onUndoClick,
        iconSize = 20.dp
      )
    }
  }
}
