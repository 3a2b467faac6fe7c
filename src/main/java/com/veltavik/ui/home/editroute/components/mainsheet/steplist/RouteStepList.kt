package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.key
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalDensity
import app.compose.KeyIndexHolder as StepIndexRecorder
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.EditRouteState
import mainsheetactions.MainSheetActionsListener
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.core.entity.AppFeature
import com.veltavik.core.entity.FeatureStatus
import com.veltavik.kit.compose.buttons.CircuitTextButton
import com.veltavik.ui.home.editroute.steplist.RouteStepListKey
import routeactions.RouteStepListActions
import routelist.RouteStepItem
import routesheet.EmptyRouteActions
import routestep.StopItem

// Trailing list item that reserves room for the navigation bar
private val navigationBarSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.navigationBarsPadding())
}

/**
 * What the step list hands on besides the rows' own actions: navigation to a step, the empty
 * route's features and the completed route's ways on.
 */
interface RouteStepNavActions : EmptyRouteActions {
    fun onNavigateClick(key: RouteStepListKey)
    fun onFeatureClick(feature: AppFeature, status: FeatureStatus)
}

/**
 * The route's steps in the order of [items]: a step's row ([DefaultStepListItem], or
 * [SkippedStepListItem] for a stop the optimisation left out, whose warning calls
 * [onSkippedWarningClick]), under a navigable stop's row its Navigate action. A route without stops
 * shows [EmptyRoute] under its start and end, a completed route [CompletedRoute] under its steps.
 */
@Composable
fun RouteStepList(
    state: EditRouteState,
    stepActionListener: RouteStepListActions,
    navActions: RouteStepNavActions,
    modifier: Modifier = Modifier,
    onSkippedWarningClick: () -> Unit = {},
) {
    val items = state.stepItems
    val emptyState = state.emptyRoute
    // A scrolling column rather than the steps page's lazy list: every row is composed, also those
    // below a half-open sheet.
    Column(modifier.verticalScroll(rememberScrollState())) {
        items.forEachIndexed { index, item ->
            key(MainListKeySelector(index, item)) {
                (item as? StopItem)?.let { StepRow(it, stepActionListener, navActions, onSkippedWarningClick) }
            }
        }
        if (emptyState != null) {
            EmptyRouteContent(
                state = emptyState,
                onAddStopClick = { navActions.onFeatureClick(AppFeature.AddStop, emptyState.addStopStatus) },
                onCopyStopsClick = { navActions.onFeatureClick(AppFeature.CopyStopsFromPastRoute, emptyState.copyStopsStatus) },
                onFeatureClick = navActions::onFeatureClick,
                modifier = Modifier,
            )()
        }
        state.showCompletedRoute?.let {
            CompletedRouteContent(it, navActions::onRouteCompletedCopyStopsClick, navActions::onRouteCompletedCreateNewRouteClick, Modifier)()
        }
    }
}

/**
 * The steps of [state] in a lazy list over [listState] (the steps page's list), below the sheet's
 * header ([headerPaddingPx]); [stepIndexRecorder] keeps each step's index for the quick-return
 * button and the scroll requests.
 */
@Composable
fun RouteStepList(
    state: EditRouteState,
    stepActionListener: RouteStepListActions,
    navActions: RouteStepNavActions,
    @Suppress("UNUSED_PARAMETER") mainSheetActionsListener: MainSheetActionsListener,
    headerPaddingPx: Float,
    stepIndexRecorder: StepIndexRecorder,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    val items = state.stepItems
    val emptyState = state.emptyRoute
    SideEffect {
        stepIndexRecorder.keyIndexState.value = items.withIndex().associate { (index, item) -> item.key to index }
    }
    val top = with(LocalDensity.current) { headerPaddingPx.toDp() }
    LazyColumn(modifier, state = listState, contentPadding = PaddingValues(top = top)) {
        items(items.size, key = { MainListKeySelector(it, items[it]) }) { index ->
            (items[index] as? StopItem)?.let { StepRow(it, stepActionListener, navActions) }
        }
        if (emptyState != null) {
            item(key = "emptyRoute") {
                EmptyRouteContent(
                    state = emptyState,
                    onAddStopClick = { navActions.onFeatureClick(AppFeature.AddStop, emptyState.addStopStatus) },
                    onCopyStopsClick = { navActions.onFeatureClick(AppFeature.CopyStopsFromPastRoute, emptyState.copyStopsStatus) },
                    onFeatureClick = navActions::onFeatureClick,
                    modifier = Modifier,
                )()
            }
        }
        item(key = "completedRoute") {
            with(MainListCompletedItem(state, navActions)) { invoke() }
        }
        item(key = "navigationBarSpacer", content = navigationBarSpacerLambda)
    }
}

@Composable
private fun StepRow(
    item: StopItem,
    listener: RouteStepListActions,
    navActions: RouteStepNavActions,
    onSkippedWarningClick: () -> Unit = {},
) {
    Column {
        val skipped = item.skipped
        if (skipped != null) {
            SkippedStepListItem(item, skipped, listener, onWarningClick = onSkippedWarningClick)
        } else {
            DefaultStepListItem(item, listener)
        }
        if (item.isNavigable) {
            CircuitTextButton(
                onClick = { navActions.onNavigateClick(item.key) },
                modifier = Modifier.align(Alignment.End).padding(end = 8.dp),
                text = AnnotatedString(stringResource(R.string.navigate)),
            )
        }
    }
}
