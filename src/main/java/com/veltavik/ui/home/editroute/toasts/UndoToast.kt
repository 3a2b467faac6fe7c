/*
 * Shows a MapConfig.UndoStop message as a raised card holding a status icon, one line of text and
 * an undo button. It keeps no state: the caller supplies the message, places the card through
 * modifier and handles the tap through onUndoClick.
 */
package com.veltavik.ui.home.editroute.toasts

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
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.eltavo.route_optimiser.R
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle
import app.ui.button.fromResource
import androidx.compose.foundation.layout.PaddingValues
import app.theme2.CircuitShapes
import app.ui.context.AddressFormatter
import app.stops.model.MapConfig

@Composable
fun UndoToast(
  message: MapConfig.UndoStop,
  onUndoClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  CircuitCard(
    modifier = modifier,
    shape = CircuitShapes.small,
    elevation = 8.dp
  ) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The success flag picks the drawable, parcel_success when true and parcel_fail otherwise.
      // Color.Unspecified draws it in its own colors, and the null contentDescription leaves it
      // unannounced by accessibility services.
      Icon(
        painter = painterResource(
          if (message.success) R.drawable.parcel_success
          else R.drawable.parcel_fail
        ),
        contentDescription = null,
        modifier = Modifier
          .padding(top = 12.dp, bottom = 12.dp, start = 16.dp)
          .size(24.dp),
        tint = Color.Unspecified
      )
      // weight(1f) gives the text only the width left after the icon and button are measured, so
      // long text is cut with an ellipsis rather than pushing the button off the card.
      Text(
        text = AddressFormatter.format(message.text),
        modifier = Modifier.weight(1f),
        color = LocalCircuitColors.current.content.text.primary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalCircuitTypography.current.body.medium,
      )
      // The tap is passed straight to onUndoClick; this composable does not dismiss itself.
      CircuitLabelButton(
        onClick = onUndoClick,
        icon = fromResource(R.drawable.undo),
        text = stringResource(R.string.stops_undo_button_title),
        size = ButtonSize.large,
        style = ButtonStyle.textButton(),
        contentPadding = PaddingValues(horizontal = 20.dp)
      )
    }
  }
}
