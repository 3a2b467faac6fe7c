/*
 * Renders the action controls of a stop detail sheet as two composables: a top block of buttons
 * and a bottom list of rows. Each control appears only when its flag in the shared actions model
 * is set. Neither composable holds state, and every tap is passed straight to the matching
 * callback, so the caller decides what happens. Both composables take onNavigateClick, but the top
 * button depends on navigateButton being non-null while the bottom row follows
 * showOptionalNavigate, so both, one or neither navigate control can be on screen at once.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltavik.kit.compose.buttons.CircuitButtonColors as ButtonColors
import app.ui.button.ButtonGroupSpec
import app.ui.button.ButtonSize
import app.ui.button.fromResource as buttonIcon
import com.veltavik.components.animations.AnimatedExpandVisibility
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonGroup
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.eltavo.route_optimiser.R
import app.ui.context.AddressFormatter
import app.di.viewmodel.StopDetailActionsUiModel as StopActions

/**
 * Bottom block: stacks up to four optional rows inside a raised surface, in the fixed order edit
 * stop, edit end location, navigate, delete, with 8.dp between the rows that are composed.
 */
@Composable
fun StopDetailSheetBottomActions(
    actions: StopActions,
    onEditStopClick: () -> Unit,
    onNavigateClick: () -> Unit,
    onEditEndLocationClick: () -> Unit,
    onDeleteStopClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CircuitSurface(
        modifier = modifier,
        color = LocalCircuitColors.current.surface.raised.background,
    ) {
        // navigationBarsPadding comes after the fixed 16.dp and 8.dp padding, so the system
        // navigation bar inset is added on top of it and the last row stays above the bar.
        Column(
            modifier = Modifier
                .padding(
                    vertical = 16.dp,
                    horizontal = 8.dp,
                )
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            if (actions.showEditStop) {
                // The edit-stop and edit-end-location rows share the edit_outline icon and differ
                // only by their label and callback.
                StopDetailSheetRow(
                    stringResource(id = R.string.edit_stop_button),
                    painterResource(R.drawable.edit_outline),
                    onClick = onEditStopClick,
                )
            }

            if (actions.showEditEndLocation) {
                StopDetailSheetRow(
                    stringResource(R.string.edit_end_location_button),
                    painterResource(id = R.drawable.edit_outline),
                    onClick = onEditEndLocationClick,
                )
            }

            // Only this row animates in and out; the other rows appear and vanish at once. It
            // reads showOptionalNavigate, a separate flag from the top actions' navigateButton.
            AnimatedExpandVisibility(visible = actions.showOptionalNavigate) {
                StopDetailSheetRow(
                    stringResource(id = R.string.navigate_to_stop_button),
                    painterResource(id = R.drawable.navigate_outline),
                    onClick = onNavigateClick,
                )
            }

            if (actions.showRemoveStop) {
                // This row replaces the default text and icon colours with the theme's negative
                // status colours; the other rows keep the defaults.
                StopDetailSheetRow(
                    stringResource(id = R.string.delete_stop_action_title),
                    painterResource(id = R.drawable.delete_outline),
                    onClick = onDeleteStopClick,
                    textColor = LocalCircuitColors.current.status.negative.secondary,
                    iconColor = LocalCircuitColors.current.status.negative.primary,
                )
            }
        }
    }
}

/**
 * Top block: a row holding make-next and navigate, then the delivery outcome group, then the
 * finish-route button, each shown only when its flag in the actions model allows.
 */
@Composable
fun StopDetailSheetTopActions(
    actions: StopActions,
    onMakeNextClick: () -> Unit,
    onNavigateClick: () -> Unit,
    onDeliveredClick: () -> Unit,
    onMarkRouteAsCompleted: () -> Unit,
    onFailedClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (actions.showMakeNext) {
                // Both buttons in this row use weight(1f). When both are shown they split the
                // width equally, and a single shown button fills the row.
                CircuitButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.stops_make_next_button_title),
                    onClick = onMakeNextClick,
                    icon = buttonIcon(R.drawable.make_next),
                    size = ButtonSize.Regular,
                    colors = ButtonColors.create(),
                )
            }

            // Only the nullness of navigateButton is checked here; its value is never read, and
            // the button always uses the same label and icon.
            if (actions.navigateButton != null) {
                CircuitButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.navigate_to_stop_button),
                    onClick = onNavigateClick,
                    icon = buttonIcon(R.drawable.navigate),
                    size = ButtonSize.Regular,
                )
            }
        }

        if (actions.showDeliveryOptions) {
            val failedButtonString = stringResource(id = R.string.failed_button)
            // The failed option comes first and the delivered option second. equalWidths keeps the
            // two halves the same width whatever the length of their labels.
            CircuitButtonGroup(
                size = ButtonSize.Regular,
                style = ButtonColors.create().toStyle(),
                buttons = listOf(
                    ButtonGroupSpec(
                        onClick = onFailedClick,
                        text = failedButtonString,
                        icon = buttonIcon(R.drawable.parcel_fail),
                        modifier = Modifier,
                        iconColor = Color.Unspecified,
                    ),
                    ButtonGroupSpec(
                        onClick = onDeliveredClick,
                        text =
                            AddressFormatter.format(
                                actions.successButtonText,
                            ),
                        icon = buttonIcon(R.drawable.parcel_success),
                        modifier = Modifier,
                        iconColor = Color.Unspecified,
                    ),
                ),
                modifier = Modifier.fillMaxWidth(),
                equalWidths = true,
            )
        }

        // This flag is independent of showDeliveryOptions, so the finish-route button can appear
        // together with the delivery group. It spans the full width and uses the positive status
        // colours.
        if (actions.showMarkRouteAsCompleted) {
            CircuitButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.finish_route_button_title),
                onClick = onMarkRouteAsCompleted,
                icon = buttonIcon(R.drawable.check),
                size = ButtonSize.Regular,
                colors = ButtonColors.create(
                    backgroundColor = LocalCircuitColors.current.status.positive.secondary,
                    contentColor = LocalCircuitColors.current.status.positive.primary,
                ),
            )
        }
    }
}
