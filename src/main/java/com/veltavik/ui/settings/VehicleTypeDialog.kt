/*
 * Shows a vehicle-type picker inside a Compose dialog. VehicleTypeDialog passes in the current
 * type and a callback, then renders VehiclePickerDialog. That composable draws a heading, a
 * VehicleRadioGroup of five VehicleRadioRow entries and a cancel button. A tapped row sends its
 * own VehicleType up through each onSelected to the dialog, which calls the callback and then
 * dismisses. Cancel closes the dialog without reporting a value. No selection state is kept here:
 * the marked row comes only from the type passed in.
 */
package com.veltavik.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.veltavik.components.compose.CircuitRadioButton
import com.veltavik.core.entity.VehicleType
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalColors
import com.veltavik.kit.compose.theme.LocalTypography
import com.eltavo.route_optimiser.R

import app.ui.button.ButtonStyle
import app.theme2.CircuitShapes

/**
 * Tapping a row does not move the radio mark, because the marked row is fixed by
 * selectedByDefault. The tap only forwards the chosen type to onSelected, and the caller decides
 * what happens next.
 */
@Composable
fun VehiclePickerDialog(
    selectedByDefault: VehicleType,
    onSelected: (VehicleType) -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(
                top = 8.dp,
                bottom = 16.dp,
                start = 8.dp,
                end = 8.dp
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.vehicle_title),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                bottom = 12.dp,
                end = 16.dp
            ),
            color = LocalColors.current.content.text.primary,
            style = LocalTypography.current.styles.heading,
        )

        VehicleRadioGroup(
            type = selectedByDefault,
            onSelected = { onSelected(it) }
        )

        // This align is the Column-scope modifier, so only the cancel button sits at the end edge
        // while the heading and rows keep the full width.
        CircuitLabelButton(
            onClick = { onCancel() },
            modifier = Modifier.align(Alignment.End),
            text = stringResource(R.string.cancel),
            style = ButtonStyle.secondary()
        )
    }
}

/**
 * Each row compares type with its own constant, so at most one row is marked. If type equals none
 * of the five constants listed, no row is marked.
 */
@Composable
fun VehicleRadioGroup(
    type: VehicleType,
    onSelected: (VehicleType) -> Unit
) {
    Column {
        // Only this row and the large-truck row pass a subtitle. The other three pass null, so
        // they draw a single line of text.
        VehicleRadioRow(
            title = stringResource(R.string.bike_title),
            subtitle = stringResource(R.string.bike_google_maps_only),
            painter = painterResource(R.drawable.vehicle_bike),
            selected = type == VehicleType.BIKE,
            onClick = { onSelected(VehicleType.BIKE) }
        )
        VehicleRadioRow(
            title = stringResource(R.string.scooter_title),
            subtitle = null,
            painter = painterResource(R.drawable.vehicle_scooter),
            selected = type == VehicleType.SCOOTER,
            onClick = { onSelected(VehicleType.SCOOTER) }
        )
        VehicleRadioRow(
            title = stringResource(R.string.car_title),
            subtitle = null,
            painter = painterResource(R.drawable.vehicle_car),
            selected = type == VehicleType.CAR,
            onClick = { onSelected(VehicleType.CAR) }
        )
        VehicleRadioRow(
            title = stringResource(R.string.small_truck_title),
            subtitle = null,
            painter = painterResource(R.drawable.vehicle_small_truck),
            selected = type == VehicleType.SMALL_TRUCK,
            onClick = { onSelected(VehicleType.SMALL_TRUCK) }
        )
        // The large-truck title reports VehicleType.TRUCK, so this is the value the callback
        // receives for this row.
        VehicleRadioRow(
            title = stringResource(R.string.large_truck_title),
            subtitle = stringResource(R.string.large_truck_sygic_maps_only),
            painter = painterResource(R.drawable.vehicle_large_truck),
            selected = type == VehicleType.TRUCK,
            onClick = { onSelected(VehicleType.TRUCK) }
        )
    }
}

/**
 * The row and its radio button share the same onClick, so a tap anywhere on the row has the same
 * effect.
 */
@Composable
fun VehicleRadioRow(
    title: String,
    subtitle: String?,
    painter: Painter,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // clip comes before clickable, which keeps the press ripple inside the rounded shape. padding
    // comes after clickable, so the padded margin is also part of the touch target.
    Row(
        modifier = modifier
            .clip(CircuitShapes.medium)
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                start = 16.dp,
                top = 12.dp,
                bottom = 12.dp,
                end = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The title doubles as the icon's content description, so accessibility services read the
        // vehicle name for the picture.
        Icon(
            painter = painter,
            contentDescription = title,
            modifier = Modifier.width(24.dp).height(24.dp),
            tint = LocalColors.current.content.text.primary
        )

        // weight(1f) gives the text column all the width left over after the icon. This pushes the
        // radio button to the end edge and makes a long title wrap instead of crowding the button
        // out.
        Column(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    end = 8.dp,
                )
                .weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                color = LocalColors.current.content.text.primary,
                style = LocalTypography.current.styles.body,
            )
            // With a null subtitle the caption is omitted entirely, so the row is shorter and
            // leaves no blank second line.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = LocalColors.current.content.text.secondary,
                    style = LocalTypography.current.styles.caption,
                )
            }
        }

        CircuitRadioButton(
            selected = selected,
            onClick = onClick,
        )
    }
}

/**
 * The settings screen's vehicle picker: [VehiclePickerDialog] on a dialog card. A pick is reported
 * and closes the dialog.
 */
class VehicleTypeDialog(
    context: android.content.Context,
    private val current: VehicleType,
    private val onVehicleSelected: (VehicleType) -> Unit,
) : com.veltavik.components.dialog.ComposeDialog<VehicleTypeDialog>(context) {
    @Composable
    override fun Content() {
        // The pick is reported before dismiss(), so onVehicleSelected runs while the dialog is
        // still showing. Cancel goes through cancel() instead, and no value is reported.
        VehiclePickerDialog(
            selectedByDefault = current,
            onSelected = {
                onVehicleSelected(it)
                dismiss()
            },
            onCancel = { cancel() }
        )
    }
}
