/*
 * Builds the action area of a stop detail sheet from one StopDetailActionsUiModel. The top block
 * holds the navigate button, a make-next button, the failed and delivered pair, and a finish-route
 * button. The bottom block is a list of edit, navigate, duplicate and delete rows. Each control is
 * shown only when its flag or state in the model allows it, and each click goes straight to a
 * callback from the caller, so these composables keep no state of their own. The navigate button's
 * label, style and animated colors all come from the model's NavigateButtonState through the
 * private resolvers below it.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonGroupSpec
import app.ui.button.ButtonSize
import app.ui.button.ButtonStyle
import app.ui.button.IconFactory
import app.ui.button.LayoutSpec
import app.theme2.NeutralColors
import com.veltavik.components.animations.AnimatedExpandVisibility
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.CircuitButtonGroup
import com.veltavik.kit.compose.buttons.CircuitLabelButton
import com.veltavik.kit.compose.theme.LocalCircuitColors
import com.veltavik.kit.compose.theme.LocalTypography
import com.eltavo.route_optimiser.R
import app.ui.context.AddressFormatter
import app.di.viewmodel.StopDetailActionsUiModel

/**
 * Shows the primary navigate control, or nothing when the model has no navigateButton state. Its
 * label, colors and preset follow that state. A click calls onActiveClick while the state is
 * Active (exit navigation) and onInactiveClick for Hidden or Completed.
 */
@Composable
fun NavigateButton(
    actions: StopDetailActionsUiModel,
    onActiveClick: () -> Unit,
    onInactiveClick: () -> Unit,
    layout: LayoutSpec,
    modifier: Modifier = Modifier,
) {
    // A null navigateButton removes the button entirely. The Hidden state still draws it, with the
    // plain navigate-to-stop label and the primary background.
    actions.navigateButton?.let { navigateButtonActions ->
        val label = resolveNavigateButtonText(navigateButtonActions)

        CircuitLabelButton(
            label = label,
            icon = animatedNavigateIcon(actions),
            size = ButtonSize.large,
            style = resolveNavigateButtonStyle(navigateButtonActions),
            layout = layout,
            textStyle = LocalTypography.current.body.large,
            contentPadding = PaddingValues(8.dp),
            onClick = {
                // While navigation is active the button exits it, otherwise it starts navigating
                if (actions.navigateButton is StopDetailActionsUiModel.NavigateButtonState.Active)
                    onActiveClick()
                else
                    onInactiveClick()
            },
            modifier = modifier
        )
    }
}

/**
 * The when has no else branch, so it must cover every NavigateButtonState. Adding a new state
 * means adding a branch here and in the background resolver.
 */
@Composable
private fun resolveNavigateButtonText(state: StopDetailActionsUiModel.NavigateButtonState): String =
    stringResource(
        when (state) {
            StopDetailActionsUiModel.NavigateButtonState.Hidden -> R.string.navigate_to_stop_button
            StopDetailActionsUiModel.NavigateButtonState.Completed -> R.string.restart_navigation_button_short
            StopDetailActionsUiModel.NavigateButtonState.Active -> R.string.exit_navigation_button_short
        }
    )

// The animated navigate icon (app.di.viewmodel.AnimatedNavigateIcon) is out of the build: its
// animated art is missing and its base, PainterProvider, is sealed in another package.
@Composable
private fun animatedNavigateIcon(actions: StopDetailActionsUiModel) = IconFactory.fromResource(R.drawable.navigate)

/**
 * Completed uses the secondary preset and every other state uses primary. Both colors are animated
 * States that are read during composition, so a state change recomposes the button with the
 * in-between colors. The icon color is also passed as the content color, so the label and the icon
 * always match.
 */
@Composable
private fun resolveNavigateButtonStyle(state: StopDetailActionsUiModel.NavigateButtonState): ButtonStyle {
    val backgroundColor = resolveNavigateButtonBackgroundColor(state)
    val iconColor by resolveNavigateButtonIconColor(state)
    return if (state == StopDetailActionsUiModel.NavigateButtonState.Completed)
        ButtonStyle.Presets.secondary(
            backgroundColor = backgroundColor.value,
            iconColor = iconColor,
            contentColor = iconColor,
        )
    else
        ButtonStyle.Presets.primary(
            backgroundColor = backgroundColor.value,
            iconColor = iconColor,
            contentColor = iconColor,
        )
}

/**
 * Because this uses animateColorAsState, a change such as Hidden to Active fades the background
 * from primary to negative instead of switching at once. It holds remembered animation state, so
 * it has to be called on every composition and not placed inside a condition.
 */
@Composable
private fun resolveNavigateButtonBackgroundColor(state: StopDetailActionsUiModel.NavigateButtonState): State<Color> =
    animateColorAsState(
        targetValue = when (state) {
            StopDetailActionsUiModel.NavigateButtonState.Hidden -> LocalCircuitColors.current.background.primary.base
            StopDetailActionsUiModel.NavigateButtonState.Completed -> LocalCircuitColors.current.background.neutral.subtle
            StopDetailActionsUiModel.NavigateButtonState.Active -> LocalCircuitColors.current.background.negative.base
        },
    )

/**
 * White covers Hidden and Active through the else branch. Only Completed switches to the primary
 * emphasis content color, which goes with the subtle neutral background it gets in the other
 * resolver.
 */
@Composable
private fun resolveNavigateButtonIconColor(state: StopDetailActionsUiModel.NavigateButtonState): State<Color> =
    animateColorAsState(
        targetValue = when (state) {
            StopDetailActionsUiModel.NavigateButtonState.Completed -> LocalCircuitColors.current.content.primary.emphasis
            else -> NeutralColors.white
        },
    )

/**
 * A vertical list of tappable rows for the less frequent stop actions. The order is fixed: edit
 * stop, edit end location, navigate, duplicate, delete. Each row depends only on its own flag, so
 * any mix of rows, or none, can appear.
 */
@Composable
fun StopDetailSheetBottomActions(
    actions: StopDetailActionsUiModel,
    onEditStopClick: () -> Unit,
    onNavigateClick: () -> Unit,
    onEditEndLocationClick: () -> Unit,
    onDuplicateStopClick: () -> Unit,
    onDeleteStopClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CircuitSurface(
        color = LocalCircuitColors.current.background.neutral.subtle,
        modifier = modifier
    ) {
        // The 16dp vertical padding is applied first, and the navigation bar inset is added on top
        // of it, so the last row stays clear of the system bar.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .padding(
                    horizontal = 8.dp,
                    vertical = 16.dp
                )
                .navigationBarsPadding(),
        ) {
            if (actions.showEditStop) {
                StopDetailSheetRow(
                    text = stringResource(R.string.edit_stop_button),
                    icon = painterResource(R.drawable.edit_outline),
                    action = onEditStopClick
                )
            }
            if (actions.showEditEndLocation) {
                StopDetailSheetRow(
                    text = stringResource(R.string.edit_end_location_button),
                    icon = painterResource(R.drawable.edit_outline),
                    action = onEditEndLocationClick
                )
            }
            // This is the only row that animates in and out when its flag changes. The other rows
            // appear or disappear without a transition.
            AnimatedExpandVisibility(actions.showOptionalNavigate) {
                StopDetailSheetRow(
                    text = stringResource(R.string.navigate_to_stop_button),
                    icon = painterResource(R.drawable.navigate_outline),
                    action = onNavigateClick
                )
            }
            if (actions.showDuplicateStop) {
                StopDetailSheetRow(
                    text = stringResource(R.string.duplicate_stop_title),
                    icon = painterResource(R.drawable.pin_outline_duplicate),
                    action = onDuplicateStopClick
                )
            }

            // The delete row uses the negative content colors for its text and icon, which sets it
            // apart from the neutral rows above it.
            if (actions.showRemoveStop) {
                StopDetailSheetRow(
                    text = stringResource(R.string.delete_stop_action_title),
                    icon = painterResource(R.drawable.delete_outline),
                    textColor = LocalCircuitColors.current.content.negative.emphasis,
                    iconTint = LocalCircuitColors.current.content.negative.base,
                    action = onDeleteStopClick
                )
            }
        }
    }
}

/**
 * The main stop actions, laid out as one row of buttons with an optional finish-route row under
 * it. Every click is forwarded unchanged to the matching callback.
 */
@Composable
fun StopDetailSheetTopActions(
    actions: StopDetailActionsUiModel,
    onMakeNextClick: () -> Unit,
    onNavigateClick: () -> Unit,
    onExitNavigationClick: () -> Unit,
    onDeliveredClick: () -> Unit,
    onMarkRouteAsCompleted: () -> Unit,
    onFailedClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // One layout is shared by the navigate, make-next and delivery buttons, so they all
            // look the same. When the finish-route row is shown they switch to a horizontal layout
            // (icon beside label), and otherwise they use the vertical one.
            val layout =
                if (actions.showMarkRouteAsCompleted) LayoutSpec.HorizontalLayout()
                else LayoutSpec.VerticalLayout()

            // Row weights split the width in proportion among the children that are shown. With
            // navigate (1), make next (1) and the delivery group (2), navigate gets a quarter.
            // With only navigate and the group, it gets a third. Alone, it fills the row.
            NavigateButton(
                actions = actions,
                onActiveClick = onExitNavigationClick,
                onInactiveClick = onNavigateClick,
                layout = layout,
                modifier = Modifier.weight(1f)
            )

            // Make next gets weight 1 like navigate, so the two are the same width whenever both
            // are shown.
            if (actions.showMakeNext) {
                CircuitLabelButton(
                    label = stringResource(R.string.stops_make_next_button_title),
                    icon = IconFactory.fromResource(R.drawable.make_next),
                    size = ButtonSize.large,
                    style = ButtonStyle.Presets.secondary(),
                    contentPadding = PaddingValues(8.dp),
                    textStyle = LocalTypography.current.body.large,
                    layout = layout,
                    onClick = onMakeNextClick,
                    modifier = Modifier.weight(1f)
                )
            }

            if (actions.showDeliveryOptions) {
                // The group's weight of 2 against navigate's 1 lets its two equally weighted
                // buttons come out close to the navigate button's width. Failed always comes
                // first. The delivered label is not a fixed string: it is the model's
                // successButtonText passed through AddressFormatter.format.
                CircuitButtonGroup(
                    buttons = listOf(
                        ButtonGroupSpec(
                            onFailedClick,
                            text = stringResource(R.string.failed_button),
                            icon = IconFactory.fromResource(R.drawable.parcel_fail),
                            iconColor = Color.Unspecified,
                            modifier = Modifier.weight(1f)
                        ),
                        ButtonGroupSpec(
                            onDeliveredClick,
                            text = AddressFormatter.format(actions.successButtonText),
                            icon = IconFactory.fromResource(R.drawable.parcel_success),
                            iconColor = Color.Unspecified,
                            modifier = Modifier.weight(1f)
                        )
                    ),
                    modifier = Modifier.weight(2f),
                    layout = layout,
                    size = ButtonSize.large,
                    style = ButtonStyle.Presets.secondary(),
                    contentPadding = PaddingValues(8.dp),
                    textStyle = LocalTypography.current.body.large,
                )
            }
        }
        // The finish-route button sits on its own row below the others. It is the only weighted
        // child in that row, so it takes the full width whatever its weight value. It always uses
        // the horizontal layout, which matches the layout the row above switches to while this
        // flag is set.
        if (actions.showMarkRouteAsCompleted) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                CircuitLabelButton(
                    label = stringResource(R.string.finish_route_button_title),
                    icon = IconFactory.fromResource(R.drawable.check),
                    size = ButtonSize.large,
                    style = ButtonStyle.Presets.secondary(
                        contentColor = LocalCircuitColors.current.content.primary.emphasis,
                        iconColor = LocalCircuitColors.current.content.primary.emphasis
                    ),
                    layout = LayoutSpec.HorizontalLayout(),
                    textStyle = LocalTypography.current.body.large,
                    onClick = onMarkRouteAsCompleted,
                    modifier = Modifier.weight(2f)
                )
            }
        }
    }
}
