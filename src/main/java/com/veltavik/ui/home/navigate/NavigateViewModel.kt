/*
 * Runs the driving screen of the active route. Route snapshots, the paywall's `shouldShow` and the
 * feature set are combined into `onRouteUpdated`. That method stores the snapshot in
 * `featuresValue`, rebuilds the stop list, primary action, warning and menu in `uiState`, and
 * moves `currentPage`. Click handlers from the stop-list, route and paywall listeners resolve a
 * `StopListKey` to a stop and run domain interactors in `safeLaunch`; screens the UI must open are
 * sent as one-off `NavigateEffect`s. `navigateToStop` may first ask for a navigation app,
 * onboarding or an overlay prompt, and keeps the stop in `pendingNavigationStopId` so an event-bus
 * item or a permission answer can retry it.
 */
package com.veltavik.ui.home.navigate

import diff.RouteDiffer
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.links.DeepLinkEvent as ConsumableEvent
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.components.AppPredicate
import com.veltavik.core.DeepLinkAction
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import kotlinx.coroutines.flow.catch as catchErrors
import com.veltavik.domain.interactors.ClearStops
import com.veltavik.domain.interactors.CreateSharedRoute
import com.veltavik.domain.interactors.DeleteStop
import com.veltavik.domain.interactors.FinishDrivingRoute
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.domain.interactors.MakeNextStop
import com.veltavik.domain.interactors.MarkAsDone
import com.veltavik.domain.interactors.ShareRouteProgress
import com.veltavik.domain.interactors.StartDrivingRoute
import com.veltavik.domain.interactors.UndoCompletedRoute
import com.veltavik.domain.interactors.UndoMarkAsDone
import com.veltavik.domain.interactors.UndoOptimization
import com.veltavik.domain.interactors.UpdateLastKnownLocation
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.domain.optimisation.OptimizeActiveRoute
import com.veltavik.domain.privileges.UserPrivilegesManager
import com.veltavik.kit.EventQueue
import com.veltavik.kit.ui.extensions.launchInViewModel as safeLaunch
import com.veltavik.kit.ui.viewmodel.whileStarted
import com.veltavik.links.UrlIntentProvider
import com.veltavik.ui.delivery.DeliveryArgs
import com.veltavik.ui.home.navigate.paywall.NavigationPaywallController
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager
import com.veltavik.core.entity.NavigationApp
import com.veltavik.utils.DeepLinkManager
import com.eltavo.route_optimiser.R
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher as AppCoroutineDispatcher
import com.veltavik.kit.analytics.tracking.EventTracking
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.plus
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.StopDetailsOpened
import overlay.OverlayPermissionChecker as NorthFactory
import org.threeten.bp.Instant
import com.veltavik.kit.result.Success
import com.veltavik.ui.home.navigate.paywall.PaywallActionsListener
import com.veltavik.ui.home.navigate.paywall.PaywallUiModel
import com.veltavik.domain.utils.StopsDiffer
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.LateStopsWarningShown as UnreachableStopsWarningShown
import app.model.AppFeatures as Features
import app.model.Route as RouteSnapshot
import app.model.Stop
import com.veltavik.core.entity.RouteCreatedByRole
import app.route.RouteSnapshot as RouteUpdate
import app.settings.SettingsRepository as SettingsProvider
import app.theme.AttrColorResolver as AttrTint
import app.text.PluralResourceText as PluralText
import app.text.ResourceString as StringText
import app.text.TextResource as UiText
import app.text.label as uiTextOf
import ui.viewmodel.BaseViewModel

/**
 * `optimizeRoute` is a dagger `Lazy`, so the optimiser is built only on the first `get()` in
 * `onOptimizeClick` or `performOptimise`. `lifecycle` gates the snapshot and paywall collection
 * and the location tracking set up in `init`.
 */
class NavigateViewModel @Inject constructor(
  handle: SavedStateHandle,
  getRouteSnapshot: GetActiveRouteSnapshot,
  private val getFeatures: GetFeatures,
  eventBus: EventQueue<ConsumableEvent>,
  updateLastKnownLocation: UpdateLastKnownLocation,
  val application: Application,
  lifecycle: Lifecycle,
  val dispatcher: AppCoroutineDispatcher,
  val settingsProvider: SettingsProvider,
  val updateSettings: UpdateSettings,
  val optimizeRoute: Lazy<OptimizeActiveRoute>,
  val deepLinkManager: DeepLinkManager,
  val markAsDone: MarkAsDone,
  val undoMarkAsDone: UndoMarkAsDone,
  val makeNextStop: MakeNextStop,
  val clearStops: ClearStops,
  val startDrivingRoute: StartDrivingRoute,
  val finishDrivingRoute: FinishDrivingRoute,
  val eventTracking: EventTracking,
  val predicate: AppPredicate,
  val northFactory: NorthFactory,
  val userPrivilegesManager: UserPrivilegesManager,
  val urlIntentProvider: UrlIntentProvider,
  val createSharedRoute: CreateSharedRoute,
  val shareRouteProgress: ShareRouteProgress,
  val formatters: NavigateFormatters,
  val deleteStop: DeleteStop,
  val undoOptimization: UndoOptimization,
  val undoCompletedRoute: UndoCompletedRoute,
  val navigationPaywallController: NavigationPaywallController,
  val internalNavigationManager: InternalNavigationManager,
) : BaseViewModel<MapState, NavigateEffect>({ MapState() }), StopListActionsListener, RouteActionsListener,
  PaywallActionsListener {

  // `launchUndoFlow` sets this before choosing a branch, so it also holds for undos that go to the
  // delivery screen.
  var undoFromStopDetails: Boolean = false

  // Holds the latest snapshot passed to `onRouteUpdated` and stays null until that method first
  // runs. `route` and `stops` both read from it, and `onRouteUpdated` reads it as the previous
  // state before replacing it.
  var featuresValue: RouteUpdate? = null

  // The page is kept in the `SavedStateHandle` through `saveable`, so it survives state
  // restoration. It starts as `Loading`, and inside this class only `requestPageChange` assigns
  // it.
  @OptIn(SavedStateHandleSaveableApi::class)
  var currentPage: NavigationPage by handle.saveable {
    mutableStateOf<NavigationPage>(NavigationPage.Loading)
  }
    private set

  // Rebuilt by `onRouteUpdated` on each snapshot. Its `scrollRequest` is written only through
  // `scrollTo`, which applies the priority check.
  val uiState = MutableStateFlow(NavigateUiState())
  // Only `pages` is written here: one `StopDetails` page per navigable stop, replaced on every
  // update.
  val stopListState = MutableStateFlow(StopListState())
  // Collected only while the lifecycle is at least `STARTED` and only while subscribed. Its
  // synchronous `value` is read in `onRouteUpdated` to send the driver to the stop list while the
  // paywall shows.
  val paywallState: StateFlow<PaywallUiModel> = navigationPaywallController
    .observePaywall()
    .flowWithLifecycle(lifecycle)
    .stateIn(viewModelScope + dispatcher, SharingStarted.WhileSubscribed(), PaywallUiModel())
  // Set at the start of `navigateToStop` and cleared only just before navigation is actually
  // launched. Every early exit (choosing an app, onboarding, the overlay prompt) therefore leaves
  // it in place to be retried by an event-bus item or a permission callback.
  private var pendingNavigationStopId: StopId? by ExpiringValue(Long.MAX_VALUE)
  // Set by `chosenGrantPermissionForOverlay` and reset by
  // `triggerNavigationAfterChatheadPermission`.
  var pendingChatHeadPermission: Boolean by ExpiringFlag(Long.MAX_VALUE)
  /** Whether the driving sheet is expanded; the map follows it. */
  val sheetState = MutableStateFlow(NavigateSheetState())

  /** A navigation start waits on the chathead (overlay) permission the driver was asked for. */
  val triggerNavigationAfterChathead: Boolean get() = pendingChatHeadPermission
  // Replaced on every update. `launchUndoFlow` and `startDeliveryOptionFlow` read
  // `hasProofOfDelivery` from it to choose between the delivery screen and a direct interactor
  // call.
  var features: Features = Features()
  // `combine` emits only after every input has emitted once, so no snapshot reaches
  // `onRouteUpdated` until something has been emitted here. Each later emission pushes the latest
  // snapshot through `onRouteUpdated` again. `replay = 1` keeps the last trigger for a new
  // collector.
  val undoRequested = MutableSharedFlow<Unit>(replay = 1)

  // `checkNotNull` throws `IllegalStateException` until `onRouteUpdated` has stored a snapshot, so
  // the handlers that read `route` depend on a snapshot having arrived.
  val route: RouteSnapshot
    get() {
      return checkNotNull(featuresValue?.route) { "Accessing route without a loaded snapshot" }
    }

  // Before the first snapshot this gives an empty `Stops` for `RouteId.EMPTY` instead of throwing,
  // which lets click handlers resolve keys without a null check.
  val stops: Stops
    get() {
      return featuresValue?.stops ?: Stops(RouteId.EMPTY)
    }

  init {
    // `onStart` makes this emit `false` at once, so the combine below is not held back waiting on
    // the paywall. `distinctUntilChanged` re-runs `onRouteUpdated` only when `shouldShow` flips,
    // not for every new paywall model.
    val paywallChangedFlow = paywallState
      .map { it.shouldShow }
      .distinctUntilChanged()
      .onStart { emit(false) }
    // The value from `undoRequested` is dropped; it acts only as a trigger.
    val snapshots = combine(filterLoaded(getRouteSnapshot.observe()), undoRequested) { snapshot, _ -> snapshot }
    // Calls `onRouteUpdated` with the latest snapshot and features whenever a snapshot arrives,
    // the paywall's visibility flips or the features change. The work runs on `dispatcher` and
    // pauses below `STARTED`.
    combine(
      combine(snapshots, paywallChangedFlow) { snapshot, _ -> snapshot },
      getFeatures.observe()
    ) { snapshot, newFeatures ->
      onRouteUpdated(snapshot, newFeatures)
    }
      .flowWithLifecycle(lifecycle)
      .launchIn(viewModelScope + dispatcher)

    // The event content is ignored: every item on the bus retries navigation to the pending stop,
    // if there is one.
    safeLaunch {
      eventBus.asFlow().onEach {
        pendingNavigationStopId?.let { navigateToStop(it) }
      }.collect()
    }

    // This collection runs in `viewModelScope` without `dispatcher`, unlike the snapshot flow
    // above.
    updateLastKnownLocation.trackLocationUpdates()
      .whileStarted(lifecycle)
      .launchIn(viewModelScope)
  }

  // Order matters here. `featuresValue` is replaced before the stop-details handling further down,
  // so `stops` there already reads the new snapshot, while `prevState` keeps the old one for the
  // diffs.
  private fun onRouteUpdated(
    currentState: RouteUpdate,
    newFeatures: Features
  ) {
    // Every page change made from a snapshot update is reported as `Programmatic`.
    val reason = PageChangeReason.Programmatic
    val prevState = featuresValue
    features = newFeatures
    featuresValue = currentState
    // On the first call `prevState` is null, so both diffs compare the new snapshot against no
    // previous one.
    val routeDiff = RouteDiffer.diff(prevState?.route, currentState.route)
    val stopsDiff = StopsDiffer.getDiff(prevState?.stops, currentState.stopsOrDefault())
    val newRoute = currentState.route
    val newStops = currentState.stopsOrDefault()

    // Scroll to the newest stop when stops were added, otherwise to the next stop
    val scrollStopId = if (stopsDiff.hasStopsAdded()) {
      newStops.allStops.lastOrNull()?.id
    } else {
      newStops.nextStop()?.id
    }
    // A scroll is requested only on a route change, an optimisation or started-state change, or
    // added stops, not on every snapshot. For example, marking a stop done alone does not trigger
    // one. It uses `High` priority so that `scrollTo` keeps it over a lower-priority request.
    if (scrollStopId != null &&
      (stopsDiff.differentRoute || routeDiff.optimizationChanged || routeDiff.startedChanged || stopsDiff.hasStopsAdded())
    ) {
      val stop = newStops.find(scrollStopId)
      if (stop != null) {
        // The same type-to-key mapping is used in `requestPageChange`, so scroll targets match the
        // keys of the list items.
        val key = when (stop.type) {
          StopType.START -> StopListKey.Start
          StopType.WAYPOINT -> StopListKey.Id(stop.id)
          StopType.END -> StopListKey.End
        }
        scrollTo(RouteUpdateScroll(key, ScrollToStopPositionPriority.High, false))
      }
    }

    val isOptimized = newRoute.state.isOptimized()
    val inProgress = formatters.isNavigable(newRoute)
    val showOptimize = !newRoute.state.isOptimized()
    val canFinish = formatters.isNavigable(newRoute)
    val anyOptimized = newStops.waypoints.any { it.optimized }
    val optimizeTitle = StringText(
      if (anyOptimized) R.string.reoptimize_title else R.string.stops_optimize_button_title
    )
    // With waypoints the primary action is chosen as follows. Not optimised gives `Optimize`,
    // titled "reoptimize" when any waypoint is already optimised. Optimised but not started gives
    // `Start`. Navigable with no pending stops gives `Finish`. Otherwise there is none. For
    // example, an optimised, started route with 2 pending stops gets null.
    val primaryAction: PrimaryAction? = if (newStops.hasWaypoints()) {
      if (showOptimize) {
        PrimaryAction.Optimize(optimizeTitle)
      } else if (!newRoute.state.isStarted && newRoute.state.isOptimized()) {
        PrimaryAction.Start
      } else if (canFinish && newStops.pendingCount() <= 0) {
        PrimaryAction.Finish
      } else {
        null
      }
    } else {
      null
    }

    // List items
    val stopList = ArrayList<StopListItem>()
    // The list is built top-down: done stops first, then late stops (only before optimisation),
    // then the start item, then the end item and ordered stops in an order that depends on
    // optimisation.
    for (stop in newStops.doneStops) {
      stopList.add(formatters.formatNavigableStop(stop, newRoute, newStops, false))
    }
    if (!newRoute.state.isOptimized()) {
      for (stop in newStops.lateStops()) {
        stopList.add(formatters.formatNavigableStop(stop, newRoute, newStops, false))
      }
    }

    val start = newStops.start
    val state = newRoute.state
    // Start time comes from `startedAt` once started, falling back to `Instant.EPOCH` if it is
    // missing. Once optimised it is `startsAt`, else `optimizedAt`, else none. Otherwise it is
    // `startsAt` or none.
    val startTime: String? = if (state.isStarted) {
      formatters.uiFormatters.formatTime(state.startedAt ?: Instant.EPOCH)
    } else if (state.isOptimized()) {
      val departureTime = newRoute.startsAt
      if (departureTime != null) {
        formatters.uiFormatters.formatTime(departureTime)
      } else {
        val optimizedAt = newRoute.state.optimizedAt
        if (optimizedAt != null) formatters.uiFormatters.formatTime(optimizedAt) else null
      }
    } else {
      val departureTime = newRoute.startsAt
      if (departureTime != null) formatters.uiFormatters.formatTime(departureTime) else null
    }
    // Without a start stop, the title and subtitle show placeholder texts whose wording depends on
    // whether the route is optimised.
    val startTitle: UiText = if (start != null) {
      uiTextOf(start.address.line1())
    } else if (newRoute.state.isOptimized()) {
      StringText(R.string.start_location_placeholder_title)
    } else {
      StringText(R.string.start_location_current_placeholder_title)
    }
    val startSubtitle: UiText = if (start != null) {
      uiTextOf(start.address.line2())
    } else if (newRoute.state.isOptimized()) {
      StringText(R.string.start_location_gps_used_subtitle)
    } else {
      StringText(R.string.start_location_use_gps_subtitle)
    }
    val startState = newRoute.state
    // The start item is a placeholder only when it has no time and the route is not optimised. Its
    // time is tinted only after optimisation.
    stopList.add(
      StopListItem(
        key = StopListKey.Start,
        lineOne = startTitle,
        lineTwo = startSubtitle,
        isCompleted = startState.isStarted,
        iconTint = AttrTint(R.attr.fgBrandNeutral),
        icon = StopIcon.Drawable(R.drawable.ic_start),
        timeLabel = startTime,
        timeLabelTint = if (startState.isOptimized()) StopListItem.HighlightTint else null,
        isPlaceholder = startTime == null && !newRoute.state.isOptimized()
      )
    )

    val startStop = newStops.start
    val end = newStops.end
    // The end item is dropped only when there is no end stop and the route is optimised. Before
    // optimisation a placeholder end item is always shown.
    val endItem: StopListItem? = if (end == null && newRoute.state.isOptimized()) {
      null
    } else {
      val endTitle: UiText = if (newRoute.state.isOptimized() && end != null) {
        uiTextOf(end.address.line1())
      } else if (!newRoute.state.isOptimized()) {
        if (newRoute.roundTrip) {
          StringText(R.string.round_trip)
        } else if (end != null) {
          StringText(R.string.finish_at_x, end.address.line1())
        } else {
          StringText(R.string.no_end_location_placeholder)
        }
      } else {
        UiText.EmptyText
      }
      // Round trips before optimisation name the start address to return to, or a generic text
      // when no start is set. After optimisation they only say "round trip".
      val endSubtitle: UiText = if (newRoute.roundTrip && !newRoute.state.isOptimized()) {
        if (startStop != null) {
          StringText(R.string.return_to_x, startStop.address.line1())
        } else {
          StringText(R.string.return_to_start_location)
        }
      } else if (newRoute.roundTrip) {
        StringText(R.string.round_trip)
      } else if (end != null) {
        uiTextOf(end.address.line2())
      } else {
        StringText(R.string.end_location_set_subtitle)
      }
      // An optimised route with an end stop formats it like a navigable stop, but keeps the `End`
      // key and the titles above. Otherwise the item's time comes from `formatEndTime` and it is a
      // placeholder when there is none.
      if (end != null && newRoute.state.isOptimized()) {
        formatters.formatNavigableStop(end, newRoute, newStops, false)
          .copy(key = StopListKey.End, lineOne = endTitle, lineTwo = endSubtitle)
      } else {
        val endTime = formatters.formatEndTime(newRoute)
        val hasEndTime = endTime != null
        StopListItem(
          key = StopListKey.End,
          lineOne = endTitle,
          lineTwo = endSubtitle,
          isCompleted = false,
          iconTint = AttrTint(R.attr.fgBrandNeutral),
          icon = if (newRoute.roundTrip) StopIcon.Drawable(R.drawable.ic_roundtrip) else StopIcon.Drawable(R.drawable.ic_end),
          timeLabel = endTime,
          timeLabelTint = null,
          isPlaceholder = !hasEndTime
        )
      }
    }

    // Before optimization the end item sits above the ordered stops, afterwards it closes the list
    val orderedStops = newStops.orderedStops
    // The last argument of `formatNavigableStop` is true for every ordered stop except the last,
    // and for the last one too when the end item follows it. Example with 3 ordered stops and an
    // end item: optimised gives true, true, true; not optimised gives true, true, false, because
    // the end item sits above them.
    val notOptimized = !newRoute.state.isOptimized()
    val endFollows = endItem != null && !notOptimized
    if (notOptimized && endItem != null) {
      stopList.add(endItem)
    }
    orderedStops.forEachIndexed { index, stop ->
      stopList.add(formatters.formatNavigableStop(stop, newRoute, newStops, index != orderedStops.lastIndex || endFollows))
    }
    if (!notOptimized && endItem != null) {
      stopList.add(endItem)
    }

    // The warning exists only after optimisation. For example, 2 late stops produce the plural
    // text with a count of 2, while before optimisation late stops are listed near the top
    // instead.
    val warning: RouteWarning? = if (newRoute.state.isOptimized()) {
      val lateStops = newStops.lateStops()
      if (lateStops.isNotEmpty()) {
        RouteWarning(PluralText(R.plurals.warning_stops_cant_be_reached_on_time, lateStops.size, lateStops.size))
      } else {
        null
      }
    } else {
      null
    }
    // Tracked only when the warning appears while `uiState` had none, so an ongoing warning is not
    // reported again on every snapshot.
    if (warning != null && uiState.value.warning == null) {
      eventTracking.track(UnreachableStopsWarningShown(newStops.lateStops().size, newRoute.endTime != null))
    }

    // Any creator role other than `DRIVER` limits access, so `hasFullAccess` is true only for
    // routes the driver created.
    uiState.update { current ->
      val privilege = if (newRoute.createdByRole != RouteCreatedByRole.DRIVER) RoutePrivilege.Limited.Driver else RoutePrivilege.Full
      current.copy(
        stops = newStops,
        route = newRoute,
        items = stopList,
        hasStops = newStops.hasWaypoints(),
        canMarkStops = inProgress && newStops.pendingCount() > 0,
        hasFullAccess = privilege == RoutePrivilege.Full,
        isOptimized = isOptimized,
        primaryAction = primaryAction,
        warning = warning,
        menuItems = buildList<RouteMenuItem> {
          // Exactly one of `UndoOptimization` and `RouteSettings` is added. Example for an
          // optimised route with waypoints: `ClearStops`, `EditRoute`, `ShareRoute`,
          // `UndoOptimization`, `Help`, plus `Reoptimize` only when every stop is optimised.
          if (newStops.hasWaypoints()) {
            add(RouteMenuItem.ClearStops)
          }
          add(RouteMenuItem.EditRoute)
          add(RouteMenuItem.ShareRoute)
          if (newRoute.state.isOptimized()) {
            add(RouteMenuItem.UndoOptimization)
          }
          if (!newRoute.state.isOptimized()) {
            add(RouteMenuItem.RouteSettings)
          }
          add(RouteMenuItem.Help)
          if (newStops.hasWaypoints() && newStops.allStops.all { it.optimized }) {
            add(RouteMenuItem.Reoptimize)
          }
        }
      )
    }

    // Leave the details page of a stop that was just completed
    val pages = newStops.navigableStops.map { NavigationPage.StopDetails(it.id) }
    val detailsPage = currentPage as? NavigationPage.StopDetails
    if (detailsPage != null) {
      val stopId = detailsPage.stopId
      // This applies only when the stop shown on the details page was moved to done in this
      // update. A completed waypoint is focused on the map. The page then moves to the next stop's
      // details when the completed stop was not the end, a next stop exists and
      // `nextStopHasBeenDone` holds; otherwise it returns to the list.
      if (stopId in stopsDiff.stopsMovedToDone) {
        val nextStop = stops.nextStop()
        val completedStop = stops.find(stopId)
        if (completedStop != null) {
          val advance = stopsDiff.nextStopHasBeenDone
          if (completedStop.type == StopType.WAYPOINT) {
            updateState { copy(focusOn = completedStop.id) }
          }
          requestPageChange(
            if (completedStop.type != StopType.END && nextStop != null && advance) {
              NavigationPage.StopDetails(nextStop.id)
            } else {
              NavigationPage.Stops
            },
            reason
          )
        }
      }
    }
    stopListState.update { it.copy(pages = pages) }

    // The page is read again here because the block above may have changed it. The branches are
    // checked in order and the first match wins. For example, a loading snapshot goes to `Loading`
    // even while the paywall shows, and a details page stays only while its stop still exists and
    // the route is optimised.
    val page = currentPage
    val onPrimaryPage = page is NavigationPage.Primary && page !is NavigationPage.Editing
    if (currentState.loading) {
      requestPageChange(NavigationPage.Loading, reason)
    } else if (predicate.settingsProvider.startLocation() == null &&
      newStops.waypoints.isEmpty() &&
      !predicate.setupLocationsSkipped
    ) {
      requestPageChange(NavigationPage.SetupLocations, reason)
    } else if (paywallState.value.shouldShow) {
      requestPageChange(NavigationPage.Stops, reason)
    } else if (onPrimaryPage) {
      requestPageChange(NavigationPage.Stops, reason)
    } else if (page is NavigationPage.StopDetails) {
      val stopMissing = !newStops.contains(page.stopId)
      val optimized = currentState.route.state.isOptimized()
      if (stopMissing || !optimized) {
        requestPageChange(NavigationPage.Stops, reason)
      }
    }
  }

  // `focusOn` is set by `requestPageChange` and `onRouteUpdated`; the UI clears it here once it
  // has moved the map.
  fun consumeMapFocus() {
    updateState { copy(focusOn = null) }
  }

  // Proof-of-delivery waypoints with delivery info go to the delivery screen. An end stop undoes
  // the whole completed route. Any other stop undoes its done mark through `confirmUndo`, which
  // launches its own coroutine.
  fun launchUndoFlow(stop: Stop, fromStopDetails: Boolean) {
    undoFromStopDetails = fromStopDetails
    if (features.hasProofOfDelivery && stop.hasDeliveryInfo() && stop.type == StopType.WAYPOINT) {
      sendEvent(NavigateEffect.UndoDelivery(stop))
      return
    }
    if (stop.type == StopType.END) {
      safeLaunch {
        undoCompletedRoute(stop.id.routeId, null)
      }
    } else {
      safeLaunch {
        confirmUndo(stop)
      }
    }
  }

  fun confirmUndo(stop: Stop) {
    safeLaunch {
      undoMarkAsDone(stop)
    }
  }

  // Nothing is deleted when the key resolves to no stop, for example an unset start or end.
  override fun onDeleteStopClick(stopListKey: StopListKey) {
    val stops = stops
    val stop = when (stopListKey) {
      is StopListKey.Id -> stops.find(stopListKey.stopId)
      is StopListKey.Start -> stops.start
      is StopListKey.End -> stops.end
    } ?: return
    safeLaunch {
      deleteStop(DeleteStop.Params(stop.id))
    }
  }

  fun onNavigateClick(stopId: StopId) {
    navigateToStop(stopId)
  }

  // The stop id is recorded first, so that whichever prompt is shown, the same navigation can be
  // retried later. Without a chosen navigation app, the driver is asked to pick one and nothing
  // else happens.
  fun navigateToStop(id: StopId) {
    pendingNavigationStopId = id

    if (settingsProvider.getNavigationApp() == null) {
      sendEvent(NavigateEffect.ChooseNavigationApp)
    } else {
      val stops = stops
      val onboardingEnabled = predicate.isOnboardingEnabled()
      // Onboarding is considered only when onboarding is enabled and `canDrawOverlays()` is false.
      // New users always see it. Others see it only once (`navigationOnboardingShown` is set
      // here), not for the stop last prompted, only with upcoming stops, and only when
      // `canShowPrompts()` allows it.
      val showOnboarding = if (onboardingEnabled && !northFactory.canDrawOverlays()) {
        if (!predicate.settingsProvider.isNewUser()) {
          if (predicate.lastShownPromptForStop == id.id ||
            !stops.hasUpcomingStops() ||
            predicate.navigationOnboardingShown ||
            !predicate.canShowPrompts()
          ) {
            false
          } else {
            predicate.navigationOnboardingShown = true
            true
          }
        } else {
          true
        }
      } else {
        false
      }

      // Recording the stop as last prompted keeps the next navigation to the same stop from
      // prompting again.
      if (showOnboarding) {
        eventTracking.track(DriverEvents.NavigationOnboardingShown)
        predicate.lastShownPromptForStop = id.id
        sendEvent(NavigateEffect.ShowNavigationOnboarding)
      } else {
        val currentStops = this.stops
        var showOverlayPrompt = false
        // The overlay prompt is for users who are not new, or when onboarding is disabled. It is
        // suppressed for the stop last prompted, without upcoming stops, once it was shown or
        // declined, or when prompts are not allowed.
        if (!predicate.settingsProvider.isNewUser() || !predicate.isOnboardingEnabled()) {
          if (predicate.lastShownPromptForStop != id.id &&
            currentStops.hasUpcomingStops() &&
            !predicate.overlayPromptShown &&
            !predicate.overlayPromptDeclined &&
            predicate.canShowPrompts()
          ) {
            showOverlayPrompt = true
          }
        }
        if (showOverlayPrompt) {
          predicate.lastShownPromptForStop = id.id
          sendEvent(NavigateEffect.ShowOverlayPrompt)
        } else {
          // The pending id is cleared before the stop is looked up, so a stop missing from the
          // current snapshot is dropped without launching navigation.
          predicate.hasNavigated = true
          pendingNavigationStopId = null
          val stop = this.stops.find(id)
          if (stop != null) safeLaunch {
            // The in-app navigator guides to the stop when the features allow it (a valid
            // subscription among them), as from the planning screen; otherwise the navigation service.
            if (settingsProvider.getNavigationApp() == NavigationApp.INTERNAL &&
              getFeatures.getFeatures().internalNavigation.isAvailable) {
              internalNavigationManager.startNavigation(stop)
            } else {
              application.startService(deepLinkManager.createForceStopIntent(stop))
            }
          }
        }
      }
    }
  }

  // An existing request is kept unless the new one has at least its priority; an equal priority
  // replaces it.
  fun scrollTo(
    request: RouteUpdateScroll
  ) {
    uiState.update {
      // Check that we are not overwriting a high priority scroll
      val current = it.scrollRequest
      val canOverride = current == null ||
        current.priority <= request.priority

      if (canOverride) {
        it.copy(
          scrollRequest = request
        )
      } else {
        it
      }
    }
  }

  // On an active route any stop other than the start opens its details page. Otherwise, and for
  // the start, the stop editor opens.
  fun openStop(id: StopId) {
    val stop = stops.find(id) ?: return
    if (route.state.isActive() && stop.type != StopType.START) {
      requestPageChange(NavigationPage.StopDetails(stop.id), PageChangeReason.User)
      return
    }
    openStopEditor(stop)
  }

  // A key that resolves to no stop means that location is not set yet. Every such key other than
  // `Start`, including an `Id` key that is not found, is tracked as `END`.
  override fun onStopClick(stopListKey: StopListKey) {
    val stops = stops
    val stop = when (stopListKey) {
      is StopListKey.Id -> stops.find(stopListKey.stopId)
      is StopListKey.Start -> stops.start
      is StopListKey.End -> stops.end
    }
    if (stop == null) {
      val stopType = when (stopListKey) {
        is StopListKey.Start -> StopType.START
        else -> StopType.END
      }
      eventTracking.track(DriverEvents.SetLocationClicked(stopType))
      sendEvent(NavigateEffect.EditStartEnd)
    } else {
      openStop(stop.id)
    }
  }

  // Waypoints get their own editor; start and end stops share the start/end editor.
  fun openStopEditor(stop: Stop) {
    if (stop.type == StopType.WAYPOINT) {
      sendEvent(NavigateEffect.EditStop(stop.id))
    } else {
      sendEvent(NavigateEffect.EditStartEnd)
    }
  }

  // `StopDetailsOpened` is tracked only when entering details from another kind of page, so paging
  // between two stops' details is not counted. `currentPage` is assigned last so that these checks
  // see the page being left.
  fun requestPageChange(
    toPage: NavigationPage,
    reason: PageChangeReason
  ) {
    val fromPage = currentPage
    if (fromPage !is NavigationPage.StopDetails && toPage is NavigationPage.StopDetails) {
      eventTracking.track(StopDetailsOpened(reason))
    }

    // When back navigating from NavigationPage.StopDetails
    // scroll the stop list to the correct position
    if (fromPage is NavigationPage.StopDetails && toPage is NavigationPage.Stops) {
      val stop = stops.find(fromPage.stopId)
      if (stop != null) {
        val key = when (stop.type) {
          StopType.START -> StopListKey.Start
          StopType.WAYPOINT -> StopListKey.Id(stop.id)
          StopType.END -> StopListKey.End
        }

        scrollTo(
          RouteUpdateScroll(
            key,
            ScrollToStopPositionPriority.Default,
            true
          )
        )
      }
    }

    if (toPage is NavigationPage.StopDetails) {
      updateState { copy(focusOn = toPage.stopId) }
    }

    currentPage = toPage
  }

  // `isFailure` is passed inverted as the success flag. Proof-of-delivery waypoints open the
  // delivery screen; every other stop is marked done or failed directly.
  fun startDeliveryOptionFlow(
    stopListKey: StopListKey,
    isFailure: Boolean,
    viaType: TrackedViaType
  ) {
    val stops = stops
    val stop = when (stopListKey) {
      is StopListKey.Id -> stops.find(stopListKey.stopId)
      is StopListKey.Start -> stops.start
      is StopListKey.End -> stops.end
    } ?: return

    safeLaunch {
      if (features.hasProofOfDelivery && stop.type == StopType.WAYPOINT) {
        sendEvent(
          NavigateEffect.StartDelivery(
            DeliveryArgs(stop.id, !isFailure, viaType)
          )
        )
      } else {
        markAsDone(stop, !isFailure, viaType)
      }
    }
  }

  override fun onEditStopClick(stopListKey: StopListKey) {
    val stops = stops
    val stop = when (stopListKey) {
      is StopListKey.Id -> stops.find(stopListKey.stopId)
      is StopListKey.Start -> stops.start
      is StopListKey.End -> stops.end
    } ?: return
    eventTracking.track(DriverEvents.EditStopClicked)
    openStopEditor(stop)
  }

  // With exactly one available type the optimisation starts at once. Otherwise the options dialog
  // offers all types with the first preselected, plus `RESTART_ROUTE` when the route has already
  // started.
  override fun onOptimizeClick() {
    safeLaunch {
      val optimizeTypes = optimizeRoute.get().getAvailableTypesForRoute()
      if (optimizeTypes.size == 1) {
        performOptimise(optimizeTypes.first())
        return@safeLaunch
      }
      val type = optimizeTypes.first()
      val others = buildList {
        if (route.state.isStarted) {
          add(OptimizeType.RESTART_ROUTE)
        }
      }
      sendEvent(NavigateEffect.ShowOptimizeOptions(type, optimizeTypes, others))
      eventTracking.track(DriverEvents.ReoptimizeDialogShown(optimizeTypes))
    }
  }

  // `isOptimizing` is raised when collection starts, and each progress value is stored together
  // with the chosen type. An error resets `isOptimizing` to false. Collection runs in
  // `viewModelScope` without `dispatcher`.
  fun performOptimise(type: OptimizeType) {
    optimizeRoute.get().optimise(type)
      .onStart { updateState { copy(isOptimizing = true) } }
      .onEach { progress -> updateState { copy(optimizationProgress = progress, optimizeType = type) } }
      .catchErrors { updateState { copy(isOptimizing = false) } }
      .launchIn(viewModelScope)
  }

  /** The driver confirmed an optimisation that asks for it (restarting a started route). */
  fun optimisationRequestConfirmed(type: OptimizeType) {
    performOptimise(type)
  }

  /** The driver backed out of confirming: the optimisation choices show again. */
  fun optimisationChoiceCancelled(effect: NavigateEffect.ShowOptimizeOptions) {
    sendEvent(effect)
  }

  /** Back on a stop's details returns to the stop list. */
  fun onBackPressed() {
    requestPageChange(NavigationPage.Stops, PageChangeReason.User)
  }

  // The menu effect is sent before the click is tracked.
  override fun onRouteMenuClick() {
    sendEvent(NavigateEffect.ShowRouteMenu)
    eventTracking.track(DriverEvents.RouteMenuClicked)
  }

  // Keys that resolve to no stop are ignored.
  override fun onStopNavigateClick(stopListKey: StopListKey) {
    val stops = stops
    val stop = when (stopListKey) {
      is StopListKey.Id -> stops.find(stopListKey.stopId)
      is StopListKey.Start -> stops.start
      is StopListKey.End -> stops.end
    }
    stop?.id?.let {
      navigateToStop(it)
    }
  }

  // Undo from the stop list always passes `fromStopDetails` as false.
  override fun onUndoClick(stopListKey: StopListKey) {
    val stops = stops
    val stop = when (stopListKey) {
      is StopListKey.Id -> stops.find(stopListKey.stopId)
      is StopListKey.Start -> stops.start
      is StopListKey.End -> stops.end
    } ?: return
    launchUndoFlow(stop, false)
  }

  // The share sheet is sent only when `shareRouteProgress` returns `Success`; any other result
  // shows nothing.
  override fun onShareProgressClick() {
    eventTracking.track(DriverEvents.ShareRouteProgressClicked)

    safeLaunch {
      val result = shareRouteProgress(route.id)
      if (result is Success<*>) {
        val share = urlIntentProvider.getRouteProgressIntent(route)
        sendEvent(NavigateEffect.Share(share))
      }
    }
  }

  override fun onDeliveredClick(stopListKey: StopListKey, type: TrackedViaType) {
    startDeliveryOptionFlow(stopListKey, false, type)
  }

  override fun onFailedClick(stopListKey: StopListKey, type: TrackedViaType) {
    startDeliveryOptionFlow(stopListKey, true, type)
  }

  // Both calls run in order in one coroutine, so the deep-link action follows once
  // `finishDrivingRoute` has returned.
  override fun onFinishRouteClick() {
    safeLaunch {
      finishDrivingRoute(route.id)
      deepLinkManager.handleAction(DeepLinkAction.FinishRoute)
    }
  }

  // `stops` here is the snapshot that `onRouteUpdated` last stored; the details page opens only
  // when that snapshot has a next stop.
  override fun onStartRouteClick() {
    safeLaunch {
      val routeId = route.id
      startDrivingRoute(routeId)
      val firstStop = stops.nextStop()
      if (firstStop != null) {
        requestPageChange(NavigationPage.StopDetails(firstStop.id), PageChangeReason.Programmatic)
      }
    }
  }

  // Purchasing runs in `safeLaunch`; the paywall's change in visibility then reaches
  // `onRouteUpdated` through `paywallState`.
  override fun onPurchase() {
    safeLaunch {
      navigationPaywallController.launchPurchase()
    }
  }

  /** Back from the permission prompt: the waiting stop's navigation starts again. */
  fun triggerNavigationAfterChatheadPermission() {
    pendingChatHeadPermission = false
    pendingNavigationStopId?.let { navigateToStop(it) }
  }

  // The answer is tracked before the flag is set inside the coroutine.
  fun chosenGrantPermissionForOverlay(granted: Boolean) {
    eventTracking.track(DriverEvents.ChatheadPermissionClicked(granted))
    safeLaunch {
      pendingChatHeadPermission = granted
      // When the permission is declined the pending navigation is retried now; when granted it is
      // retried once the driver returns from the permission screen.
      if (!granted) pendingNavigationStopId?.let { navigateToStop(it) }
    }
  }
}
