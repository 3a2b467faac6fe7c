/*
 * Shows a place-in-vehicle picker in a bottom sheet dialog and keeps the chosen vehicle in Compose
 * state, starting from initialVehicle. Each selection updates that state and is passed to
 * onSelected. Done sends the current vehicle to onConfirm, Remove sends null, and both then
 * dismiss the dialog.
 */
package com.veltavik.ui.dialogs.placeinvehicle

import android.content.Context
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.veltavik.components.dialog.ComposeBottomSheetDialog
import com.veltavik.core.entity.PlaceInVehicle

class PlaceInVehicleDialog(
  context: Context,
  val initialVehicle: PlaceInVehicle,
  var onSelected: (PlaceInVehicle) -> Unit,
  var onConfirm: (PlaceInVehicle?) -> Unit,
) : ComposeBottomSheetDialog(context) {
  @Composable
  override fun Content() {
    // remember keeps the selection across recompositions of Content, so it is seeded from
    // initialVehicle only once.
    val vehicle = remember { mutableStateOf(initialVehicle) }
    PlaceInVehicleSheet(
      vehicle = vehicle.value,
      onSelected = {
        vehicle.value = it
        onSelected(vehicle.value)
      },
      onDone = {
        onConfirm(vehicle.value)
        dismiss()
      },
      onCancel = { dismiss() },
      onRemove = {
        onConfirm(null)
        dismiss()
      },
      modifier = Modifier.navigationBarsPadding(),
    )
  }

  override fun onStop() {
    super.onStop()
    // Dismiss the dialog once it is stopped.
    dismiss()
  }

  init {
    // The constructor reports the initial vehicle through onSelected before the user changes
    // anything.
    this.onSelected(initialVehicle)
  }
}
