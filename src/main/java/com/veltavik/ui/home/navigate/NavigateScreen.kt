/*
 * Draws the driving screen's header, sheets and map surface in Compose; each reads
 * NavigateViewModel.uiState through collectAsState and sends taps back as view-model calls.
 * NavigateSheets picks the page from the SheetSwitcherState and routes rows and details through
 * StopListKey values. The view model's sheetState flow is shared: the sheet handle flips its
 * isExpanded flag, and the details header reads that flag. stopDetailActions and stopRouteInfo
 * turn one Stop into the button and badge models for the details sheet.
 */
package com.veltavik.ui.home.navigate

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.eltavo.route_optimiser.R
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.components.layouts.Breakpoint
import com.veltavik.kit.compose.base.CircuitSurface
import com.veltavik.kit.compose.buttons.CircuitTextButton
import com.veltavik.kit.compose.theme.AppTheme
import app.di.viewmodel.StopDetailActionsUiModel
import app.di.viewmodel.StopRouteInfoUiModel
import app.model.Stop
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.Stops
import com.veltavik.ui.home.navigate.components.detailsheet.StopDetailHeader
import com.veltavik.ui.home.navigate.components.detailsheet.StopRouteInfoBadge
import com.veltavik.ui.home.navigate.components.detailsheet.rememberStopDetailHeaderState
import app.text.ResourceString
import com.veltavik.core.entity.StopType
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import com.veltavik.ui.home.navigate.components.SheetSwitcher
import com.veltavik.ui.home.navigate.components.mainsheet.RouteActionsCard
import com.veltavik.ui.home.navigate.components.detailsheet.StopDetailSheetBottomActions
import com.veltavik.ui.home.navigate.components.detailsheet.StopDetailSheetTopActions
import com.veltavik.ui.home.navigate.components.SheetSwitcherState
import com.veltavik.ui.home.navigate.components.mainsheet.SetupLocationsSheetContent
import com.veltavik.ui.home.navigate.components.mainsheet.header.FocusHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Whether the driving screen's sheet is expanded over the map. */
data class NavigateSheetState(val isExpanded: Boolean = false)

/** The driving screen's header: the route's title, and the route's warning when it has one. */
@Composable
internal fun NavigateHeader(
  breakpoint: Breakpoint,
  searchFieldState: FocusHolder,
  navigateViewModel: NavigateViewModel,
  modifier: Modifier = Modifier,
) {
  /**
   * Recomposes on every uiState emission, though only the route title and the warning are read.
   */
  val state by navigateViewModel.uiState.collectAsState()
  val context = LocalContext.current
  Column(modifier.padding(horizontal = 8.dp)) {
    // orEmpty leaves an empty title, rather than failing, while no route is loaded.
    Text(state.route?.title.orEmpty(), fontWeight = FontWeight.Bold, style = AppTheme.typography.body.medium)
    // The warning line is drawn only when the state holds one; its text resource needs the context
    // to resolve.
    state.warning?.let { Text(it.text.resolve(context), color = Color(0xFFB00020)) }
  }
}

/**
 * The driving screen's sheets, switched by the view model's page: loading, setting up the route's
 * locations, the stop list (each open stop with its Navigate action, the route's main action below)
 * and a stop's details (Navigate, Delivered, Failed).
 */
@Composable
internal fun NavigateSheets(
  sheetSwitcherState: SheetSwitcherState,
  breakpoint: Breakpoint,
  coroutineScope: CoroutineScope,
  navigateViewModel: NavigateViewModel,
  modifier: Modifier = Modifier,
) {
  // Remembered here, outside the switcher, and handed to it as the saved-state holder for the
  // pages it shows.
  val holder = rememberSaveableStateHolder()
  CircuitSurface(modifier) { ProvideTextStyle(AppTheme.typography.body.medium) {
    Column(Modifier.fillMaxSize()) {
      // The handle expands or collapses the sheet over the map.
      Box(
        Modifier.fillMaxWidth().clickable { navigateViewModel.sheetState.update { it.copy(isExpanded = !it.isExpanded) } }
          .padding(8.dp),
        contentAlignment = Alignment.Center,
      ) { Box(Modifier.padding(2.dp).background(Color.Gray).padding(horizontal = 16.dp, vertical = 2.dp)) }
      SheetSwitcher(
        state = sheetSwitcherState,
        contentAlignment = Alignment.TopStart,
        savedStateHolder = holder,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
      ) { page ->
        when (page) {
          NavigationPage.Loading -> Text(stringResource(R.string.notification_loading_title), Modifier.padding(16.dp))
          // Its button goes through the same onStopClick as the list's rows, keyed
          // StopListKey.Start.
          NavigationPage.SetupLocations -> SetupLocationsSheetContent(
            title = stringResource(R.string.route_setup_locations_title),
            onSetupLocationsClick = { navigateViewModel.onStopClick(StopListKey.Start) },
          )
          is NavigationPage.Editing -> StopsSheet(navigateViewModel)
          is NavigationPage.StopDetails -> StopDetailsSheet(page, navigateViewModel)
        }
      }
    }
  } }
}

/**
 * The stop list page: one row per uiState item above the route's action card, with each row's
 * click and Navigate tap passed to the view model by the row's key.
 */
@Composable
private fun StopsSheet(viewModel: NavigateViewModel) {
  val state by viewModel.uiState.collectAsState()
  Column(Modifier.fillMaxSize()) {
    // weight(1f) lets the rows take the height the card leaves, and only this inner column
    // scrolls, so the card stays in view under a long list.
    Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
      // Each row sits in key(item.key), so when rows reorder or one is removed, Compose keeps a
      // row's state with its key rather than its position.
      state.items.forEach { item ->
        key(item.key) {
          StopRow(
            item,
            onClick = { viewModel.onStopClick(item.key) },
            onNavigate = { viewModel.onStopNavigateClick(item.key) },
          )
        }
      }
    }
    // The route actions card: Optimize; Load vehicle and Start; or Finish.
    val view = LocalView.current
    // No card is drawn while primaryAction is null; Load vehicle skips the view model and
    // navigates by id through the view's NavController.
    state.primaryAction?.let { action ->
      RouteActionsCard(
        action = action,
        onOptimizeClick = viewModel::onOptimizeClick,
        onLoadVehicleClick = { view.findNavController().navigate(R.id.action_load_vehicle) },
        onStartClick = viewModel::onStartRouteClick,
        onFinishClick = viewModel::onFinishRouteClick,
      )
    }
  }
}

/** A stop of the list; a waypoint still to do offers Navigate. The next stop's row is bold. */
@Composable
private fun StopRow(item: StopListItem, onClick: () -> Unit, onNavigate: () -> Unit) {
  val context = LocalContext.current
  Row(
    Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(12.dp),
  ) {
    Column(Modifier.weight(1f)) {
      // Completed rows are greyed and the rest keep the theme colour through Color.Unspecified; a
      // null weight keeps the default for rows that are not next.
      Text(
        item.lineOne.resolve(context),
        fontWeight = if (item.isNextStop) FontWeight.Bold else null,
        color = if (item.isCompleted) Color.Gray else Color.Unspecified,
      )
      // Resolved first, so an empty second line draws no Text at all instead of an empty gap.
      val lineTwo = item.lineTwo.resolve(context)
      if (lineTwo.isNotEmpty()) Text(lineTwo, color = Color.Gray)
    }
    item.timeLabel?.let { Text(it) }
    // Only Id keys can show the button, and only while the item is not completed.
    if (item.key is StopListKey.Id && !item.isCompleted) {
      CircuitTextButton(onClick = onNavigate, text = AnnotatedString(stringResource(R.string.navigate)))
    }
  }
}

/**
 * A stop's details: the header (its address, place and badge), then the top actions (Navigate, Delivered and Failed
 * or Finish route while it is still to do) and bottom actions (edit, navigate once done, delete).
 */
@Composable
private fun StopDetailsSheet(page: NavigationPage.StopDetails, viewModel: NavigateViewModel) {
  // Reads the same uiState as the list, and the stop is looked up afresh on each emission.
  val state by viewModel.uiState.collectAsState()
  // If the page's stopId is no longer among the route's stops, the sheet draws nothing and returns
  // early.
  val stop = state.stops.find(page.stopId) ?: return
  // The delivery, failure, edit and delete calls take the stop's list key, while the navigate
  // calls take its raw id.
  val key = StopListKey.Id(stop.id)
  val actions = stopDetailActions(stop)
  val sheet by viewModel.sheetState.collectAsState()
  val headerState = rememberStopDetailHeaderState()
  // The header: the stop's address, its place in the route and its badge; its close
  // goes back to the stops. It collapses as the expanded sheet's content scrolls.
  Column(Modifier.fillMaxSize()) {
  // The provider reports 1 while the sheet is expanded and 0 when it is not; closing is handled as
  // a back press.
  StopDetailHeader(
    headerState = headerState,
    collapsibleFractionProvider = { if (sheet.isExpanded) 1f else 0f },
    title = stop.address.line1(),
    routeInfo = stopRouteInfo(stop, state.stops),
    onCloseClick = viewModel::onBackPressed,
    modifier = Modifier.fillMaxWidth(),
  )
  // The header's nestedScrollConnection sits outside verticalScroll, so this column's scrolls are
  // offered to the header as nested scroll events.
  Column(Modifier.fillMaxWidth().weight(1f).nestedScroll(headerState.nestedScrollConnection).verticalScroll(rememberScrollState())) {
    // onMakeNextClick is empty because stopDetailActions always sets showMakeNext to false.
    StopDetailSheetTopActions(
      actions = actions,
      onMakeNextClick = {},
      onNavigateClick = { viewModel.onNavigateClick(stop.id) },
      onDeliveredClick = { viewModel.onDeliveredClick(key, TrackedViaType.IN_APP) },
      onMarkRouteAsCompleted = viewModel::onFinishRouteClick,
      onFailedClick = { viewModel.onFailedClick(key, TrackedViaType.IN_APP) },
      modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
    )
    // Editing a waypoint and editing the end location both call onEditStopClick with the same key;
    // stopDetailActions shows one or the other depending on the stop type.
    StopDetailSheetBottomActions(
      actions = actions,
      onEditStopClick = { viewModel.onEditStopClick(key) },
      onNavigateClick = { viewModel.onNavigateClick(stop.id) },
      onEditEndLocationClick = { viewModel.onEditStopClick(key) },
      onDeleteStopClick = { viewModel.onDeleteStopClick(key) },
      modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
    )
  }
  }
}

/**
 * The header's route line, as the driving details sheet model words it: the stop's
 * place in the route (or the end location) and its badge (route completed, delivered, failed).
 */
@Composable
private fun stopRouteInfo(stop: Stop, stops: Stops): StopRouteInfoUiModel {
  // The end stop is named as the end location. Any other stop gets its position and the list's
  // size, with 0 when positionOf finds none. For a stop third in a list of 10, the arguments are 3
  // and 10.
  val place = when (stop.type) {
    StopType.END -> stringResource(R.string.stop_sheet_end_location)
    else -> stringResource(R.string.stop_position_x_of_y, stops.positionOf(stop) ?: 0, stops.list.size)
  }
  // Checked in order. An attempted end stop shows RouteCompleted before its delivery attempt is
  // looked at. After that, a succeeded or failed attempt shows Delivered or Failed, and a pending
  // stop has no badge.
  val badge = when {
    stop.isAttempted() && stop.type == StopType.END -> StopRouteInfoBadge.RouteCompleted
    stop.delivery.attempt == Attempt.SUCCEEDED -> StopRouteInfoBadge.Delivered
    stop.delivery.attempt == Attempt.FAILED -> StopRouteInfoBadge.Failed
    else -> null
  }
  return StopRouteInfoUiModel(stopInfo = place, badge = badge)
}

/**
 * What the details sheet offers for a stop while driving, as the planning screen's details sheet
 * decides it: a stop still to do gets Navigate, and Delivered and Failed (a waypoint) or Finish
 * route (the end); one already attempted gets Navigate among the bottom rows. Waypoints can be
 * edited and deleted, the end location edited. The driving screen has no make next or duplicate.
 */
internal fun stopDetailActions(stop: Stop): StopDetailActionsUiModel {
  // open means not yet attempted; every flag below depends on it and on the stop's type.
  val open = !stop.isAttempted()
  // A pending waypoint gets delivery options, edit and delete, with no optional Navigate; once it
  // is attempted, showOptionalNavigate turns on and the delivery options go. A pending end stop
  // gets Finish route and edit end location. The success button reads as picked up for a pickup
  // stop and delivered otherwise.
  return StopDetailActionsUiModel(
    navigateButton = if (open) StopDetailActionsUiModel.NavigateButtonState.Hidden else null,
    showMarkRouteAsCompleted = stop.type == StopType.END && open,
    showMakeNext = false,
    showDeliveryOptions = stop.type == StopType.WAYPOINT && open,
    successButtonText = ResourceString(if (stop.isPickup) R.string.picked_up_button else R.string.delivered_button),
    showOptionalNavigate = !open,
    showEditStop = stop.type == StopType.WAYPOINT,
    showEditEndLocation = stop.type == StopType.END,
    showRemoveStop = stop.type == StopType.WAYPOINT,
    showDuplicateStop = false,
  )
}

/**
 * Where the map goes. The maps renderer is not rebuilt here: a plain surface that names the stop
 * the map would focus on, and that fades as the sheet expands over it.
 */
@Composable
internal fun NavigateMap(
  breakpoint: Breakpoint,
  sheetExpansion: State<Float>,
  navigateState: State<MapState>,
  sheetState: State<NavigateSheetState>,
  modifier: Modifier = Modifier,
) {
  // The background alpha is 1 minus half the expansion: 1 with the sheet collapsed (0), 0.75
  // half-way (0.5) and 0.5 fully expanded (1).
  Box(modifier.fillMaxSize().background(Color(0xFFDDE5D8).copy(alpha = 1f - sheetExpansion.value * 0.5f)))
}
