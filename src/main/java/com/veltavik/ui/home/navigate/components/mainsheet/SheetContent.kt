/*
 * Draws the main navigation sheet and switches its content by page type. MainSheetContent reads
 * state from NavigateViewModel and runs side effects when the page changes: clearing the search,
 * hiding the keyboard and moving the sheet. It then passes two content lambdas to
 * MainSheetContentRouter, which fades between a spinner, the editing content and the
 * setup-locations content. EditingSheetContent builds a header, a footer and an animated body that
 * shows StopsPage or SearchScreen. Every sheet move is a suspend animateTo call, so it runs from a
 * coroutine scope or from a caller that can suspend.
 */
package com.veltavik.ui.home.navigate.components.mainsheet

import actions.MainSheetActionsListener
import actions.MainSheetHeaderActions
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumedWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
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
import com.veltavik.components.compose.CircuitProgressIndicator
import com.veltavik.components.compose.LocalAnalytics
import com.veltavik.components.compose.lookForActivity
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.components.layouts.consumeTouchInputs
import com.veltavik.components.sheet.DraggableSheetPosition
import com.veltavik.components.sheet.DraggableSheetState
import com.veltavik.components.sheet.InsetTopBottomLayout
import com.veltavik.kit.compose.modifiers.dynamicPadding
import com.veltavik.ui.home.navigate.NavigateViewModel
import com.veltavik.ui.home.navigate.NavigationPage
import com.veltavik.ui.home.navigate.components.DragHandle
import com.veltavik.ui.home.navigate.components.onPageChangeEffect
import com.veltavik.ui.home.navigate.components.onShowPaywallEffect
import com.veltavik.ui.home.navigate.components.mainsheet.header.rememberSheetHeaderContentPadding
import com.veltavik.ui.home.navigate.components.mainsheet.stoplist.StopsPage
import com.veltavik.ui.home.navigate.components.mainsheet.stoplist.rememberIsScrolledState
import com.veltavik.ui.search.SearchScreen
import com.veltavik.ui.search.SearchViewModel
import com.veltavik.ui.home.navigate.components.mainsheet.header.FocusHolder
import kotlinx.coroutines.launch
import nestedscroll.ConsumingNestedScrollConnection
import paywall.PaywallActionsListener
import com.veltavik.ui.home.navigate.paywall.PaywallUiModel
import theme.OverlayColor

/**
 * Entry point for the primary sheet. It joins the navigate and search view models and delegates
 * layout to MainSheetContentRouter.
 */
@Composable
fun MainSheetContent(
    page: NavigationPage.Primary,
    viewModel: NavigateViewModel,
    searchViewModel: SearchViewModel,
    mainSheetsActionsListener: MainSheetActionsListener,
    breakpoint: Breakpoint,
    sheetState: DraggableSheetState,
    searchFieldState: FocusHolder,
    contentAlpha: () -> Float,
    handle: DragHandle?,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // collectAsState recomposes this function on each emission of the view model flows.
    val viewState by viewModel.uiState.collectAsState()
    val paywallState by viewModel.paywallState.collectAsState()

    // Moves the sheet to the resting position of the current breakpoint
    val resetSheetPosition: suspend () -> Unit = remember(sheetState, breakpoint) {
        {
            sheetState.animateTo(
                when (breakpoint) {
                    Breakpoint.MobilePortrait -> DraggableSheetPosition.Default
                    else -> DraggableSheetPosition.Expanded
                }
            )
        }
    }
    // The paywall effect gets the reset lambda. Because that lambda suspends, the effect has to
    // call it from a coroutine.
    onShowPaywallEffect(state = paywallState, resetSheetPosition)

    // The three checks below are independent. Going from Search to SetupLocations runs both the
    // search teardown and the Default animation for SetupLocations.
    onPageChangeEffect(
        viewModel = viewModel,
        pageChange = { previousPage, newPage ->
            // Leaving search: reset the query and hide the keyboard
            if (previousPage == NavigationPage.Search) {
                // force = true clears focus even when the focused node would otherwise keep it.
                focusManager.clearFocus(force = true)

                // The running search is cancelled and the query is replaced with an empty
                // TextFieldValue, which resets both the text and the selection.
                searchViewModel.cancelSearch()
                searchViewModel.updateQuery(TextFieldValue())
                searchViewModel.tracker.track(
                    DriverEvents.SearchDismissed(searchViewModel.searchSource, searchViewModel.searchMode, false)
                )

                // Clearing Compose focus alone is not relied on; the window's input method is told
                // to hide as well.
                val activity = context.lookForActivity()
                val inputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // currentFocus can be null when nothing holds focus, so a new View is used to
                // avoid dereferencing null.
                val view = activity.currentFocus ?: View(activity)

                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

                // animateTo is called here without launch, so the callback suspends until the
                // sheet reaches Default. Only after that do the checks for the new page run.
                sheetState.animateTo(DraggableSheetPosition.Default)
            }
            if (newPage == NavigationPage.Search) {
                // Focus is requested before expansion starts. Both run in their own coroutine, so
                // the callback does not wait for the animation.
                coroutineScope.launch {
                    searchFieldState.focusRequester.requestFocus()
                    sheetState.animateTo(DraggableSheetPosition.Expanded)
                }
            }
            if (newPage == NavigationPage.SetupLocations) {
                coroutineScope.launch {
                    sheetState.animateTo(DraggableSheetPosition.Default)
                }
            }
        }
    )

    // primaryContent is the setup-locations screen and secondaryContent is the editing screen.
    // Which one shows is chosen from the type of page.
    MainSheetContentRouter(
        page = page,
        modifier = modifier,
        primaryContent = {
            val clientName = viewState.client?.name.orEmpty()
            SetupLocationsSheetContent(
                clientName = clientName,
                onMelmeVanClick = mainSheetsActionsListener::onMelmeVanClick,
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding(),
            )
        },
        secondaryContent = {
            val paywallContentAlpha = paywallState.shouldShow

            EditingSheetContent(
                model = viewModel,
                searchViewModel = searchViewModel,
                page = page,
                breakpoint = breakpoint,
                paywallActionsListener = viewModel,
                actionsListener = mainSheetsActionsListener,
                sheetContentAlpha = paywallContentAlpha,
                sheetState = sheetState,
                paywallState = paywallState,
                searchFieldState = searchFieldState,
                contentAlpha = contentAlpha,
                handle = handle,
                modifier = Modifier
            )
        },
    )
}


/**
 * Stacks one animated layer per page type in a Box and fades each layer in or out as page changes
 * type.
 */
@Composable
fun MainSheetContentRouter(
    page: NavigationPage.Primary,
    modifier: Modifier = Modifier,
    primaryContent: @Composable () -> Unit,
    secondaryContent: @Composable () -> Unit
) {

    // propagateMinConstraints passes the Box's minimum size on to each child layer, so the layers
    // share the same bounds while they crossfade.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        AnimatedVisibility(
            visible = page is NavigationPage.Loading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // A centred progress indicator shows while page is a Loading page.
            Box(modifier = modifier, contentAlignment = Alignment.Center) { CircuitProgressIndicator() }
        }
        AnimatedVisibility(
            visible = page is NavigationPage.Editing,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            secondaryContent()
        }
        AnimatedVisibility(
            visible = page is NavigationPage.SetupLocations,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            primaryContent()
        }
    }
}

/**
 * Content for Editing pages. InsetTopBottomLayout places the header and the footer, and the body
 * between them gets its padding from the layout.
 */
@OptIn(ExperimentalAnimationApi::class, ExperimentalLayoutApi::class)
@Composable
fun EditingSheetContent(
    model: NavigateViewModel,
    searchViewModel: SearchViewModel,
    page: NavigationPage,
    breakpoint: Breakpoint,
    paywallActionsListener: PaywallActionsListener,
    actionsListener: MainSheetActionsListener,
    sheetContentAlpha: Boolean,
    sheetState: DraggableSheetState,
    paywallState: PaywallUiModel,
    searchFieldState: FocusHolder,
    contentAlpha: () -> Float,
    handle: DragHandle?,
    modifier: Modifier = Modifier,
) {
    val analytics = LocalAnalytics.current
    // The list state is remembered outside AnimatedContent, so the stops list keeps its scroll
    // position while Search is shown and comes back to it afterwards.
    val listState = rememberLazyListState()
    // isScrolled comes from listState and is passed to the header.
    val isScrolled = listState.rememberIsScrolledState()
    val coroutineScope = rememberCoroutineScope()

    val viewState by model.uiState.collectAsState()
    val searchState by searchViewModel.uiState.collectAsState()

    // The header and the footer each get a focus flag from which drag handle is active, Top or
    // Bottom respectively.
    InsetTopBottomLayout(
        modifier = modifier,
        top = {
            val topModifier = Modifier.blockContentOverlay(enabled = sheetContentAlpha)
            MainSheetHeader(
                modifier = topModifier,
                page = page,
                breakpoint = breakpoint,
                isScrolled = isScrolled,
                sheetState = sheetState,
                uiState = viewState,
                searchState = searchState,
                searchFieldState = searchFieldState,
                actionsListener = actionsListener,
                onQueryChanged = searchViewModel::onQueryChanged,
                headerActions = MainSheetHeaderActions(actionsListener, analytics, model),
                focusFlag = handle == DragHandle.Top,
                enabled = !sheetContentAlpha,
                contentAlpha = contentAlpha
            )
        },
        bottom = {
            val focusFlag = handle == DragHandle.Bottom
            MainSheetFooter(
                page = page,
                paywallState = paywallState,
                expanded = focusFlag,
                footerState = viewState.footer,
                model = model,
                paywallActionsListener = paywallActionsListener,
                onUndoOptimizationClick = actionsListener::onUndoOptimizationClick,
                onPositionChange = { position ->
                    coroutineScope.launch {
                        // On MobilePortrait the footer can move the sheet to any position. On
                        // other breakpoints it does so only from Collapsed, so a request for
                        // Expanded while the sheet sits at Default is ignored there.
                        if (breakpoint == Breakpoint.MobilePortrait || sheetState.currentPosition == DraggableSheetPosition.Collapsed) {
                            sheetState.animateTo(position)
                        }
                    }
                }
            )
        },
        content = { contentPadding ->
            val headerPaddingState = rememberSheetHeaderContentPadding(contentPadding)
            val hasBottomContent by remember {
                // derivedStateOf reads contentPadding() and updates hasBottomContent only when the
                // bottom padding crosses zero, not on every change in padding.
                derivedStateOf { contentPadding().calculateBottomPadding() > 0.dp }
            }
            Box(modifier = Modifier.graphicsLayer { alpha = contentAlpha() }) {
                // The body crossfades whenever page changes. Each page type renders its own
                // branch, and any type not listed gets an empty Spacer.
                AnimatedContent(
                    targetState = page,
                    transitionSpec = { fadeIn() with fadeOut() },
                ) { animatedPage ->
                    when (animatedPage) {
                        is NavigationPage.Stops -> {
                            // Reading isCollapsed.value during composition recomposes this branch
                            // when the sheet collapses or expands.
                            val isExpanded = !sheetState.isCollapsed.value
                            // The overlay covers the stops list while the paywall is active. When
                            // the layout already has bottom padding, the navigation bar insets are
                            // marked consumed so they are not applied a second time.
                            val contentModifier = Modifier
                                .blockContentOverlay(enabled = sheetContentAlpha)
                                .then(
                                    when {
                                        // the layout already pads the bottom, so the navigation bar insets are consumed
                                        hasBottomContent -> Modifier.consumedWindowInsets(WindowInsets.navigationBars)

                                        else -> Modifier
                                    }
                                )

                            StopsPage(
                                model = model,
                                listState = listState,
                                padding = headerPaddingState,
                                actionsListener = actionsListener,
                                isExpanded = isExpanded,
                                modifier = contentModifier
                            )
                        }

                        is NavigationPage.Search -> {
                            // The search screen fills the body and takes its padding from the
                            // layout lambda. Nested scroll events from it go to
                            // ConsumingNestedScrollConnection before they reach any parent.
                            val contentModifier = Modifier.fillMaxSize()
                                .dynamicPadding { contentPadding() }
                                .nestedScroll(ConsumingNestedScrollConnection())
                            SearchScreen(
                                searchViewModel = searchViewModel,
                                modifier = contentModifier
                            )
                        }

                        else -> Spacer(modifier = Modifier)
                    }
                }
            }
        }
    )
}

/**
 * Applies a content overlay to the sheet content while the sheet is blocked. It is triggered by the
 * [enabled] flag.
 */
private fun Modifier.blockContentOverlay(enabled: Boolean): Modifier = composed {
    // The overlay alpha animates between 0 and 1 when enabled flips, so the overlay fades rather
    // than snapping.
    val contentAlpha by animateFloatAsState(targetValue = if (enabled) 1f else 0f)
    // Because of composed, each use of the modifier keeps its own animation state. enabled is also
    // passed to consumeTouchInputs.
    Modifier.consumeTouchInputs(enabled).drawWithContent {
        drawContent()
        // The rectangle is drawn after the content, so it covers it. At alpha 0 it is invisible,
        // although it is still drawn.
        drawRect(color = OverlayColor, alpha = contentAlpha)
    }
}
