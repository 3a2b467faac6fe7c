/*
 * Builds the Compose UI of the place-in-vehicle sheet: a header row with Cancel, a title and Done,
 * above PlaceInVehicleSheetContent. The sheet holds no state of its own. It shows the vehicle it
 * is given and passes edits, clears and header taps to its callbacks, so the caller owns the
 * selection and must supply the new vehicle for it to show.
 */
@file:JvmName("PlaceInVehicleDialogKt")

package com.veltavik.ui.dialogs.placeinvehicle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonStyle
import com.veltavik.components.compose.PlaceInVehicleSheetContent
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalTypography
import com.eltavo.route_optimiser.R

@Composable
fun PlaceInVehicleHeader(
  onDone: () -> Unit,
  onCancel: () -> Unit,
) {
  // The Box stacks its children, and each align modifier pins Cancel to the start, the title to
  // the centre and Done to the end, so the title stays centred whatever width the buttons take.
  Box(modifier = Modifier.fillMaxWidth()) {
    CircuitLabelButton(
      onClick = onCancel,
      modifier = Modifier.align(Alignment.CenterStart),
      text = stringResource(id = R.string.cancel),
      style = ButtonStyle.Presets.textButton(contentColor = LocalCircuitColors.current.foreground.base.tertiary),
    )

    Text(
      stringResource(id = R.string.place_in_vehicle),
      style = LocalTypography.current.styles.title,
      color = LocalCircuitColors.current.foreground.base.primary,
      modifier = Modifier.align(Alignment.Center),
    )

    CircuitLabelButton(
      onClick = onDone,
      modifier = Modifier.align(Alignment.CenterEnd),
      text = stringResource(id = R.string.done),
      style = ButtonStyle.Presets.textButton(),
    )
  }
}

@Composable
fun PlaceInVehicleSheet(
  vehicle: PlaceInVehicle,
  onSelected: (PlaceInVehicle) -> Unit,
  onDone: () -> Unit,
  onCancel: () -> Unit,
  onRemove: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    verticalArrangement = Arrangement.Top,
    modifier =
      modifier.padding(
        top = 16.dp,
        bottom = 24.dp,
      ),
  ) {
    PlaceInVehicleHeader(
      onDone = onDone,
      onCancel = onCancel,
    )
    // onChange is wired to onSelected and onClear to onRemove. Only this content gets 16dp of
    // horizontal padding, while the header uses the sheet's full width.
    PlaceInVehicleSheetContent(
      placeInVehicle = vehicle,
      onChange = onSelected,
      onClear = onRemove,
      modifier = Modifier.padding(horizontal = 16.dp),
    )
  }
}
