/*
 * Shows the detail sheet for a single break. The internal entry point gets a view model using the
 * break id, collects its UI model as state and passes each snapshot to a private overload that
 * takes no state of its own. That overload lays out the header, an optional undo card, the
 * property list and the edit and remove rows. Every user action leaves through the listener, and
 * this code keeps only the scroll position and the header state. The header's nested scroll
 * connection is attached to the scrolling body, so the header sees the body's scroll deltas.
 */
package com.veltavik.ui.home.editroute.components.detailsheet.breaks

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veltavik.components.animations.AnimatedVisibilityNotNull
import com.veltavik.components.animations.enterTransition
import com.veltavik.components.animations.exitTransition
import com.veltavik.core.entity.BreakId
import com.veltavik.kit.compose.base.CircuitCard
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors.ButtonColorsFactory
import com.veltavik.kit.ui.viewmodel.toBundle
import com.veltavik.ui.base.circuitViewModelScoped as scopedViewModel
import com.veltavik.ui.home.editroute.components.detailsheet.BreakUndoType
import com.veltavik.ui.home.editroute.components.detailsheet.FailedDeliveryStatusIcon as DeliveryAvatarClose
import com.veltavik.ui.home.editroute.components.detailsheet.SuccessfulDeliveryStatusIcon as DeliveryAvatarDone
import com.veltavik.ui.home.editroute.components.detailsheet.RouteStepDetailHeader
import com.veltavik.ui.home.editroute.components.detailsheet.RouteStepDetailSheetActionRow
import com.veltavik.ui.home.editroute.components.detailsheet.RouteStepPropertyList
import com.veltavik.ui.home.editroute.components.detailsheet.RouteStepSheetPropertyUiModel
import com.veltavik.ui.home.editroute.components.detailsheet.rememberRouteStepDetailHeaderState
import com.eltavo.route_optimiser.R
import app.ui.button.circuitIcon as CircuitIcon
import sheetlistener.BreakDetailSheetListener
import sheetmodel.BreakDetailSheetUiModel
import com.veltavik.components.sheet.DraggableSheetState as SheetDragState
import com.veltavik.kit.compose.theme.AppTheme

/**
 * Edit and remove rows placed at the bottom of the scrolling body. Each click goes straight to the
 * listener, and the remove row uses the negative secondary tint for both its text and its icon.
 */
@Composable
private fun BreakActions(listener: BreakDetailSheetListener) {
    CircuitSurface(
        color = AppTheme.colors.background.neutral.tertiary,
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            RouteStepDetailSheetActionRow(
                text = stringResource(R.string.break_detail_sheet_edit_button),
                icon = painterResource(id = R.drawable.edit_outline),
                onClick = listener::onEditClick,
            )

            RouteStepDetailSheetActionRow(
                text = stringResource(R.string.break_detail_sheet_remove_button),
                icon = painterResource(id = R.drawable.delete_outline),
                onClick = listener::onDeleteClick,
                textTint = AppTheme.colors.content.negative.secondary,
                iconTint = AppTheme.colors.content.negative.secondary,
            )
        }
    }
}

/**
 * Stateful entry point that ties the sheet to the view model for the given break. Recomposition
 * with a different breakId asks scopedViewModel with a different first argument.
 */
@Composable
internal fun BreakDetailSheetContent(
    breakId: BreakId,
    contentAlpha: () -> Float,
    sheetState: SheetDragState,
    listener: BreakDetailSheetListener,
    modifier: Modifier = Modifier,
) {
    // The break id is passed twice: its id as the first argument to scopedViewModel, and wrapped
    // in BreakDetailSheetArgs and converted with toBundle as the args.
    val viewModel = scopedViewModel<BreakDetailSheetViewModel>(breakId.id, args = toBundle(BreakDetailSheetArgs(breakId)))
    // collectAsState recomposes this function on every emission, so the stateless overload always
    // receives the latest model snapshot.
    val uiModel by viewModel.uiModel.collectAsState()

    BreakDetailSheetContent(
        uiModel = uiModel,
        contentAlpha = contentAlpha,
        sheetState = sheetState,
        listener = listener,
        modifier = modifier,
    )
}

/**
 * Stateless layout driven only by uiModel and the listener. contentAlpha is a lambda so that it is
 * read at draw time, not during composition.
 */
@Composable
private fun BreakDetailSheetContent(
    uiModel: BreakDetailSheetUiModel,
    contentAlpha: () -> Float,
    sheetState: SheetDragState,
    listener: BreakDetailSheetListener,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Created with remember, so the scroll position starts at the top and lasts across
    // recompositions, but not across a configuration change.
    val scrollState = remember { ScrollState(0) }

    val headerState = rememberRouteStepDetailHeaderState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.requiredHeightIn(max = Dp.Infinity),
    ) {
        // The header is expanded only while no undo countdown exists. Tapping done or skipped
        // yields a non-null stopActionCountdown, which collapses the header until the model clears
        // it. primaryChips feed the expanded state and secondaryChips the collapsed one.
        RouteStepDetailHeader(
            expanded = uiModel.undoState.stopActionCountdown == null,
            onCloseClick = listener::onCloseClick,
            title = stringResource(id = R.string.break_detail_sheet_title),
            onTitleLongClick = listener::onTitleLongClick,
            sheetState = sheetState,
            headerState = headerState,
            badge = uiModel.infoBadge,
            expandedChips = uiModel.primaryChips,
            collapsedChips = uiModel.secondaryChips,
            modifier = Modifier.fillMaxWidth(),
        ) { totalExpandProgress ->
            BreakDetailSheetActions(
                totalExpandProgress,
                listener::onDoneClick,
                listener::onSkippedClick,
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }

        // weight(1f) gives the body the height left below the header. nestedScroll comes before
        // verticalScroll in the chain, so headerState's connection receives the deltas that this
        // scroll container dispatches.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .nestedScroll(headerState.nestedScrollConnection)
                .verticalScroll(scrollState),
        ) {
            // The undo card is shown while stopActionCountdown is non-null and animates in and out
            // with the shared enter and exit transitions. Its content lambda gets the non-null
            // countdown value.
            AnimatedVisibilityNotNull(
                targetState = uiModel.undoState.stopActionCountdown,
                enter = enterTransition(),
                exit = exitTransition(),
            ) { undoAction ->
                UndoCard(
                    undoAction.breakUndoType,
                    undoAction.undoDescription,
                    listener::onUndoClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                )
            }

            val propertyList = uiModel.properties

            // Dispatch by action type. Click calls onPropertyClick with no arguments. StartIntent
            // starts the carried intent directly from the composition's context. Show forwards its
            // action and category. Every other type is ignored.
            RouteStepPropertyList(
                properties = propertyList,
                onClickAction = { action ->
                    when (action) {
                        is RouteStepSheetPropertyUiModel.ClickAction.Click -> listener.onPropertyClick()
                        is RouteStepSheetPropertyUiModel.ClickAction.StartIntent -> context.startActivity(action.intent)
                        is RouteStepSheetPropertyUiModel.ClickAction.Show -> listener.onPropertyAction(action.action, action.category)
                        else -> Unit
                    }
                },
                onPackagePhotoEvent = {},
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 16.dp)
                    .graphicsLayer { alpha = contentAlpha() },
            )

            // Placed after the property list so edit and remove scroll together with the break's
            // properties.
            BreakActions(listener)

            // Weighted spacer painted with the same tertiary background as the action surface
            // above it, so the area below the rows keeps that colour.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(AppTheme.colors.background.neutral.tertiary),
            )
        }
    }
}

/**
 * Undo card with a status avatar at top-start, an undo button at top-end, then a title chosen by
 * undoType and the description text. onClick is listener::onUndoClick from the caller.
 */
@Composable
private fun UndoCard(
    undoType: BreakUndoType,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CircuitCard(
        modifier = modifier,
        shape = AppTheme.shapes.card,
        backgroundColor = AppTheme.colors.background.neutral.tertiary,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Avatar chosen by undo type: DONE shows the check icon in the successful-status
                // avatar, SKIPPED shows the close icon in the failed-status avatar. Both have 16dp
                // padding and are pinned top-start in the box.
                val delivery = when (undoType) {
                    BreakUndoType.DONE -> {
                        DeliveryAvatarDone(
                            icon = painterResource(id = R.drawable.check),
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.TopStart),
                        )
                    }

                    BreakUndoType.SKIPPED -> {
                        DeliveryAvatarClose(
                            icon = painterResource(id = R.drawable.close),
                            modifier = Modifier
                                .padding(16.dp)
                                .align(Alignment.TopStart),
                        )
                    }

                    else -> {}
                }

                // Aligned top-end in the same Box, so the undo button shares the avatar's row
                // instead of starting a new one.
                CircuitButton(
                    onClick = onClick,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(10.dp),
                    text = stringResource(R.string.stops_undo_button_title),
                    icon = CircuitIcon(id = R.drawable.undo),
                    colors = ButtonColorsFactory.colors(),
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This when has no else branch, so as an expression over the enum it must cover
                // every BreakUndoType. Adding a new value stops compilation here until that value
                // gets a title.
                val title = when (undoType) {
                    BreakUndoType.DONE -> stringResource(R.string.break_detail_sheet_break_done_card_title)
                    BreakUndoType.SKIPPED -> stringResource(R.string.break_detail_sheet_break_skipped_card_title)
                }

                Text(
                    text = title,
                    color = AppTheme.colors.content.neutral.primary,
                    style = AppTheme.typography.body.strong,
                )

                // Secondary line showing the undoDescription carried by the countdown model, under
                // the bold title.
                Text(
                    text = text,
                    color = AppTheme.colors.content.neutral.secondary,
                    style = AppTheme.typography.body.regular,
                )
            }
        }
    }
}
