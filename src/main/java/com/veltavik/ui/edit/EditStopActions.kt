/*
 * Shows three stop actions in a column: change address, duplicate and delete. Each row reads its
 * own status from featureStatus. When that status is enabled, a tap calls the row's own callback.
 * Otherwise the tap goes to onDisabledFeatureClick with the matching AppFeature and that status,
 * so the caller decides how to handle a blocked action.
 */
package com.veltavik.ui.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.core.entity.AppFeature
import com.veltavik.core.entity.FeatureStatus
import com.veltavik.ui.home.editroute.components.detailsheet.RouteStepDetailSheetActionRow
import com.eltavo.route_optimiser.R
import com.veltavik.kit.compose.theme.AppTheme

/**
 * No state is held here, so the rows follow whatever featureStatus the caller passes on each
 * recomposition.
 */
@Composable
fun EditStopActions(
    featureStatus: StopFeatureStatuses,
    onChangeAddressClick: () -> Unit,
    onDuplicateStopClick: () -> Unit,
    onDeleteStopClick: () -> Unit,
    onDisabledFeatureClick: (AppFeature, FeatureStatus) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then the neutral surface colour and 8dp of vertical
    // padding around the rows.
    Column(
        modifier = modifier
            .background(color = AppTheme.colors.surface.neutral.surface)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One isEnabled() result chooses both the tinted flag and the click target, so the row's
        // look and behaviour change together.
        RouteStepDetailSheetActionRow(
            text = stringResource(id = R.string.change_address_action),
            icon = painterResource(id = R.drawable.pin_outline_change),
            tinted = featureStatus.changeAddress.isEnabled(),
            onClick = if (featureStatus.changeAddress.isEnabled()) onChangeAddressClick else {
                { onDisabledFeatureClick(AppFeature.ChangeStopAddress, featureStatus.changeAddress) }
            }
        )
        // The blocked-path lambda captures the status object, so the handler receives the exact
        // status that stopped the duplicate.
        RouteStepDetailSheetActionRow(
            text = stringResource(id = R.string.duplicate_stop_title),
            icon = painterResource(id = R.drawable.pin_outline_duplicate),
            modifier = Modifier.fillMaxWidth(),
            tinted = featureStatus.duplicateStop.isEnabled(),
            onClick = if (featureStatus.duplicateStop.isEnabled()) onDuplicateStopClick else {
                { onDisabledFeatureClick(AppFeature.DuplicateStop, featureStatus.duplicateStop) }
            }
        )
        // The icon and text use the destructive colour, and a blocked tap reports
        // AppFeature.RemoveStop.
        RouteStepDetailSheetActionRow(
            text = stringResource(id = R.string.delete_stop_action_title),
            icon = painterResource(id = R.drawable.delete_outline),
            modifier = Modifier.fillMaxWidth(),
            tinted = featureStatus.deleteStop.isEnabled(),
            onClick = if (featureStatus.deleteStop.isEnabled()) onDeleteStopClick else {
                { onDisabledFeatureClick(AppFeature.RemoveStop, featureStatus.deleteStop) }
            },
            iconTint = AppTheme.colors.destructive,
            textTint = AppTheme.colors.destructive
        )
    }
}
