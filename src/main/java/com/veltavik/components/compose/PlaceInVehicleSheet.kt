/*
 * Renders a sheet where the user sets where an item sits in a vehicle along three separate axes,
 * plus a clear action in the destructive colour. No selection state is held here. Each toggle
 * passes a copy of PlaceInVehicle with one axis changed to onChange. The caller must pass that new
 * value back in as placeInVehicle for the selection to move.
 */
package com.veltavik.components.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle
import app.ui.button.ButtonToggleSpec
import app.ui.button.IconFactory
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.buttons.CircuitToggleButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R

/**
 * Stacks the axis toggles above a full-width text button. The label defaults to the remove_place
 * string, and modifier applies only to the outer column.
 */
@Composable
fun PlaceInVehicleSheetContent(
	placeInVehicle: PlaceInVehicle,
	onChange: (PlaceInVehicle) -> Unit,
	onClear: () -> Unit,
	modifier: Modifier = Modifier,
	label: String = stringResource(R.string.remove_place),
	enabled: Boolean = true,
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// The toggles get enabled, and the clear button below ignores clicks when it is false.
		SheetContent(
			placeInVehicle = placeInVehicle,
			onChange = onChange,
			enabled = enabled
		)
		// The button itself gets no enabled flag, so the check inside the lambda is the only thing
		// that stops onClear when the sheet is disabled.
		CircuitLabelButton(
			onClick = { if (enabled) onClear() },
			modifier = Modifier.fillMaxWidth(),
			label = label,
			style = ButtonStyle.textButton(contentColor = LocalCircuitColors.current.semantic.destructive.primary)
		)
	}
}

/**
 * Lays out the three toggle rows with 12dp gaps. Each row reads one axis of placeInVehicle and
 * writes back only that axis through copy, so a choice on one row leaves the other two unchanged.
 */
@Composable
fun SheetContent(
	placeInVehicle: PlaceInVehicle,
	onChange: (PlaceInVehicle) -> Unit,
	enabled: Boolean
) {
	Column(
		modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
		verticalArrangement = Arrangement.spacedBy(12.dp),
		horizontalAlignment = Alignment.Start
	) {
		// Front, middle or back. For example, picking BACK emits a copy with row = BACK, while
		// onReselected emits row = null, so that axis is unset instead of moving to another
		// option.
		CircuitToggleButton(
			selectedValue = placeInVehicle.y,
			onChanged = { onChange(placeInVehicle.copy(row = it)) },
			buttons = listOf(
				ButtonToggleSpec(
					icon = IconFactory.fromResource(R.drawable.vehicle_front),
					text = stringResource(R.string.place_in_vehicle_front),
					value = PlaceInVehicle.Y.FRONT
				),
				ButtonToggleSpec(
					icon = IconFactory.fromResource(R.drawable.vehicle_middle),
					text = stringResource(R.string.place_in_vehicle_middle),
					value = PlaceInVehicle.Y.MIDDLE
				),
				ButtonToggleSpec(
					icon = IconFactory.fromResource(R.drawable.vehicle_back),
					text = stringResource(R.string.place_in_vehicle_back),
					value = PlaceInVehicle.Y.BACK
				)
			),
			modifier = Modifier.fillMaxWidth(),
			onReselected = { onChange(placeInVehicle.copy(row = null)) },
			size = ButtonSize.medium,
			enabled = enabled
		)

		// Left or right, handled the same way: a choice sets side, and reselecting clears side to
		// null.
		CircuitToggleButton(
			selectedValue = placeInVehicle.x,
			onChanged = { onChange(placeInVehicle.copy(side = it)) },
			buttons = listOf(
				ButtonToggleSpec(
					icon = IconFactory.fromResource(R.drawable.vehicle_left),
					text = stringResource(R.string.place_in_vehicle_left),
					value = PlaceInVehicle.X.LEFT
				),
				ButtonToggleSpec(
					icon = IconFactory.fromResource(R.drawable.vehicle_right),
					text = stringResource(R.string.place_in_vehicle_right),
					value = PlaceInVehicle.X.RIGHT
				)
			),
			modifier = Modifier.fillMaxWidth(),
			onReselected = { onChange(placeInVehicle.copy(side = null)) },
			size = ButtonSize.medium,
			enabled = enabled
		)

		// Floor or shelf. As with the rows above, only level changes, and reselection sets it to
		// null.
		CircuitToggleButton(
			selectedValue = placeInVehicle.z,
			onChanged = { onChange(placeInVehicle.copy(level = it)) },
			buttons = listOf(
				ButtonToggleSpec(
					icon = IconFactory.fromResource(R.drawable.vehicle_floor),
					text = stringResource(R.string.place_in_vehicle_floor),
					value = PlaceInVehicle.Z.FLOOR
				),
				ButtonToggleSpec(
					icon = IconFactory.fromResource(R.drawable.vehicle_shelf),
					text = stringResource(R.string.place_in_vehicle_shelf),
					value = PlaceInVehicle.Z.SHELF
				)
			),
			modifier = Modifier.fillMaxWidth(),
			onReselected = { onChange(placeInVehicle.copy(level = null)) },
			size = ButtonSize.medium,
			enabled = enabled
		)
	}
}
