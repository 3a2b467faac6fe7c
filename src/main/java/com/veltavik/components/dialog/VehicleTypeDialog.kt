/*
 * Shows a dialog that lists the vehicle types to choose from and marks the one passed in as
 * selected. Each VehicleTypeDialogOption is mapped to a DialogOption for CircuitDialogOptions.
 * Picking a row reports its type through onSelected and then dismisses the dialog. The cancel
 * button calls cancel() and does not call onSelected.
 */
package com.veltavik.components.dialog

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.ButtonStyle
import com.veltavik.core.entity.VehicleType
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R
import app.dialog.DialogOption
import app.dialog.VehicleTypeDialogOption

class VehicleTypeDialog(
  context: Context,
  private val vehicleType: VehicleType,
  private val onSelected: (VehicleType) -> Unit
) : ComposeDialog<VehicleTypeDialog>(context) {
  @Composable
  override fun Content() {
    CircuitDialogLayout {
      CircuitDialogText(
        title = { Text(stringResource(R.string.available_vehicle_types)) },
        description = { Text(stringResource(R.string.factor_vehicle_types)) }
      )

      // The five rows appear in this fixed order. Only bike and large truck have a subtitle, and
      // the others pass null. A row is marked selected when its type equals vehicleType, so with
      // distinct types at most one row is marked.
      CircuitDialogOptions(
        options = listOf(
          VehicleTypeDialogOption(VehicleType.BIKE, R.string.bike_title, R.string.bike_google_maps_only, R.drawable.vehicle_bike),
          VehicleTypeDialogOption(VehicleType.SCOOTER, R.string.scooter_title, null, R.drawable.vehicle_scooter),
          VehicleTypeDialogOption(VehicleType.CAR, R.string.car_title, null, R.drawable.vehicle_car),
          VehicleTypeDialogOption(VehicleType.SMALL_TRUCK, R.string.small_truck_title, null, R.drawable.vehicle_small_truck),
          VehicleTypeDialogOption(VehicleType.TRUCK, R.string.large_truck_title, R.string.large_truck_sygic_maps_only, R.drawable.vehicle_large_truck),
        ).map { option ->
          DialogOption(
            value = option.type,
            titleRes = option.title,
            selected = vehicleType == option.type,
            subtitleRes = option.description,
            iconRes = option.icon
          )
        },
        onSelected = {
          onSelected(it)
          dismiss()
        }
      )

      // The button is aligned to the end edge and uses the neutral primary foreground colour from
      // LocalCircuitColors.
      CircuitLabelButton(
        modifier = Modifier.align(Alignment.End),
        text = stringResource(R.string.cancel),
        style = ButtonStyle.textButton(contentColor = LocalCircuitColors.current.foreground.neutral.primary),
        onClick = { cancel() }
      )
    }
  }
}
