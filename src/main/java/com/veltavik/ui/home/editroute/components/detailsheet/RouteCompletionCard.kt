/*
 * Draws the card shown once a route is completed. It stacks a status icon, a centred title, the
 * model's `formattedTime` passed through `AddressFormatter.format`, and an undo button. The card
 * holds no state of its own. Tapping the button only calls the caller's `onUndoClick`, so whatever
 * undoing means is decided by the caller.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonStyle
import app.ui.button.IconFactory
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalCircuitTypography
import com.eltavo.route_optimiser.R
import app.ui.context.AddressFormatter
import app.theme2.CircuitShapes

@Composable
fun RouteCompletionCard(
  model: StopSheetRouteCompletionUiModel,
  onUndoClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The caller's `modifier` goes on the outer card only; the inner column and texts build fresh
  // modifiers, so sizing from outside affects the card as a whole.
  CircuitCard(
    modifier = modifier,
    shape = CircuitShapes.small,
    backgroundColor = LocalCircuitColors.current.background.surface.tertiary
  ) {
    // The column fills the card's width and centres each child horizontally, so the icon and the
    // button sit in the middle. Only vertical padding is set, so the texts span the full card
    // width.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 16.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      RouteCompletedDeliveryStatusIcon()

      Text(
        text = stringResource(R.string.stop_sheet_route_completed_card_title),
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = 8.dp),
        color = LocalCircuitColors.current.foreground.text.primary,
        textAlign = TextAlign.Center,
        style = LocalCircuitTypography.current.standard.headline
      )

      // The second line shows the model's time in the secondary text colour, centred under the
      // headline; unlike the title, it has no top padding.
      Text(
        AddressFormatter.format(model.formattedTime),
        modifier = Modifier.fillMaxWidth(),
        color = LocalCircuitColors.current.foreground.text.secondary,
        textAlign = TextAlign.Center,
        style = LocalCircuitTypography.current.standard.body
      )

      // The undo button has a transparent background, so it blends into the card's tertiary
      // surface, and its 16 dp top padding separates it from the time text.
      CircuitLabelButton(
        onClick = onUndoClick,
        modifier = Modifier
          .padding(top = 16.dp),
        label = stringResource(R.string.stops_undo_button_title),
        icon = IconFactory.fromResource(R.drawable.undo),
        style = ButtonStyle.secondary(contentColor = LocalCircuitColors.current.foreground.icon.secondary, backgroundColor = Color.Transparent),
        iconSize = 18.dp
      )
    }
  }
}
