/*
 * Builds the Compose content of a package-details sheet, where the user picks a package dimension
 * and type, sees an identification label and sets where the package sits in the vehicle.
 * PackageDetailsSheet keeps a local copy of PackageDetailsState and hands parts of it to
 * PackageDescription, PackageLabel and PlaceInVehicleSelection. On each child callback it writes
 * the changed part back into that copy, then reports state.toResult() through onChange. The done
 * button sends the current result to onFind, and the header's left action resets details and place
 * to EMPTY before reporting.
 */
@file:JvmName("PackageDetailsDialogKt")

package com.veltavik.ui.dialogs.packagedetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp


import com.veltavik.components.compose.StopChipContainer
import com.veltavik.components.compose.CircuitIconButton
import com.veltavik.components.compose.SheetContent
import com.veltavik.components.compose.sheetHeaderWithDoneButton
import com.veltavik.core.entity.PackageDetails
import com.veltavik.core.entity.PlaceInVehicle
import com.veltavik.kit.compose.base.CircuitDivider
import app.ui.button.ButtonToggleSpec
import com.veltavik.kit.compose.buttons.CircuitToggleButton
import com.veltavik.ui.dialogs.packagedetails.PackageDetailsDialog.PackageDetailsResult
import com.veltavik.ui.dialogs.packagedetails.PackageDetailsDialog.PackageDetailsState

import com.veltavik.kit.compose.theme.AppTheme

import com.eltavo.route_optimiser.R

/**
 * Holds no state of its own: it draws the given packageDetails and reports each edit as a fresh
 * copy through onResult, so the selection only moves once the caller passes the new value back in.
 */
@Composable
fun PackageDescription(
    packageDetails: PackageDetails,
    onResult: (PackageDetails) -> Unit,
    modifier: Modifier = Modifier,
) {
    val spacing = 8.dp
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.package_description_title),
            modifier = Modifier.padding(bottom = spacing),
            color = AppTheme.colors.content.primary.subtle,
            style = AppTheme.typography.body.semiBold,
        )

        // Picking a size copies packageDetails with only dimension replaced, so the chosen type is
        // kept; tapping the already selected size reports the same details with dimension set to
        // null.
        CircuitToggleButton(
            buttons = listOf(
                ButtonToggleSpec(
                    value = PackageDetails.PackageDimension.SMALL,
                    text = stringResource(R.string.package_small),
                ),
                ButtonToggleSpec(
                    value = PackageDetails.PackageDimension.MEDIUM,
                    text = stringResource(R.string.package_medium),
                ),
                ButtonToggleSpec(
                    value = PackageDetails.PackageDimension.LARGE,
                    text = stringResource(R.string.package_large),
                ),
            ),
            selectedValue = packageDetails.dimension,
            onChanged = {
                onResult(
                    packageDetails.copy(
                        dimension = it
                    )
                )
            },
            modifier = Modifier
                .fillMaxWidth(),
            // Deselecting clears the dimension
            onReselected = { onResult(packageDetails.copy(dimension = null)) },
        )

        // Mirrors the dimension toggle but for type, keeping dimension as is: with MEDIUM and BOX
        // selected, tapping LETTER reports MEDIUM and LETTER, while tapping BOX again reports
        // MEDIUM and null.
        CircuitToggleButton(
            buttons = listOf(
                ButtonToggleSpec(
                    value = PackageDetails.PackageType.BOX,
                    text = stringResource(R.string.package_box),
                ),
                ButtonToggleSpec(
                    value = PackageDetails.PackageType.BAG,
                    text = stringResource(R.string.package_bag),
                ),
                ButtonToggleSpec(
                    value = PackageDetails.PackageType.LETTER,
                    text = stringResource(R.string.package_letter),
                ),
            ),
            selectedValue = packageDetails.type,
            onChanged = {
                onResult(
                    packageDetails.copy(
                        type = it
                    )
                )
            },
            modifier = Modifier
                .fillMaxWidth(),
            // Deselecting clears the type
            onReselected = { onResult(packageDetails.copy(type = null)) },
        )
    }
}

/**
 * Lays out one row: a title, a small help icon button that fires onClick, and a chip with a
 * package icon and the label text.
 */
@Composable
fun PackageLabel(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.package_identification_title),
            color = AppTheme.colors.content.primary.subtle,
            style = AppTheme.typography.body.semiBold,
        )
        CircuitIconButton(
            onClick = onClick,
            modifier = Modifier.padding(start = 4.dp).size(20.dp),
            content = {
                Icon(
                    painterResource(id = R.drawable.outline_help_outline_20),
                    contentDescription = null,
                )
            },
        )
        Spacer(modifier = Modifier.weight(1f, fill = false))
        StopChipContainer {
            Icon(
                painterResource(id = R.drawable.ic_package),
                contentDescription = null,
            )
            Text(text = label)
        }
    }
}

/**
 * Stateless wrapper: it passes placeInVehicle and onChange straight to SheetContent, always
 * enabled, so the caller must keep and feed back the chosen value.
 */
@Composable
fun PlaceInVehicleSelection(placeInVehicle: PlaceInVehicle, onChange: (PlaceInVehicle) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = stringResource(R.string.place_in_vehicle),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            color = AppTheme.colors.content.primary.subtle,
            style = AppTheme.typography.body.semiBold
        )

        Column(modifier = Modifier.padding(16.dp)) {
            SheetContent(
                placeInVehicle = placeInVehicle,
                onChange = onChange,
                enabled = true
            )
        }
    }
}

/**
 * Owns the editable state for the sheet; callers receive snapshots as PackageDetailsResult and
 * never the state object itself.
 */
@Composable
fun PackageDetailsSheet(
    initialState: PackageDetailsState,
    visible: Boolean,
    onChange: (PackageDetailsResult) -> Unit,
    onFind: (PackageDetailsResult) -> Unit,
    onIdentify: () -> Unit,
    modifier: Modifier = Modifier
) {

    // remember has no key, so initialState seeds the state only on first composition; passing a
    // different initialState later does not replace edits already held here.
    var state by remember { mutableStateOf(initialState) }
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Done reports the current state unchanged. The left action first swaps in EMPTY details
        // and place and only then calls onChange, so toResult reads the cleared values; the label
        // is left as it was.
        sheetHeaderWithDoneButton(
            text = stringResource(R.string.package_finder_title),
            onDone = { onFind(state.toResult()) },
            onLeftClick = {
                state = state.copy(
                    packageDetails = PackageDetails.EMPTY,
                    placeInVehicle = PlaceInVehicle.EMPTY
                )
                onChange(state.toResult())
            }
        )

        CircuitDivider()

        // visible gates only the label row; the description and place sections are drawn either
        // way.
        if (visible) {
            PackageLabel(
                label = state.packageLabel.orEmpty(),
                onClick = onIdentify,
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
            )
        }

        // A null packageDetails is shown as EMPTY but stays null in state until the user edits it,
        // after which state holds the copy built from EMPTY.
        PackageDescription(
            packageDetails = state.packageDetails ?: PackageDetails.EMPTY,
            onResult = {
                state = state.copy(packageDetails = it)
                onChange(state.toResult())
            },
            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
        )

        // As with package details, null place in vehicle is only displayed as EMPTY; state is
        // written only on user change.
        PlaceInVehicleSelection(
            placeInVehicle = state.placeInVehicle ?: PlaceInVehicle.EMPTY,
            onChange = {
                state = state.copy(placeInVehicle = it)
                onChange(state.toResult())
            }
        )
    }
}
