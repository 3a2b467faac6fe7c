/*
 * Renders the action controls for the edit-route step where the user orders stop groups: a rounded
 * bottom sheet of full-width buttons in mobile portrait, and a row of shadowed buttons pinned to
 * the bottom-end corner at every other breakpoint. The entry composable reads the breakpoint, then
 * the page subtype decides between draw/reoptimize controls and continue/confirm controls. No
 * state is kept here; each recomposition derives labels, enabled flags and loading from
 * OrderStopGroupsUiModel. Every click is forwarded to a method of OrderStopGroupsActionsListener.
 */
package com.veltavik.ui.home.editroute.components.stopgroupssheet

import com.veltavik.ui.home.editroute.OrderStopGroupsActionsListener
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.editroute.map.OrderStopGroupsOptimizeButtonType
import com.veltavik.ui.home.editroute.map.OrderStopGroupsUiModel
import com.eltavo.route_optimiser.R
import app.theme2.CircuitShapes
import com.veltavik.kit.compose.theme.AppTheme as CircuitTheme
import app.ui.button.ButtonSize
import app.ui.button.circuitIcon

/**
 * Reads LocalBreakpoint on every composition, so a breakpoint change, such as a rotation,
 * recomposes the same page and state into the other layout.
 */
@Composable
internal fun OrderStopGroupsSheetContent(
    page: EditRoutePage.OrderStopGroups,
    state: OrderStopGroupsUiModel,
    actionsListener: OrderStopGroupsActionsListener,
    modifier: Modifier = Modifier,
) {
    if (LocalBreakpoint.current == Breakpoint.MobilePortrait) {
        PortraitLayout(page, actionsListener, state, modifier)
    } else {
        LandscapeLayout(page, actionsListener, state, modifier)
    }
}

/**
 * Maps the page subtype to a sheet; the parameter named groups is the page itself, and the group
 * list is read from model.groups.
 */
@Composable
private fun PortraitLayout(
    groups: EditRoutePage.OrderStopGroups,
    actionsListener: OrderStopGroupsActionsListener,
    model: OrderStopGroupsUiModel,
    modifier: Modifier = Modifier,
) {
    when (groups) {
        is EditRoutePage.ReoptimizeOrderStopGroups -> {
            // True while model.groups is empty, so no group exists yet; it only switches the draw
            // button's label between first and next group.
            val isFirstGroup = model.groups.isEmpty()
            // This flag is passed down as isEnabled and ends up marking the reoptimize button as
            // loading, disabling the draw button and suppressing forwarded taps on the disabled
            // reoptimize button.
            val isEnabled = model.reoptimizeEnabled
            val optimizeButtonType = model.optimizeButtonType
            // onOptimize is resolved from the button type: Reoptimize maps to onReoptimize and
            // Confirm maps to onConfirm, so in the Confirm case onOptimize and onConfirm both
            // reach the same listener method.
            DrawNextSheet(
                isFirstGroup = isFirstGroup,
                isEnabled = isEnabled,
                optimizeButtonType = optimizeButtonType,
                onOptimize = when (optimizeButtonType) {
                    is OrderStopGroupsOptimizeButtonType.Reoptimize -> actionsListener::onReoptimize
                    OrderStopGroupsOptimizeButtonType.Confirm -> actionsListener::onConfirm
                },
                onConfirm = actionsListener::onConfirm,
                onDraw = actionsListener::onDraw,
                modifier = modifier,
            )
        }

        is EditRoutePage.ConfirmOrderStopGroups -> {
            // The confirm page offers two choices: go back to editing through onContinueEditing,
            // or confirm the route.
            ConfirmRouteSheet(
                onContinue = actionsListener::onContinueEditing,
                onConfirm = actionsListener::onConfirm,
                modifier = modifier,
            )
        }
    }
}

/**
 * Keeps the same listener mapping as PortraitLayout but renders floating rows instead of a sheet;
 * a callback change must be made in both so portrait and landscape behave alike.
 */
@Composable
private fun LandscapeLayout(
    groups: EditRoutePage.OrderStopGroups,
    actionsListener: OrderStopGroupsActionsListener,
    model: OrderStopGroupsUiModel,
    modifier: Modifier = Modifier,
) {
    when (groups) {
        is EditRoutePage.ReoptimizeOrderStopGroups -> {
            val isFirstGroup = model.groups.isEmpty()
            val isEnabled = model.reoptimizeEnabled
            val optimizeButtonType = model.optimizeButtonType
            DrawNextActions(
                isFirstGroup = isFirstGroup,
                isEnabled = isEnabled,
                optimizeButtonType = optimizeButtonType,
                onOptimize = when (optimizeButtonType) {
                    is OrderStopGroupsOptimizeButtonType.Reoptimize -> actionsListener::onReoptimize
                    OrderStopGroupsOptimizeButtonType.Confirm -> actionsListener::onConfirm
                },
                onConfirm = actionsListener::onConfirm,
                onDraw = actionsListener::onDraw,
                modifier = modifier,
            )
        }

        is EditRoutePage.ConfirmOrderStopGroups -> {
            ConfirmRouteActions(
                onContinue = actionsListener::onContinueEditing,
                onConfirm = actionsListener::onConfirm,
                modifier = modifier,
            )
        }
    }
}

/**
 * Stacks the buttons vertically inside the rounded sheet, with the draw button always first and
 * then either the reoptimize button or a plain confirm button.
 */
@Composable
private fun DrawNextSheet(
    isFirstGroup: Boolean,
    isEnabled: Boolean,
    optimizeButtonType: OrderStopGroupsOptimizeButtonType,
    onDraw: () -> Unit,
    onOptimize: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OrderStopGroupSheet(modifier = modifier) {
        // navigationBarsPadding keeps the buttons clear of the navigation bar inset; buttons are
        // 16dp from the sheet edge and 8dp apart.
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DrawNextButton(isFirstGroup, isEnabled, onDraw, modifier = Modifier.fillMaxWidth())

            // The Reoptimize variant carries its own enabled flag; the Confirm variant draws a
            // confirm button that calls onOptimize, which the caller has already resolved to
            // onConfirm.
            when (optimizeButtonType) {
                is OrderStopGroupsOptimizeButtonType.Reoptimize -> {
                    // Arguments are positional: the type's enabled flag sets the enabled state,
                    // isEnabled sets loading, and onConfirm receives taps on the disabled button,
                    // so tapping a greyed-out reoptimize button confirms the route unless it is
                    // loading.
                    ReoptimizeButton(
                        optimizeButtonType.enabled,
                        isEnabled,
                        onOptimize,
                        onConfirm,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                OrderStopGroupsOptimizeButtonType.Confirm -> {
                    CircuitButton(
                        onClick = onOptimize,
                        text = stringResource(R.string.order_stop_groups_confirm_route_button),
                        size = ButtonSize.Large,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Draws the same choices as DrawNextSheet without a surface behind them, so each wrap-content
 * button gets its own 8dp shadow.
 */
@Composable
private fun DrawNextActions(
    isFirstGroup: Boolean,
    isEnabled: Boolean,
    optimizeButtonType: OrderStopGroupsOptimizeButtonType,
    onDraw: () -> Unit,
    onOptimize: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The caller's modifier goes on the Row rather than the Box, so it affects only the button
        // row while the Box always fills the available space; align(BottomEnd) overrides the Box's
        // TopStart alignment for this row.
        Row(
            modifier = modifier
                .align(Alignment.BottomEnd)
                .navigationBarsPadding()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            DrawNextButton(isFirstGroup, isEnabled, onDraw, modifier = Modifier
                .wrapContentWidth()
                .shadow(8.dp)
            )

            // Same branching as DrawNextSheet, but the buttons wrap their content instead of
            // filling the width.
            when (optimizeButtonType) {
                is OrderStopGroupsOptimizeButtonType.Reoptimize -> {
                    ReoptimizeButton(
                        optimizeButtonType.enabled,
                        isEnabled,
                        onOptimize,
                        onConfirm,
                        modifier = Modifier
                            .wrapContentWidth()
                            .shadow(8.dp)
                    )
                }

                OrderStopGroupsOptimizeButtonType.Confirm -> {
                    CircuitButton(
                        onClick = onOptimize,
                        text = stringResource(R.string.order_stop_groups_confirm_route_button),
                        size = ButtonSize.Large,
                        modifier = Modifier
                            .wrapContentWidth()
                            .shadow(8.dp),
                    )
                }
            }
        }
    }
}

/**
 * The continue-editing button uses the primary fill as its container color, while the confirm
 * button keeps CircuitButton's default colors.
 */
@Composable
private fun ConfirmRouteSheet(
    onContinue: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OrderStopGroupSheet(modifier = modifier) {
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            CircuitButton(
                onClick = onContinue,
                text = stringResource(R.string.order_stop_groups_continue_editing_button),
                size = ButtonSize.Large,
                modifier = Modifier.fillMaxWidth(),
                colors = CircuitButtonColors.ButtonColorsFactory.colors(
                    containerColor = CircuitTheme.colors.action.primary.fill
                ),
            )
            CircuitButton(
                onClick = onConfirm,
                text = stringResource(R.string.order_stop_groups_confirm_route_button),
                size = ButtonSize.Large,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Lays out the confirm-page buttons in the landscape style: a bottom-end row of wrap-content
 * buttons, each with an 8dp shadow.
 */
@Composable
private fun ConfirmRouteActions(
    onContinue: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Row(
            modifier = modifier
                .align(Alignment.BottomEnd)
                .navigationBarsPadding()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            CircuitButton(
                onClick = onContinue,
                text = stringResource(R.string.order_stop_groups_continue_editing_button),
                size = ButtonSize.Large,
                modifier = Modifier
                    .wrapContentWidth()
                    .shadow(8.dp),
                colors = CircuitButtonColors.ButtonColorsFactory.colors(
                    containerColor = CircuitTheme.colors.action.primary.fill
                ),
            )

            CircuitButton(
                onClick = onConfirm,
                text = stringResource(R.string.order_stop_groups_confirm_route_button),
                size = ButtonSize.Large,
                modifier = Modifier
                    .wrapContentWidth()
                    .shadow(8.dp)
            )
        }
    }
}

/**
 * Wraps content in a CircuitSurface with rounded top corners, square bottom corners and 32dp
 * elevation; it is internal, so other files in the module can reuse the same sheet frame.
 */
@Composable
internal fun OrderStopGroupSheet(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Although named contentColor, this is the elevated surface color and is passed as the
    // surface's background color.
    val contentColor = CircuitTheme.colors.surface.primary.elevated
    val cornerRadius = CircuitShapes.CircuitDimensDefaults.cornerRadius

    CircuitSurface(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = cornerRadius,
            topEnd = cornerRadius,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        color = contentColor,
        elevation = 32.dp,
    ) {
        content()
    }
}

/**
 * enabled is the negation of isEnabled, so the button is disabled exactly while reoptimizeEnabled
 * is true, which is the same flag that shows the reoptimize button as loading. For example,
 * reoptimizeEnabled false gives an enabled draw button and a reoptimize button that is not
 * loading.
 */
@Composable
private fun DrawNextButton(
    isFirstGroup: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val text = if (isFirstGroup) {
        stringResource(R.string.order_stop_groups_draw_first_group_button)
    } else {
        stringResource(R.string.order_stop_groups_draw_next_group_button)
    }

    val icon = circuitIcon(R.drawable.draw)
    val containerColor = CircuitTheme.colors.action.primary.fill
    val contentColor = CircuitTheme.colors.action.primary.content
    // Disabled container and disabled content both use the muted primary color, while enabled
    // colors follow the primary fill and content.
    val drawNextButtonColors = CircuitButtonColors.ButtonColorsFactory.colors(
        containerColor = containerColor,
        disabledContainerColor = CircuitTheme.colors.action.primary.muted,
        contentColor = contentColor,
        disabledContentColor = CircuitTheme.colors.action.primary.muted,
    )

    CircuitButton(
        onClick = onClick,
        text = text,
        enabled = !isEnabled,
        icon = icon,
        size = ButtonSize.Large,
        modifier = modifier,
        colors = drawNextButtonColors,
    )
}

/**
 * enabled comes from the button type, while isEnabled only drives loading and the forwarding of
 * disabled taps; the two flags are independent.
 */
@Composable
private fun ReoptimizeButton(
    enabled: Boolean,
    isEnabled: Boolean,
    onClick: () -> Unit,
    onDisabledClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // animateContentSize makes any change in the button's measured size animate rather than jump.
    CircuitButton(
        onClick = onClick,
        text = stringResource(R.string.reoptimize_title),
        enabled = enabled,
        // Taps on the disabled button are only forwarded while it is not loading.
        onDisabledClick = { if (!isEnabled) { onDisabledClick() } },
        size = ButtonSize.Large,
        loading = isEnabled,
        showLoadingIndicator = true,
        modifier = modifier.animateContentSize()
    )
}
