/*
 * Supplies the main sheet content for the route editor and keeps the sheet's position, search
 * focus and soft keyboard in step with the current page and paywall state. MainSheetContent
 * collects the view model's UI and paywall state, runs the side effects for those changes, and
 * hands the chosen layout to MainSheetContentRouter. The router fades between a blank loading
 * state, the editing layout and the setup-locations screen. EditingSheetContent places a header
 * and footer around a body that fades between the stop list and a search screen.
 * blockContentOverlay dims and blocks any part of the sheet while the paywall blocks it.
 */
package com.veltavik.ui.home.editroute.components.mainsheet

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import com.veltavik.components.compose.consumedWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.compose.LocalAnalytics
import com.veltavik.components.events.consumeTouchInputs
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.InsetTopBottomLayout
import com.veltavik.kit.compose.modifiers.padding
import com.veltavik.ui.home.editroute.EditRoutePage
import com.veltavik.ui.home.editroute.EditRouteViewModel
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.ui.home.editroute.components.OnChangeEffect
import com.veltavik.ui.home.navigate.components.OnPageChangeEffect
import com.veltavik.ui.home.editroute.components.mainsheet.header.rememberSheetHeaderContentPadding
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.rememberIsScrolledState
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.stopsPage
import com.veltavik.ui.search.HeadlessSearchScreen
import com.veltavik.ui.search.SearchViewModel
import kotlinx.coroutines.launch
import app.editroute.navigation.EditRouteNavigator
import app.editroute.navigation.EditRouteSearchHandler
import com.veltavik.ui.home.editroute.paywall.MapLayoutState
import com.veltavik.ui.home.editroute.paywall.PaywallActionsListener
import app.compose.NoOpNestedScrollConnection
import search.SearchFieldState
import app.theme2.NeutralColors

/**
 * Top-level sheet entry point: sheetState and searchFieldState are shared with the page-change
 * effect, which moves the sheet and focuses the search field, and with the editing content, which
 * reads them.
 */
@Composable
fun MainSheetContent(
    page: EditRoutePage.Primary,
    viewModel: EditRouteViewModel,
    searchViewModel: SearchViewModel,
    mainSheetsActionsListener: EditRouteNavigator,
    breakpoint: Breakpoint,
    sheetState: DraggableSheetState,
    searchFieldState: SearchFieldState,
    contentAlpha: () -> Float,
    handle: DragHandle,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsState()
    val paywallUiState by viewModel.paywallState.collectAsState()
    // The block gets paywallUiState as its argument, and the sheet is moved when that state
    // changes. Portrait phones settle at Default so the map stays visible, and every other
    // breakpoint opens fully to Expanded.
    OnChangeEffect(paywallUiState) {
        sheetState.animateTo(
            when (breakpoint) {
                Breakpoint.MobilePortrait -> DraggableSheetPosition.Default
                else -> DraggableSheetPosition.Expanded
            }
        )
    }
    // prev and new are the pages before and after a page change. Leaving Search and entering a
    // page are handled separately, so a move from Search to SetupLocations runs both the cleanup
    // and the Default animation.
    OnPageChangeEffect(viewModel) { prev, new ->
        if (prev == EditRoutePage.Search) {
            // Passing true forces focus to clear even if the focused element would keep it, so the
            // search field lets go before the keyboard is hidden.
            focusManager.clearFocus(true)
            // Resets the search view model to an idle state with an empty query and no place
            // lookup session, so the next visit to Search starts fresh.
            searchViewModel.moveToWaitingForQuery()
            searchViewModel.updateQuery(TextFieldValue())
            searchViewModel.placeLookupSession = null
            searchViewModel.eventTracking.dispatch(
                DriverEvents.WaypointsAdded(
                    searchViewModel.addedStopCount,
                    searchViewModel.suggestionUpdateCount,
                    false
                )
            )
            // LocalContext can be a ContextWrapper around the Activity, so the loop unwraps
            // baseContext until it reaches an Activity or a context that is not a wrapper.
            var contextActivity: Context = context
            while (contextActivity !is Activity && contextActivity is ContextWrapper) {
                contextActivity = contextActivity.baseContext
            }
            // Requires an Activity somewhere in the wrapper chain. If the loop ends on any other
            // context, this cast throws.
            val activity = contextActivity as Activity
            val inputMethodManager = activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager

            // If nothing in the window has focus, a new View is used only to read a window token,
            // so the call still gets an argument.
            inputMethodManager.hideSoftInputFromWindow(
                (activity.currentFocus ?: View(activity)).windowToken, 0
            )
            // Called directly in the effect's block, while the entering cases below launch their
            // animations in the composition's coroutine scope.
            sheetState.animateTo(DraggableSheetPosition.Default)
        }

        // Focus is requested before the sheet expands, so the field is focused while the sheet
        // opens to make room for results.
        if (new == EditRoutePage.Search) {
            coroutineScope.launch {
                searchFieldState.focusRequester.requestFocus()
                sheetState.animateTo(DraggableSheetPosition.Expanded)
            }
        }
        if (new == EditRoutePage.SetupLocations) {
            coroutineScope.launch {
                sheetState.animateTo(DraggableSheetPosition.Default)
            }
        }
    }

    // The page decides which slot is shown. Both slots are passed as lambdas, so only the visible
    // branch composes its content.
    MainSheetContentRouter(
        primary = page,
        setupLocationsContent = {
            val title = uiState.route?.title ?: ""
            SetupLocationsSheetContent(
                title = title,
                onBack = mainSheetsActionsListener::onMelmeVanClick,
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
            )
        },
        editingContent = {
            EditingSheetContent(
                viewModel = viewModel,
                searchViewModel = searchViewModel,
                page = page,
                breakpoint = breakpoint,
                paywallActionsListener = viewModel,
                navigator = mainSheetsActionsListener,
                isBlocked = paywallUiState.isBlocked,
                sheetState = sheetState,
                mapLayoutState = paywallUiState,
                contentAlpha = contentAlpha,
                handle = handle,
                searchFieldState = searchFieldState
            )
        },
        modifier = modifier
    )
}

/**
 * All three branches sit in one Box. propagateMinConstraints makes each child fill the Box, so
 * during a crossfade the outgoing and incoming content overlap exactly.
 */
@Composable
fun MainSheetContentRouter(
    primary: EditRoutePage.Primary,
    setupLocationsContent: @Composable () -> Unit,
    editingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        // This branch has no content. Its only effect is that while loading, the editing and setup
        // branches fade out to a blank sheet.
        AnimatedVisibility(
            visible = primary is EditRoutePage.Loading,
            enter = fadeIn(),
            exit = fadeOut()
        ) { }

        AnimatedVisibility(
            visible = primary is EditRoutePage.Editing,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            editingContent()
        }

        AnimatedVisibility(
            visible = primary is EditRoutePage.SetupLocations,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            setupLocationsContent()
        }
    }
}

/**
 * Lays out the editing sheet: header on top, footer on the bottom, and a body between them that
 * switches between the stop list and search.
 */
@Composable
fun EditingSheetContent(
    viewModel: EditRouteViewModel,
    searchViewModel: SearchViewModel,
    page: EditRoutePage,
    breakpoint: Breakpoint,
    paywallActionsListener: PaywallActionsListener,
    navigator: EditRouteNavigator,
    isBlocked: Boolean,
    sheetState: DraggableSheetState,
    mapLayoutState: MapLayoutState,
    searchFieldState: SearchFieldState,
    contentAlpha: () -> Float,
    handle: DragHandle,
    modifier: Modifier = Modifier
) {
    val analytics = LocalAnalytics.current
    // The list state is remembered here and not inside AnimatedContent, so the stop list keeps its
    // scroll position when the user opens Search and comes back.
    val listState = rememberLazyListState()
    // The scrolled flag is read from the same list state the stops page uses and is passed to the
    // header.
    val isScrolled = listState.rememberIsScrolledState()
    val coroutineScope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsState()
    val searchUiState by searchViewModel.chat.collectAsState()

    // The header and footer are measured as insets. The body receives a contentPadding lambda so
    // its padding can be read lazily from that measurement.
    InsetTopBottomLayout(
        modifier = modifier,
        top = {
            MainSheetHeader(
                page = page,
                breakpoint = breakpoint,
                isScrolled = isScrolled,
                sheetState = sheetState,
                uiState = uiState,
                state = searchUiState,
                searchFieldState = searchFieldState,
                paywallConstraint = !isBlocked,
                contentAlpha = contentAlpha,
                navigator = navigator,
                onQueryChanged = searchViewModel::onQueryChanged,
                searchHandler = EditRouteSearchHandler(
                    navigator = navigator,
                    analytics = analytics,
                    viewModel = viewModel
                ),
                enableDrag = handle == DragHandle.Top,
                modifier = Modifier.blockContentOverlay(isBlocked)
            )
        },
        bottom = {
            MainSheetFooter(
                page = page,
                mapLayoutState = mapLayoutState,
                enableDrag = handle == DragHandle.Bottom,
                routeAction = uiState.routeAction,
                routeActionListener = viewModel,
                paywallActionsListener = paywallActionsListener,
                onHide = navigator::onUndoOptimizationClick,
                onSheetPosition = { position ->
                    coroutineScope.launch {
                        // A footer request moves the sheet only on portrait phones or when the
                        // sheet is collapsed. On a tablet with the sheet at Expanded, the request
                        // is ignored.
                        if (breakpoint == Breakpoint.MobilePortrait || sheetState.currentPosition == DraggableSheetPosition.Collapsed) {
                            sheetState.animateTo(position)
                        }
                    }
                },
            )
        }
    ) { contentPadding ->
        val sheetHeaderContentPadding = contentPadding.rememberSheetHeaderContentPadding()
        // derivedStateOf wraps the comparison, so readers recompose only when the footer's bottom
        // padding changes between zero and positive, not on every padding change.
        val hasBottomContent by remember {
            derivedStateOf { contentPadding().calculateBottomPadding() > 0.dp }
        }
        // alpha is read inside graphicsLayer, so changes to contentAlpha update the layer without
        // recomposing the body.
        Box(
            Modifier.graphicsLayer { alpha = contentAlpha() }
        ) {
            // The lambda's page shadows the outer one, so during a crossfade each side renders the
            // page it belongs to and not the current page.
            AnimatedContent(page, transitionSpec = { fadeIn() with fadeOut() }) { page ->
                when (page) {
                    is EditRoutePage.Stops -> stopsPage(
                        viewModel = viewModel,
                        listState = listState,
                        headerPadding = sheetHeaderContentPadding,
                        listener = navigator,
                        enableShowMore = !sheetState.isChangingPosition.value,
                        modifier = Modifier
                            .blockContentOverlay(isBlocked)
                            .then(
                                if (hasBottomContent) {
                                    // When the footer takes up bottom space, the navigation bar
                                    // inset is marked as consumed so the stop list does not pad
                                    // for it again. With no footer, the list keeps the inset.
                                    Modifier.consumedWindowInsets(WindowInsets.navigationBars)
                                } else {
                                    Modifier
                                }
                            )
                    )

                    is EditRoutePage.Search -> {
                        // Search fills the body and takes the full header and footer padding from
                        // the lambda.
                        HeadlessSearchScreen(
                            viewModel = searchViewModel,
                            modifier = Modifier
                                .fillMaxSize()
                                .padding { contentPadding() }
                                .nestedScroll(NoOpNestedScrollConnection()),
                            onLocationSelected = navigator::onChangeAddressClick
                        )
                    }
                    else -> Spacer(Modifier)
                }
            }
        }
    }
}

// Dims the content and swallows touches while it is blocked
private fun Modifier.blockContentOverlay(block: Boolean): Modifier = composed {
    // The overlay alpha animates between 0 and 1, so the dimming fades in and out when the blocked
    // state changes instead of switching at once.
    val alpha by animateFloatAsState(if (block) 1f else 0f)
    // Touches are swallowed only while block is true. The draw step below always runs, and at
    // alpha 0 it draws nothing visible.
    Modifier
        .consumeTouchInputs(block)
        .drawWithContent {
            // The content is drawn first so the rectangle sits on top of it. With full alpha, the
            // translucent color alone sets how much the content shows through.
            drawContent()
            drawRect(NeutralColors.translucentNavy, alpha = alpha)
        }
}
