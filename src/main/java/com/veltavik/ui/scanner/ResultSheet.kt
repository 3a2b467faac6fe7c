/*
 * Draws the bottom area of the label scanner screen. ResultSheet takes the current sheet state and
 * shows one of four things: a shutter button, an empty spacer, an edit-stop sheet, or a rounded
 * surface holding list content. AnimatedContent slides between them, and the sheet reports its
 * measured size through onSizeChanged, sending zero while loading. Dismissal goes to eventCallback
 * as ResultSheetEvent.Dismiss, from a back press or a downward swipe, and neither works in the
 * Error state. The other composables are content blocks: a new-stop result row, add-stop actions,
 * messages for missing results or connection, a spinner, and a matching-stops list that collapses
 * to four entries.
 */
package com.veltavik.ui.scanner

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.veltavik.components.compose.CircuitProgressIndicator
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.LocalBreakpoint
import com.veltavik.kit.compose.base.CircuitDivider
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.CircuitButton
import com.veltavik.kit.compose.buttons.CircuitButtonColors
import com.eltavo.route_optimiser.R
import com.veltavik.ui.scanner.LabelScannerState.SheetState
import com.veltavik.ui.scanner.components.CaptureButton
import com.veltavik.kit.compose.theme.AppTheme

/**
 * Draws a pin icon beside the title and subtitle from info. Each line is cut to one line with an
 * ellipsis, so the row never grows taller than two text lines however long the address is.
 */
@Composable
fun AddNewStopSearchResult(info: AddNewStopInfo, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(
            painter = painterResource(R.drawable.pin_squared_plus),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.content.neutral.tertiary,
        )
        // The weight gives the text column only the width left after the 24dp icon and the 12dp
        // gap, so long text is ellipsized instead of widening the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = info.title(),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.content.neutral.primary,
                style = AppTheme.typography.body.medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = info.subtitle(),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.content.neutral.tertiary,
                style = AppTheme.typography.caption.small,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Chooses what to show from sheetState and sends user actions back through the callbacks. The
 * branch order in the when matters: Hidden, Loading and Idle are matched first, and every
 * remaining state falls through to the shared list surface. onRetry and listModifier are used only
 * in that surface branch.
 */
@Composable
fun ResultSheet(
    sheetState: SheetState,
    onShutterButtonClick: () -> Unit,
    eventCallback: (ResultSheetEvent) -> Unit,
    modifier: Modifier = Modifier,
    onChangeLanguageClick: () -> Unit = {},
    onRetry: () -> Unit = {},
    listModifier: Modifier = Modifier,
    onSizeChanged: (IntSize) -> Unit = {},
) {
    val breakpoint = LocalBreakpoint.current

    // Loading and Error both disable the back handler. In every other state, Hidden included, a
    // back press sends Dismiss instead of reaching outer back handling.
    val isLoading = sheetState is ResultSheetState.Loading
    val canDismiss = !isLoading && sheetState !is ResultSheetState.Error
    BackHandler(enabled = canDismiss) { eventCallback(ResultSheetEvent.Dismiss) }

    // This call runs during composition, not in an effect, so it repeats on each recomposition
    // while loading. The Loading branch's Spacer has no size listener, so zero is the only size
    // the caller receives in that state.
    if (isLoading) onSizeChanged(IntSize.Zero)

    // Both lambdas return the full content height, so the new content rises from just below its
    // final place while the old content drops out by its own height. With BottomCenter alignment,
    // both stay pinned to the bottom edge during the swap.
    AnimatedContent(
        targetState = sheetState,
        modifier = modifier,
        transitionSpec = {
            slideInVertically { it } togetherWith slideOutVertically { it }
        },
        contentAlignment = Alignment.BottomCenter,
        label = "Result sheet show/hide",
    ) { sheet ->
        when (sheet) {
            // While scanning, the shutter reads the label in view
            SheetState.Hidden -> CaptureButton(onClick = onShutterButtonClick, modifier = Modifier.navigationBarsPadding().padding(32.dp))

            // Loading reports a zero size, so only an empty spacer is shown
            is ResultSheetState.Loading -> Spacer(Modifier.fillMaxWidth())

            // Edit stop sheet
            is ResultSheetState.Idle -> {
                // The dismiss callback given to the edit sheet sends Dismiss only on the
                // MobilePortrait breakpoint. On any other breakpoint it is an empty lambda, so
                // that sheet's own dismiss does nothing there.
                EditStopSheet(
                    state = sheet,
                    eventCallback = eventCallback,
                    onStateDismiss = if (breakpoint == Breakpoint.MobilePortrait) {
                        { eventCallback(ResultSheetEvent.Dismiss) }
                    } else {
                        {}
                    },
                    modifier = Modifier.onSizeChanged(onSizeChanged),
                )
            }

            // Surface with the list content of the other states
            else -> {
                // The scroll state is remembered inside this branch of the animated content, so it
                // is created when this branch is first composed for a state, not once for the
                // whole ResultSheet.
                val listState = rememberLazyListState()
                val shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                val color = AppTheme.colors.background.neutral.quaternary
                // One dismiss lambda serves the swipe gesture, so swiping sends the same event as
                // a back press.
                val onDismiss = { eventCallback(ResultSheetEvent.Dismiss) }

                // Modifier order: the caller's listModifier comes first, then the swipe detector,
                // which is disabled for Error, then the size listener, which reports the surface's
                // size after the width is filled. Every state reaching this branch is cast to
                // ResultSheetState for the list content, so any other SheetState must be handled
                // above it.
                CircuitSurface(
                    modifier = listModifier
                        .fillMaxWidth()
                        .swipeDownToDismiss(
                            onDismiss = onDismiss,
                            enabled = sheet !is ResultSheetState.Error,
                        )
                        .onSizeChanged { onSizeChanged(it) },
                    color = color,
                    shape = shape,
                    elevation = 32.dp,
                    content = {
                        ResultSheetListContent(
                            sheet = sheet as ResultSheetState,
                            listState = listState,
                            eventCallback = eventCallback,
                            onRetry = onRetry,
                        )
                    },
                )
            }
        }
    }
}

// Dismisses the sheet when it is dragged downwards
private fun Modifier.swipeDownToDismiss(onDismiss: () -> Unit, enabled: Boolean): Modifier = composed {
    // Keying pointerInput on enabled and onDismiss restarts the gesture block when either changes.
    // When disabled, the block returns at once and no drag is detected, so the surface ignores
    // vertical drags for dismissal.
    pointerInput(enabled, onDismiss) {
        if (enabled) {
            // The sum is signed, and positive means downward in Compose coordinates. It resets at
            // each drag start and is read at drag end. For example, down 40px then up 10px gives
            // 30 and dismisses, while down 10px then up 25px gives -15 and keeps the sheet. Any
            // net downward distance, however small, dismisses. A cancelled drag never reaches
            // onDragEnd.
            var dragged = 0f
            detectVerticalDragGestures(
                onDragStart = { dragged = 0f },
                onDragEnd = { if (dragged > 0f) onDismiss() },
            ) { _, dragAmount -> dragged += dragAmount }
        }
    }
}

/**
 * A text-style button whose label is the given text followed by an 18dp chevron, centered as one
 * group. The empty iconContent leaves the button's own icon slot blank, so the chevron inside
 * textContent is the only icon.
 */
@Composable
fun WrongAddressButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CircuitButton(
        onClick = onClick,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 36.dp),
        style = CircuitButtonColors.ButtonColorsFactory.textColors(
            contentColor = AppTheme.colors.content.neutral.secondary,
        ).toStyle(),
        iconContent = {},
        textContent = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(space = 4.dp, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = text)
            Icon(
                painter = painterResource(R.drawable.chevron_down),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }
    })
}

/**
 * Stacks the found address above three actions: a filled add-stop button, an 8dp gap, an outlined
 * add-and-photo button in brand colors, and the wrong-address text button. Each callback is passed
 * straight to its button, with no state kept here.
 */
@Composable
fun AddNewStopSheetContent(
    info: AddNewStopInfo,
    onAddStop: () -> Unit,
    onAddStopAndTakePhoto: () -> Unit,
    onWrongAddress: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Navigation bar padding is applied before the horizontal padding, so the bottom inset sits
    // outside the 16dp side margins and the last button clears the system bar.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        AddNewStopSearchResult(
            info = info,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        )
        CircuitButton(
            onClick = onAddStop,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.add_stop),
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )
        CircuitButton(
            onClick = onAddStopAndTakePhoto,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.add_stop_and_take_photo),
            colors = CircuitButtonColors.ButtonColorsFactory.outlinedColors(
                containerColor = AppTheme.colors.background.brand.quaternary,
                contentColor = AppTheme.colors.content.brand.secondary,
                border = BorderStroke(1.dp, AppTheme.colors.border.brand.quaternary),
            ),
        )
        WrongAddressButton(
            text = stringResource(R.string.label_scanner_wrong_address),
            onClick = onWrongAddress,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
        )
    }
}

/**
 * Shows an error pin, a not-found title and a hint to scan another address, then a divider and a
 * text button using the can't-find-address wording. onClick is the only action.
 */
@Composable
fun AddressNotFoundContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(start = 16.dp, top = 27.dp, end = 16.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Icon(
            painter = painterResource(R.drawable.pin_error),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.content.neutral.primary,
        )
        Text(
            text = stringResource(R.string.label_scanner_address_not_found),
            modifier = Modifier.padding(top = 4.dp),
            color = AppTheme.colors.content.neutral.primary,
            style = AppTheme.typography.body.medium,
        )
        Text(
            text = stringResource(R.string.label_scanner_please_scan_another_address),
            modifier = Modifier.padding(top = 4.dp),
            color = AppTheme.colors.content.neutral.tertiary,
            style = AppTheme.typography.body.medium,
        )
        // The divider's top padding sets the 16dp gap between the message and the button. The
        // divider itself has no horizontal padding of its own, so it spans the column's inner
        // width.
        CircuitDivider(modifier = Modifier.padding(top = 16.dp))
        WrongAddressButton(
            text = stringResource(R.string.label_scanner_cant_find_address),
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
        )
    }
}

/**
 * Uses the same error pin and no-stop title as BarcodeNotFoundContent but shows the permission
 * message and takes no callback, so this block offers the user no action. Only its body text is
 * centered explicitly; the other children are centered by the column's alignment.
 */
@Composable
fun BarcodeImportDisabled(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Icon(
            painter = painterResource(R.drawable.pin_error),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.content.neutral.primary,
        )

        Text(
            text = stringResource(R.string.camera_scan_no_stop_found_title),
            modifier = Modifier.padding(top = 8.dp),
            color = AppTheme.colors.content.neutral.primary,
            style = AppTheme.typography.body.medium,
        )

        Text(
            text = stringResource(R.string.camera_scan_no_permission),
            color = AppTheme.colors.content.neutral.tertiary,
            style = AppTheme.typography.body.medium,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shows the no-stop-found message and one full-width button, with a search icon, for adding a stop
 * by hand. The 24dp top padding on the button separates it from the body text.
 */
@Composable
fun BarcodeNotFoundContent(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Icon(
            painter = painterResource(R.drawable.pin_error),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.content.neutral.primary,
        )

        Text(
            text = stringResource(R.string.camera_scan_no_stop_found_title),
            modifier = Modifier.padding(top = 8.dp),
            color = AppTheme.colors.content.neutral.primary,
            style = AppTheme.typography.body.medium,
        )

        Text(
            text = stringResource(R.string.camera_scan_no_stop_found_body),
            color = AppTheme.colors.content.neutral.tertiary,
            style = AppTheme.typography.body.medium,
        )

        // flatColors builds colors and toStyle turns them into the style parameter. The brand
        // secondary color is given as the selected container color.
        CircuitButton(
            onClick = onClick,
            textContent = {
                Text(text = stringResource(R.string.camera_scan_add_stop_manually_button))
            },
            iconContent = {
                Icon(painter = painterResource(R.drawable.search), contentDescription = null)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 16.dp),
            style = CircuitButtonColors.ButtonColorsFactory.flatColors(
                containerColorSelected = AppTheme.colors.content.brand.secondary,
            ).toStyle(),
        )
    }
}

/**
 * A centered progress indicator in a full-width box. heightIn gives a minimum of 184dp, measured
 * before the inset and the 16dp padding are taken off, so that minimum includes them.
 */
@Composable
fun LoadingState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(184.dp)
            .navigationBarsPadding()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircuitProgressIndicator(
            color = AppTheme.colors.content.neutral.tertiary,
        )
    }
}

/**
 * Lists the stops from content, at first only four of them, with a tap-to-expand control decided
 * by showMore. A wrong-address button appears below the list when content asks for it. Stop taps
 * go to onStopClick.
 */
@Composable
fun MatchingStopsContent(
    content: ResultSheetState.ListContent,
    listState: LazyListState,
    onStopClick: (scannerUiStops: MutableList<ScannerUiStop>) -> Unit,
    onWrongAddress: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val stops = content.stops

    // The expanded flag is keyed on stops, so a new stop list always starts collapsed. Inside one
    // list, expanding is one-way, because nothing sets it back to false.
    var expanded by remember(stops) { mutableStateOf(false) }
    // For example, with 6 stops and collapsed: 4 are shown, showMore is true and hiddenCount is 2.
    // After expanding, all 6 are shown and showMore is false. With 3 stops, hiddenCount is -1 and
    // showMore is false.
    val showMore = !expanded && stops.size > 4
    val stopsToDisplay = if (expanded) stops else stops.take(4)
    val hiddenCount = stops.size - 4

    Column(
        modifier = modifier.navigationBarsPadding(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight with fill false lets the list be only as tall as its items but never taller than
        // the space left. The wrong-address button below therefore stays on screen, and a long
        // list scrolls instead.
        LazyColumn(
            state = listState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f, fill = false),
        ) {
            // Passes both the trimmed and the full list. onExpandClick only flips the remembered
            // flag, and the next composition then shows every stop.
            matchingStopItems(
                stopsToDisplay = stopsToDisplay,
                allStops = stops,
                expanded = expanded,
                onStopClick = onStopClick,
                showMore = showMore,
                hiddenCount = hiddenCount,
                onExpandClick = { expanded = true },
            )
        }
        // The wrong-address button is shown only when the content's flag is set. When it is
        // hidden, the list ends directly above the navigation bar padding.
        if (content.showWrongAddressButton) {
            WrongAddressButton(
                text = stringResource(R.string.label_scanner_wrong_address),
                onClick = onWrongAddress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            )
        }
    }
}

/**
 * Shows a no-connection icon, a title and a hint to check the network, then a try-again button.
 * The button wraps its content with 24dp side padding rather than filling the width. onTryAgain is
 * its only action.
 */
@Composable
fun NoConnectionErrorContent(
    onTryAgain: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Icon(
            painter = painterResource(R.drawable.internet_no_connection),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.content.neutral.primary,
        )

        Text(
            text = stringResource(R.string.label_scanner_no_internet_connection),
            modifier = Modifier.padding(top = 4.dp),
            color = AppTheme.colors.content.neutral.primary,
            style = AppTheme.typography.body.medium,
        )

        Text(
            text = stringResource(R.string.label_scanner_please_check_your_network),
            modifier = Modifier.padding(top = 4.dp),
            color = AppTheme.colors.content.neutral.tertiary,
            style = AppTheme.typography.body.medium,
        )

        CircuitButton(
            onClick = onTryAgain,
            modifier = Modifier.padding(vertical = 16.dp),
            text = stringResource(R.string.label_scanner_try_again_button),
            colors = CircuitButtonColors.ButtonColorsFactory.flatColors(
                containerColorSelected = AppTheme.colors.content.neutral.primary,
            ),
            contentPadding = PaddingValues(horizontal = 24.dp),
        )
    }
}
