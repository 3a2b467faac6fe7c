/*
 * Drives the route-editing screen by combining the active route snapshot, the paywall's visibility
 * and the feature set into one EditRouteState, whose rows, footer action, warning, menu and
 * summary are rebuilt on every emission, while the saved current page is kept in step with the
 * route. User actions from the stop list, the step list, the footer card and the paywall arrive
 * through the implemented listener interfaces and end in domain interactor calls launched in
 * coroutines; their results come back only through the snapshot flow. Screen-level outcomes are
 * sent as EditRouteEvent through sendEvent, while dialogs and prompts go out as one-shot UiEffect
 * values on a buffered channel exposed as events. route() throws until the first snapshot has been
 * processed, whereas stops() falls back to an empty Stops, so most actions that look up a stop
 * before loading simply return.
 */
package com.veltavik.ui.home.editroute

import com.veltavik.ui.home.navigate.PageChangeReason
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.EditAccess
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.LateStopsWarningShown
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.saveable
import bounds.RowBuffer
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.SummaryChip
import app.theme.AttrColorResolver as AttrColor
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.components.AppPredicate
import com.veltavik.core.DeepLinkAction
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.RouteCreatedByRole
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.kit.entity.Point
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import app.editroute.EditRouteViewEvent
import kotlinx.coroutines.flow.catch as catchErrors
import app.editroute.UiEffect
import app.optimize.result.OptimizationResult
import com.veltavik.domain.interactors.ClearStops
import com.veltavik.domain.interactors.UpdateStopsAndResetRoute
import com.veltavik.ui.search.AddressPickerResult
import com.veltavik.domain.interactors.MarkBreakAsDone
import com.veltavik.domain.interactors.UpdateBreakAndResetRoute
import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.BreakState
import constraints.Constraint
import constraints.ConstraintSet
import repositories.BreakRepository
import com.veltavik.domain.interactors.CreateSharedRoute
import com.veltavik.domain.interactors.CreateStop
import com.veltavik.domain.interactors.DeleteStop
import com.veltavik.domain.interactors.DuplicateStop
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
import com.veltavik.domain.optimisation.OptimizeActiveRoute
import com.veltavik.kit.EventQueue
import com.veltavik.kit.ui.extensions.launchInViewModel
import com.veltavik.kit.ui.viewmodel.flowWhileStarted
import com.veltavik.links.UrlIntentProvider
import com.veltavik.ui.delivery.DeliveryArgs
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager
import com.veltavik.ui.home.editroute.map.MapController
import com.veltavik.ui.home.editroute.map.MapViewMode
import com.veltavik.ui.home.editroute.paywall.EditRoutePaywallController
import com.veltavik.ui.home.editroute.toasts.EditRouteToastController
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationAudioState
import com.veltavik.ui.home.navigate.filterLoaded
import com.veltavik.utils.DeepLinkManager
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.CoroutineDispatcher as AppDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.navmap.MapState
import app.model.AppFeatures as Features
import app.model.Route
import app.model.Stop
import navigation.terms.NavigationEvent
import com.veltavik.ui.home.navigate.ScrollToStopPositionPriority
import com.veltavik.ui.home.navigate.doneStops
import com.veltavik.ui.home.navigate.navigableStops
import com.veltavik.ui.home.navigate.orderedStops
import kotlinx.coroutines.plus
import org.threeten.bp.Instant
import com.veltavik.ui.home.editroute.paywall.PaywallActionsListener as PaywallListener
import com.veltavik.ui.home.editroute.paywall.MapLayoutState as PaywallState
import com.veltavik.kit.result.Result as Outcome
import app.settings.SettingsRepository as SettingsProvider
import app.route.RouteSnapshot
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.EditRouteListener
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.EditRouteState
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.InternalNavigationClosed
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.ItemContext
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.MenuOption
import app.editroute.EditRouteCallbacks
import app.editroute.ToolbarAction
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.RouteSummary
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.RouteWarning
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.ScrollRequest
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.StopDetailsOpened
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.StopIcon
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.StopListItem
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.StopListListener
import com.veltavik.ui.home.editroute.components.mainsheet.stoplist.StopPagerState
import app.text.PluralResourceText as PluralString
import app.text.ResourceString
import app.text.TextResource as UiString
import app.text.label as uiString
import com.veltavik.kit.analytics.tracking.EventTracking
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import java.util.UUID
import com.veltavik.components.steps.StepBadge
import com.veltavik.core.entity.AppFeature
import com.veltavik.core.entity.FeatureStatus
import com.veltavik.ui.home.editroute.components.mainsheet.steplist.RouteStepNavActions
import com.veltavik.ui.home.editroute.steplist.RouteStepListKey
import com.veltavik.ui.home.editroute.steplist.TrailingStepIcon
import markers.StepMarkerStyle
import routeactions.RouteStepListActions
import routelist.RouteStepItem
import routesheet.RouteStepListState
import routestep.StopItem
import stepoptions.StepFormatOptions

/**
 * The SavedStateHandle backs currentPage so the shown page survives recreation. getRouteSnapshot
 * and updateLastKnownLocation are used only in init and are not kept as fields. optimizeRoute is a
 * dagger.Lazy, so the optimiser is only created on the first get() call, which happens in
 * performOptimise or onOptimizeClick.
 */
class EditRouteViewModel(
    handle: SavedStateHandle,
    getRouteSnapshot: GetActiveRouteSnapshot,
    updateLastKnownLocation: UpdateLastKnownLocation,
    private val eventBus: EventQueue<AppEvent>,
    private val getFeatures: GetFeatures,
    private val application: Application,
    lifecycle: Lifecycle,
    private val dispatcher: AppDispatcher,
    private val settingsProvider: SettingsProvider,
    private val optimizeRoute: dagger.Lazy<OptimizeActiveRoute>,
    internal val deepLinkManager: DeepLinkManager,
    private val markAsDone: MarkAsDone,
    private val undoMarkAsDone: UndoMarkAsDone,
    private val makeNextStop: MakeNextStop,
    internal val clearStops: ClearStops,
    private val startDrivingRoute: StartDrivingRoute,
    private val finishDrivingRoute: FinishDrivingRoute,
    internal val eventTracking: EventTracking,
    private val predicate: AppPredicate,
    private val urlIntentProvider: UrlIntentProvider,
    private val createSharedRoute: CreateSharedRoute,
    private val shareRouteProgress: ShareRouteProgress,
    private val formatters: EditRouteFormatters,
    val createStop: CreateStop,
    val deleteStop: DeleteStop,
    private val undoOptimization: UndoOptimization,
    private val undoCompletedRoute: UndoCompletedRoute,
    private val editRoutePaywallController: EditRoutePaywallController,
    private val internalNavigationManager: InternalNavigationManager,
    val mapController: MapController,
    val startNavigationJourney: StartStopNavigationJourney,
    private val navigateEventFactory: DriverEvents.NavigateClicked.Factory,
    private val duplicateStop: DuplicateStop,
    private val toastController: EditRouteToastController,
    private val markBreakAsDone: MarkBreakAsDone,
    private val updateBreakAndResetRoute: UpdateBreakAndResetRoute,
    private val breakRepository: BreakRepository,
    private val updateStops: UpdateStopsAndResetRoute,
) : CircuitViewModel<EditRouteState, EditRouteEvent>({ EditRouteState() }), StopListListener,
    EditRouteListener, PaywallListener, EditRouteCallbacks, RouteStepListActions, RouteStepNavActions {

    // Set by launchUndoFlow on every call, before it picks its undo path.
    private var isSwipe: Boolean = false
    // Passed into every row's ItemContext. page gives it a fresh random value each time stop
    // details close back to the list, so the rows built afterwards carry a context different from
    // the previous pass.
    private var confirmStopDeleteUuid: String? = null
    // The last snapshot handled by the init combine. It is null until the first loaded snapshot,
    // which is why route() throws before then and stops() returns an empty Stops.
    private var routeSnapshot: RouteSnapshot? = null

    // Only page() writes this, because the setter is private. It starts at Loading and is restored
    // from the saved state after recreation.
    var currentPage: EditRoutePage by handle.saveable { mutableStateOf<EditRoutePage>(EditRoutePage.Loading) }
        private set

    // Holds the details pager's pages, one StopDetails per navigable stop. updatePages replaces
    // them on every snapshot.
    val pagerState = MutableStateFlow(StopPagerState())

    // WhileSubscribed(0, Long.MAX_VALUE) stops collecting as soon as the last subscriber leaves.
    // The last MapState is never expired, so a returning subscriber gets it immediately.
    // The controller's navigation, audio, location and alert bar updates run only while its
    // combinedFlow is collected; its state comes from uiState as soon as it changes.
    val pageBound: StateFlow<MapState> =
        combine(mapController.uiState, mapController.combinedFlow) { state, _ -> state }
            .flowWithLifecycle(lifecycle)
            .stateIn(
                viewModelScope + dispatcher,
                SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE),
                MapState()
            )

    // The map's paywall layout, null until the controller first emits. updateCurrentPage reads its
    // current value synchronously, and init watches it so that the paywall appearing or
    // disappearing re-runs the snapshot handling. Collection stops as soon as nothing observes it,
    // as with pageBound.
    val planFlowDisplayState: StateFlow<PaywallState?> =
        editRoutePaywallController.observePaywall()
            .flowWithLifecycle(lifecycle)
            .stateIn(
                viewModelScope + dispatcher,
                SharingStarted.WhileSubscribed(0L, Long.MAX_VALUE),
                null
            )

    // Exposes the toast controller's state directly; dismissToast clears it through the same
    // controller.
    val toasts = toastController.toastState

    // The latest feature set, written in the init combine before any update runs. It starts as a
    // default Features() until getFeatures first emits. done and launchUndoFlow read its
    // hasProofOfDelivery to decide between the delivery or undo-options screens and a direct mark
    // or undo.
    private var routeCompleted = Features()

    // Emits when the user goes back from a stop's details to the list, so the list is rebuilt
    private val stopsClosed = MutableSharedFlow<Unit>(replay = 1)

    // The one-shot effects that the fragment's EditRouteEventHandler carries out, each taken once.
    private val uiEffects = Channel<UiEffect>(Channel.BUFFERED)
    // receiveAsFlow hands each effect to exactly one collector, once. trySend in sendEffect never
    // suspends: effects sent while nobody collects wait in the buffer.
    val events: Flow<UiEffect> = uiEffects.receiveAsFlow()

    // The optimisation running now, which a cancelled prompt ends (UiEvent.TerminateOptimizationFlow).
    private var optimisation: Job? = null

    // Wires up the long-lived flows: snapshot processing, app-bus requests, map following,
    // location tracking and the navigation journey's outputs. The snapshot and location flows are
    // also tied to the lifecycle, so they pause while the screen is not started.
    init {
        // Reduces the paywall state to whether it is showing, passing on only changes, with false
        // emitted first so the combine below can start at once.
        val paywallChangedFlow = planFlowDisplayState
            .map { it?.showPaywall == true }
            .distinctUntilChanged()
            .onStart { emit(false) }
        // Re-emits the same snapshot whenever stopsClosed fires, so the list is rebuilt with the
        // new confirmStopDeleteUuid even when the route itself is unchanged. The initial Unit lets
        // combine emit before the stop details have ever been closed.
        val snapshots = combine(filterLoaded(getRouteSnapshot.observe()), stopsClosed.onStart { emit(Unit) }) { snapshot, _ -> snapshot }
        // Re-emits the latest snapshot whenever the paywall shows or hides, so updateCurrentPage
        // can switch to the list when it appears.
        val paywalledSnapshots = combine(snapshots, paywallChangedFlow) { snapshot, _ -> snapshot }

        // Each emission runs the three updates in a fixed order: updateStopList, then updatePages,
        // then updateCurrentPage. previous is read before routeSnapshot is replaced, so
        // RouteChanges and StopChanges compare the old snapshot with the new one; on the first
        // snapshot previous is null. routeSnapshot must be assigned before the updates, because
        // updatePages and page read the new stops through stops().
        combine(paywalledSnapshots, getFeatures.observe()) { snapshot, features ->
            val previous = routeSnapshot
            routeCompleted = features
            routeSnapshot = snapshot
            // The journey is handed the current stops on every snapshot, before the list and the
            // pages are rebuilt.
            startNavigationJourney.stops = snapshot.stopsOrDefault()
            val routeChanges = RouteChanges.between(previous?.route, snapshot.route)
            val stopChanges = StopChanges.between(previous?.stops, snapshot.stopsOrDefault())
            updateStopList(snapshot.route, snapshot.stopsOrDefault(), routeChanges, stopChanges)
            updatePages(snapshot, stopChanges)
            updateCurrentPage(snapshot)
        }
            .flowWithLifecycle(lifecycle)
            .launchIn(viewModelScope + dispatcher)

        // Bus requests to open a stop go through openStop, which applies the driving and stop-type
        // rules. Requests to show the stops switch to the list as a programmatic change. The final
        // collect() keeps the chain running.
        launchInViewModel {
            eventBus.asFlow()
                .onConsume<AppEvent.OpenStop> { openStop(it.stopId) }
                .onConsume<AppEvent.ShowStops> { page(EditRoutePage.Stops, PageChangeReason.Programmatic) }
                .collect()
        }

        // The map follows the user only while navigation is on a stop. collectLatest drops an
        // unfinished update when a newer state arrives, so following always reflects the latest
        // state.
        launchInViewModel {
            internalNavigationManager.navigationStateFlow
                .collectLatest { mapController.setFollowing(it is NavigationEvent.StopEvent) }
        }

        // Location updates are collected only while the lifecycle is started. They run in
        // viewModelScope without the dispatcher that the other flows use.
        updateLastKnownLocation.trackLocationUpdates()
            .flowWhileStarted(lifecycle)
            .launchIn(viewModelScope)

        launchInViewModel {
            startNavigationJourney.navigationState.collectLatest {
                // The journey's prompts are effects for the handler; starting navigation stays an event.
                if (it is EditRouteViewEvent.ViewEvent) sendEffect(it.event) else sendEvent(EditRouteEvent.View(it))
            }
        }
    }

    // Rebuilds everything the stop list shows from one snapshot: a scroll request, the footer's
    // primary action, the rows, the late-stops warning, the overflow menu and the summary chips.
    // All of these are written to the state in a single updateState. Rows come in this order: done
    // stops, late stops while editing, the start row, and then the end row and the remaining
    // stops, in an order that depends on whether the route is active.
    private fun updateStopList(
        route: Route,
        stops: Stops,
        routeChanges: RouteChanges.Result,
        stopChanges: StopChanges.Result,
    ) {
        // A scroll is requested only when the order, the route's state or its details changed, or
        // stops were completed. Any other change leaves the scroll position alone.
        if (stopChanges.reordered || routeChanges.stateChanged || routeChanges.detailsChanged || stopChanges.hasCompleted()) {
            // A state change that leaves the route not driving sends the list to the top instead
            // of to a stop.
            if (routeChanges.stateChanged && !route.state.isDriving()) {
                scrollTo(ScrollRequest.ToTop())
            } else {
                // After completing stops keep the latest completed one in view, otherwise the next stop
                val stopId = if (stopChanges.hasCompleted()) {
                    // completed keeps its order, so the last entry is the stop that is scrolled
                    // to. An empty list gives null and no scroll.
                    stopChanges.completed.lastOrNull()
                } else {
                    stops.nextStop()?.id
                }
                // The id may no longer be in stops; in that case no scroll is requested.
                val stop = stopId?.let { stops.find(it) }
                if (stop != null) {
                    // Uses High priority, which scrollTo weighs against any request still pending.
                    scrollTo(ScrollRequest.ToStop(stop.listKey(), false, ScrollToStopPositionPriority.High))
                }
            }
        }

        val isActive = route.state.isActive()
        // formatters.canFinish decides whether the route may be finished at all. It feeds both the
        // footer's finish action and canFinishEarly below.
        val canFinish = formatters.canFinish(route)
        val notActive = !route.state.isActive()
        val canFinishRoute = formatters.canFinish(route)
        // If any stop in allStops is optimised, the Optimize title switches to the re-optimise
        // wording.
        val anyOptimized = stops.allStops.any { it.optimized }
        val optimizeTitle = ResourceString(
            if (anyOptimized) R.string.reoptimize_title else R.string.stops_optimize_button_title
        )
        // An empty route has no primary action. An inactive route offers Optimize. An active route
        // not yet started offers Start. A started route offers Finish only once nothing is
        // pending.
        // The footer's card shows Optimize; Load vehicle and Start (Reoptimise); or Finish (Unoptimise).
        val primaryAction: ToolbarAction? = if (stops.hasStops()) {
            // For example, an inactive route with stops gets Optimize, and an active route not yet
            // started gets Reoptimise. A started route that canFinish with pendingCount 0 gets
            // Unoptimise. The same route with 2 pending stops gets no action at all.
            if (notActive) {
                ToolbarAction.Optimize(optimizeTitle)
            } else if (!route.state.started && route.state.isActive()) {
                ToolbarAction.Reoptimise
            } else if (canFinishRoute && stops.pendingCount() <= 0) {
                ToolbarAction.Unoptimise
            } else {
                null
            }
        } else {
            null
        }

        // Built once, so every row in this pass shares the same context.
        val context = ItemContext(confirmStopDeleteUuid)
        val items = ArrayList<StopListItem>()
        // Done stops head the list, each built with the fourth argument false, which the upcoming
        // rows below set only when another row follows them.
        for (stop in stops.doneStops) {
            items.add(formatters.stopItem(stop, route, stops, false, context))
        }
        // Only an inactive route lists late stops here, after the done ones. An active route
        // reports them through the warning instead.
        if (!route.state.isActive()) {
            for (stop in stops.lateStops()) {
                items.add(formatters.stopItem(stop, route, stops, false, context))
            }
        }

        val start = stops.start
        val routeState = route.state
        // The start row's time is the actual start once the route has started, with EPOCH used if
        // startedAt is missing. Otherwise it is the planned start, then, for an active route, the
        // optimisation time. An inactive route without a planned start shows no time.
        val startTime: String? = if (routeState.started) {
            formatters.uiFormatters.formatTime(route.state.startedAt ?: Instant.EPOCH)
        } else if (routeState.isActive()) {
            val plannedStart = route.startTime
            if (plannedStart != null) {
                formatters.uiFormatters.formatTime(plannedStart)
            } else {
                val activatedAt = route.state.optimizedAt
                if (activatedAt != null) formatters.uiFormatters.formatTime(activatedAt) else null
            }
        } else {
            val plannedStart = route.startTime
            if (plannedStart != null) formatters.uiFormatters.formatTime(plannedStart) else null
        }
        // Without a start stop, the title and subtitle fall back to placeholders that differ
        // between an active and an inactive route.
        val startTitle: UiString = if (start != null) {
            uiString(start.address.line1())
        } else if (route.state.isActive()) {
            ResourceString(R.string.start_location_placeholder_title)
        } else {
            ResourceString(R.string.start_location_current_placeholder_title)
        }
        val startSubtitle: UiString = if (start != null) {
            uiString(start.address.line2())
        } else if (route.state.isActive()) {
            ResourceString(R.string.start_location_gps_used_subtitle)
        } else {
            ResourceString(R.string.start_location_use_gps_subtitle)
        }
        // The start row is never faded on an active route. On an inactive route it fades only when
        // it has no time.
        items.add(
            StopListItem(
                key = StopListKey.Start,
                lineOne = startTitle,
                lineTwo = startSubtitle,
                done = routeState.started,
                iconTint = AttrColor(R.attr.fgBrandNeutral),
                icon = StopIcon.Drawable(R.drawable.ic_start),
                time = startTime,
                timeTint = if (routeState.isActive()) StopListItem.ActiveTint else null,
                faded = startTime == null && !route.state.isActive(),
            )
        )

        val firstStop = stops.start
        val end = stops.end
        // An active route without an end stop gets no end row at all. An inactive route always
        // gets one, worded as a round trip, a finish location or a placeholder.
        val endItem: StopListItem? = if (end == null && route.state.isActive()) {
            null
        } else {
            val endTitle: UiString = if (route.state.isActive() && end != null) {
                uiString(end.address.line1())
            } else if (!route.state.isActive()) {
                if (route.roundTrip) {
                    ResourceString(R.string.round_trip)
                } else if (end != null) {
                    ResourceString(R.string.finish_at_x, end.address.line1())
                } else {
                    ResourceString(R.string.no_end_location_placeholder)
                }
            } else {
                UiString.EmptyText
            }
            // For a round trip being edited, the subtitle names the start it returns to, using the
            // start's first address line, or a generic return text when there is no start. An
            // active round trip just says round trip.
            val endSubtitle: UiString = if (route.roundTrip && !route.state.isActive()) {
                if (firstStop != null) {
                    ResourceString(R.string.return_to_x, firstStop.address.line1())
                } else {
                    ResourceString(R.string.return_to_start_location)
                }
            } else if (route.roundTrip) {
                ResourceString(R.string.round_trip)
            } else if (end != null) {
                uiString(end.address.line2())
            } else {
                ResourceString(R.string.end_location_set_subtitle)
            }
            // An active route's real end stop reuses the normal stop row, with the end key and the
            // texts worked out above replacing its own. Otherwise a separate row is built with the
            // round-trip or end icon, faded when formatters.endTime gives no time.
            if (end != null && route.state.isActive()) {
                formatters.stopItem(end, route, stops, false, context)
                    .copy(key = StopListKey.End, lineOne = endTitle, lineTwo = endSubtitle)
            } else {
                val endTime = formatters.endTime(route)
                val hasEndTime = endTime != null
                StopListItem(
                    key = StopListKey.End,
                    lineOne = endTitle,
                    lineTwo = endSubtitle,
                    done = false,
                    iconTint = AttrColor(R.attr.fgBrandNeutral),
                    icon = if (route.roundTrip) {
                        StopIcon.Drawable(R.drawable.ic_roundtrip)
                    } else {
                        StopIcon.Drawable(R.drawable.ic_end)
                    },
                    time = endTime,
                    timeTint = null,
                    faded = !hasEndTime,
                )
            }
        }

        // editing is simply the inverse of active here. endFollows is true only when an end row
        // will be appended after the stops.
        val upcoming = stops.orderedStops
        val editing = !route.state.isActive()
        val endFollows = endItem != null && !editing
        // While editing the end location is listed before the remaining stops, otherwise after them
        if (editing && endItem != null) {
            items.add(endItem)
        }
        // The fourth argument is false only for the last stop when no end row follows it. For
        // example, with 3 upcoming stops on an active route that has an end row, all three get
        // true. While editing, the end row is already placed first, so the third stop gets false.
        upcoming.forEachIndexed { index, stop ->
            items.add(formatters.stopItem(stop, route, stops, index != upcoming.lastIndex || endFollows, context))
        }
        if (!editing && endItem != null) {
            items.add(endItem)
        }

        // Late stops are counted only on an active route. The plural resource gets the count both
        // to pick its form and as its argument.
        val warning: RouteWarning? = if (route.state.isActive()) {
            val lateStops = stops.lateStops()
            if (lateStops.isNotEmpty()) {
                RouteWarning(
                    PluralString(R.plurals.warning_stops_cant_be_reached_on_time, lateStops.size, lateStops.size)
                )
            } else {
                null
            }
        } else {
            null
        }
        // Tracked only when the warning appears, that is, when the previous state had none. It is
        // not logged again on each snapshot while the warning stays.
        if (warning != null && state.value.warning == null) {
            eventTracking.track(LateStopsWarningShown(stops.lateStops().size, route.endTime != null))
        }

        // All derived values land in one copy, so observers see the new rows, menu and summary
        // together.
        updateState { val current = this
            val hasStops = stops.hasStops()
            // Finishing early means finishing is allowed while at least one stop is still pending.
            val canFinishEarly = canFinish && stops.pendingCount() > 0
            val menuOptions = buildList<MenuOption> {
                if (stops.hasStops()) {
                    // Share is offered only for routes the driver created. A route created by any
                    // other role is denied and gets no share option.
                    val access = if (route.createdByRole != RouteCreatedByRole.DRIVER) {
                        EditAccess.Denied.ByDispatcher
                    } else {
                        EditAccess.Allowed
                    }
                    if (access == EditAccess.Allowed) {
                        add(MenuOption.Share)
                    }
                }
                add(MenuOption.Rename)
                add(MenuOption.Duplicate)
                if (route.state.isActive()) {
                    add(MenuOption.ShareProgress)
                }
                // ShareProgress and Clear never appear together: the first needs an active route,
                // the second an inactive one.
                if (!route.state.isActive()) {
                    add(MenuOption.Clear)
                }
                add(MenuOption.Delete)
                // all on an empty waypoint list is true, so hasStops guards against offering
                // undo on a route with no stops.
                if (stops.hasStops() && stops.waypoints.all { it.optimized }) {
                    add(MenuOption.UndoOptimization)
                }
            }
            // An inactive route shows a stop count only. An active route with estimates shows
            // time, progress and distance. An active route without estimates shows progress only.
            val summary = if (!route.state.isActive()) {
                val count = stops.stopCount()
                // count is passed both as the quantity that picks the plural form and as its
                // string argument.
                val text = formatters.application.resources
                    .getQuantityString(R.plurals.count_stops, count, count.toString())
                RouteSummary(listOf(SummaryChip(text, null)))
            } else if (stops.hasEstimates()) {
                // Non-breaking spaces keep each value on a single line
                val distance = SummaryChip(
                    formatters.uiFormatters.formatDistance(stops.totalDistance.value.valueInMeters).replace(" ", "\u00a0"),
                    null
                )
                // && binds tighter than ||, so this reads as (not started and no planned start) or
                // no estimated finish. In either case a remaining-duration chip replaces the
                // finish chip.
                val time = if (!route.state.started && route.startTime == null || stops.estimatedFinish() == null) {
                    SummaryChip(
                        formatters.uiFormatters.formatDuration(stops.remainingTime).replace(" ", "\u00a0"),
                        null
                    )
                } else {
                    formatters.finishChip(route, stops)
                }
                RouteSummary(listOf(time, formatters.progressChip(stops), distance))
            } else {
                RouteSummary(listOf(formatters.progressChip(stops)))
            }
            // emptyRoute is non-null only for a route without stops. Both empty-state actions are
            // enabled or disabled together, depending on whether the route is editable.
            current.copy(
                stops = stops,
                route = route,
                items = items,
                stepItems = stepItems(items, route, stops),
                emptyRoute = if (hasStops) null else formatters.isEditable(route).let { editable ->
                    val status = if (editable) FeatureStatus.ENABLED else FeatureStatus.DISABLED
                    RouteStepListState(addStopStatus = status, copyStopsStatus = status)
                },
                hasStops = hasStops,
                canFinishEarly = canFinishEarly,
                isActive = isActive,
                primaryAction = primaryAction,
                warning = warning,
                menuOptions = menuOptions,
                summary = summary,
            )
        }
    }

    // Rebuilds the details pager from the navigable stops. When the stop whose details are open
    // was just updated, it moves on: to the next stop's details if the change asks to open the
    // next one and the stop is not the end, otherwise back to the list. A stop id that is no
    // longer found leaves the page unchanged.
    private fun updatePages(snapshot: RouteSnapshot, stopChanges: StopChanges.Result) {
        val pages = snapshot.stopsOrDefault().navigableStops.map { EditRoutePage.StopDetails(it.id) }
        val stopId = (currentPage as? EditRoutePage.StopDetails)?.id
        if (stopId != null && stopChanges.updated.contains(stopId)) {
            // stops() already returns this snapshot's stops, because the init combine assigned
            // routeSnapshot before calling this.
            val nextStop = stops().nextStop()
            val stop = stops().find(stopId)
            if (stop != null) {
                val openNext = stopChanges.openNext
                // A waypoint also asks the list to scroll to its row with Default priority, which
                // scrollTo drops if a pending request has a higher priority.
                if (stop.type == StopType.WAYPOINT) {
                    moveStopSheetWhenCompleted(stop)
                }
                val nextPage = if (stop.type != StopType.END && nextStop != null && openNext) {
                    EditRoutePage.StopDetails(nextStop.id)
                } else {
                    EditRoutePage.Stops
                }
                page(nextPage, PageChangeReason.Programmatic)
            }
        }
        // pages is replaced after any page change, so it always matches this snapshot's navigable
        // stops.
        pagerState.update { it.copy(pages = pages) }
    }

    // Picks the page that a snapshot forces, in this order: Loading while loading; SetupLocations
    // when there is no start location, no stop and setup was not skipped; the list while the
    // paywall shows; the list from any primary page except editing; and the list when the open
    // stop's details lost their stop or the route is no longer active. Any other page is left as
    // it is.
    private fun updateCurrentPage(snapshot: RouteSnapshot) {
        val shownPage = currentPage
        // Editing pages count as primary but are excluded here, so they survive a snapshot.
        val onPrimaryPage = shownPage is EditRoutePage.Primary && shownPage !is EditRoutePage.Editing
        if (snapshot.loading) {
            // page() returns early when the target equals the current page, so repeating Loading
            // on each loading snapshot does nothing further.
            page(EditRoutePage.Loading, PageChangeReason.Programmatic)
        } else if (predicate.settingsProvider.startLocation() == null &&
            snapshot.stopsOrDefault().allStops.isEmpty() &&
            !predicate.setupLocationsSkipped
        ) {
            page(EditRoutePage.SetupLocations, PageChangeReason.Programmatic)
        } else if (planFlowDisplayState.value?.showPaywall == true) {
            page(EditRoutePage.Stops, PageChangeReason.Programmatic)
        } else if (onPrimaryPage) {
            page(EditRoutePage.Stops, PageChangeReason.Programmatic)
        } else if (shownPage is EditRoutePage.StopDetails) {
            val missing = !snapshot.stopsOrDefault().contains(shownPage.id)
            val active = snapshot.route.state.isActive()
            if (missing || !active) {
                page(EditRoutePage.Stops, PageChangeReason.Programmatic)
            }
        }
    }

    // Asks the list to scroll to the completed stop's row, using the stop's list key so that
    // start, waypoint and end each map to their own row.
    private fun moveStopSheetWhenCompleted(stop: Stop) {
        launchInViewModel {
            scrollTo(ScrollRequest.ToStop(stop.listKey(), false, ScrollToStopPositionPriority.Default))
        }
    }

    // Starts the optimisation flow and keeps its Job so that onEvent can cancel it. onStart
    // dismisses any toast and opens the progress dialog with the current stop count. Each result
    // closes the dialog, and a failure additionally shows its error. An exception thrown by the
    // flow only closes the dialog, immediately.
    fun performOptimise(type: OptimizeType) {
        optimisation = optimizeRoute.get().optimise(type)
            .onStart {
                dismissToast()
                sendEffect(UiEffect.ShowOptimizingDialog(type, stops().stopCount(), false))
            }
            .onEach { result ->
                // A failed optimisation closes the progress at once and explains the error.
                sendEffect(UiEffect.CloseOptimizingDialog(immediate = result is OptimizationResult.Failure))
                if (result is OptimizationResult.Failure) {
                    sendEffect(UiEffect.ShowOptimisationError(result.optimizationError, type, null))
                }
            }
            .catchErrors { sendEffect(UiEffect.CloseOptimizingDialog(immediate = true)) }
            .launchIn(viewModelScope)
    }

    // trySend never suspends, so this can be called from plain callbacks; its result is ignored.
    private fun sendEffect(effect: UiEffect) {
        uiEffects.trySend(effect)
    }

    /** What the effect handler reports about its dialogs. */
    fun onEvent(event: UiEvent) {
        when (event) {
            // The safe call means the event is ignored when no optimisation has been started.
            UiEvent.TerminateOptimizationFlow -> optimisation?.cancel()
            // Nothing waits on the progress dialog: the result comes through the optimise flow.
            UiEvent.OptimizingDialogDismissed -> Unit
        }
    }

    // The answers to the navigation journey's prompts, which the effect handler's dialogs give.
    fun onChosenGoogleMapsForNavigation() {
        // Each prompt answer is a command object built with this view model and invoked inside a
        // coroutine.
        launchInViewModel { OnChosenGoogleMapsForNavigation(this@EditRouteViewModel)() }
    }

    fun onAcceptedInternalNavigationTerms() {
        launchInViewModel { OnAcceptedInternalNavigationTerms(this@EditRouteViewModel)() }
    }

    fun onChosenGrantPermissionForOverlay(hasPermission: Boolean) {
        launchInViewModel { OnChosenGrantPermissionForOverlay(this@EditRouteViewModel, hasPermission)() }
    }

    fun onConfirmedNotificationsPrompt() {
        // Both the notification prompt and the internal navigation warning continue the journey
        // with its pending stop.
        launchInViewModel { startNavigationJourney.startPendingStop() }
    }

    fun onInternalNavigationWarningDismissed() {
        launchInViewModel { startNavigationJourney.startPendingStop() }
    }

    fun onConfirmAddMapStopClick(point: Point) {
        launchInViewModel { OnConfirmAddMapStopClick(this@EditRouteViewModel, point)() }
    }

    // Goes through the duplicate path with the stop's id key, so the new copy is opened once it
    // has been created.
    fun onConfirmDuplicateStopClick(id: StopId) = onDuplicateStopClick(StopListKey.Id(id))

    /**
     * Whether the features allow in-app guidance (the client configuration's flag, the A/B
     * allocation and a valid subscription), read when Navigate is tapped; the fragment's
     * startNavigation decides on it.
     */
    internal var navigateInternally = false
        private set

    // The availability is stored before the journey starts. An id missing from the current stops
    // ends the call without navigating.
    private suspend fun navigateTo(id: StopId) {
        val stop = stops().find(id) ?: return
        navigateInternally = getFeatures().internalNavigation.isAvailable
        launchInViewModel {
            startNavigationJourney.start(stop.id)
        }
    }

    /** The in-app navigation toolbar's audio toggle: how much the guidance says aloud. */
    fun onSetInAppAudio(state: InternalNavigationAudioState) {
        internalNavigationManager.setAudioState(state)
    }

    // Switches the map between all stops and the next stop, fitting bounds around the last
    // location plus the target stops. Without a known location nothing happens. A stop without a
    // point adds the location again. For example, switching to the overview with two stops fits
    // the location, stop 1 and stop 2; switching back fits the location and the next stop.
    fun toggleMapOverview() {
        val controller = mapController
        val overview = MapViewMode.ALL_STOPS
        val location = controller.lastLocation ?: return
        val showingAll = controller.viewMode == overview
        val stops: List<Stop?>? = if (showingAll) {
            listOf(controller.stops?.nextStop())
        } else {
            controller.stops?.allStops
        }
        val bounds = RowBuffer(1)
        bounds.add(location)
        stops?.forEach { stop -> bounds.add(stop?.address?.point ?: location) }
        controller.eventTracking.dispatch(DriverEvents.MapOverviewToggled)
        val newMode = if (showingAll) MapViewMode.NEXT_STOP else overview
        // Following is turned off only when leaving the all-stops view, before the new mode is
        // applied.
        if (controller.viewMode == overview) {
            controller.setFollowing(false)
        }
        controller.setViewMode(newMode, bounds)
    }

    // Waypoints open the stop editor; the start and end open location setup instead.
    private fun openSingleStop(stop: Stop) {
        if (stop.type == StopType.WAYPOINT) {
            sendEvent(EditRouteEvent.EditStop(stop.id))
        } else {
            sendEvent(EditRouteEvent.SetupLocations)
        }
    }

    // While driving, any stop except the start opens its details page as a user change. Otherwise,
    // and always for the start, it falls through to the editor or location setup. Unknown ids do
    // nothing.
    fun openStop(id: StopId) {
        val stop = stops().find(id) ?: return
        if (route().state.isDriving() && stop.type != StopType.START) {
            page(EditRoutePage.StopDetails(stop.id), PageChangeReason.User)
            return
        }
        openSingleStop(stop)
    }

    // The only place currentPage changes. Equal pages return at once. It tracks entering stop
    // details from another kind of page. On the way from details back to the list, it scrolls to
    // the closed stop, rotates confirmStopDeleteUuid, fires stopsClosed so the list is rebuilt,
    // and selects the next stop on the map. Entering details selects that stop on the map.
    fun page(
        toPage: EditRoutePage,
        reason: PageChangeReason,
    ) {
        val fromPage = currentPage
        if (fromPage == toPage) return
        val isOpen = fromPage is EditRoutePage.StopDetails
        // Moving from one stop's details to another's is not tracked again.
        if (!isOpen && toPage is EditRoutePage.StopDetails) {
            eventTracking.track(StopDetailsOpened(reason))
        }
        if (isOpen && toPage is EditRoutePage.Stops) {
            // Scroll the list back to the stop that was open
            val backStop = stops().find((fromPage as EditRoutePage.StopDetails).id)
            val nextStop = stops().nextStop()
            if (backStop != null) {
                scrollTo(ScrollRequest.ToStop(backStop.listKey(), true, ScrollToStopPositionPriority.Default))
            }
            // A fresh value gives the rebuilt rows a different ItemContext from the previous pass.
            confirmStopDeleteUuid = UUID.randomUUID().toString()
            // With replay = 1, tryEmit succeeds without suspending, and a later collector still
            // receives the last Unit.
            stopsClosed.tryEmit(Unit)
            if (nextStop != null) {
                mapController.selectStop(nextStop.id)
            }
        }
        // Leaving stop details also ends internal navigation
        if (isOpen && internalNavigationManager.navigationStateFlow.value is NavigationEvent.StopEvent) {
            eventTracking.track(InternalNavigationClosed)
            internalNavigationManager.stopSession()
        }
        if (toPage is EditRoutePage.StopDetails) {
            mapController.selectStop(toPage.id)
        }
        // Assigned last, so every check above compares against the page being left.
        currentPage = toPage
    }

    // Marks the stop behind a list key as done, or opens the delivery screen for it. Each such
    // action is counted in predicate.stopActionCount before launching. A key without a stop does
    // nothing and is not counted.
    private fun done(
        key: StopListKey,
        trigger: StopActionTrigger,
    ) {
        val stop = stops().stopFor(key) ?: return
        // A button press is tracked as IN_APP, a swipe as SWIPE.
        val via = when (trigger) {
            StopActionTrigger.Button -> TrackedViaType.IN_APP
            StopActionTrigger.Swipe -> TrackedViaType.SWIPE
        }
        predicate.stopActionCount += 1
        launchInViewModel {
            // With proof of delivery enabled, waypoints go through the delivery screen instead of
            // being marked done directly. Start and end stops are always marked directly.
            // Marking done records a delivery, by a tap or a swipe alike.
            if (routeCompleted.hasProofOfDelivery && stop.type == StopType.WAYPOINT) {
                sendEvent(EditRouteEvent.StartDelivery(DeliveryArgs(stop.id, true, via)))
            } else {
                markAsDone(stop, true, via)
            }
        }
    }

    // Keeps the pending scroll request unless the new one has at least the same priority
    fun scrollTo(request: ScrollRequest) {
        updateState { val current = this
            val pending = current.scrollRequest
            // For example, an equal-priority request replaces the pending one, and a
            // lower-priority one is dropped. consumeScrollPosition empties the slot, after which
            // any request is taken.
            if (pending == null || pending.priority <= request.priority) {
                current.copy(scrollRequest = request)
            } else {
                current
            }
        }
    }

    /** Opens a break's detail sheet. */
    fun openBreak(id: BreakId) = page(EditRoutePage.BreakDetails(id), PageChangeReason.User)

    /** Takes the break ([successful]) or skips it. */
    fun onBreakDoneClick(id: BreakId, successful: Boolean) {
        launchInViewModel { markBreakAsDone(id, successful, TrackedViaType.IN_APP) }
    }

    /** Puts a taken or skipped break back ahead. */
    fun onBreakUndoClick(id: BreakId) {
        launchInViewModel {
            updateBreakAndResetRoute(id, ConstraintSet(Constraint.StateChange(BreakState.PENDING, null)))
        }
    }

    /** Removes the break from the route and closes its sheet. */
    fun onBreakDeleteClick(id: BreakId) {
        // Switches to the list first, then launches the removal.
        page(EditRoutePage.Stops, PageChangeReason.User)
        launchInViewModel { breakRepository.removeBreak(id, null) }
    }

    override fun onUndoClick(key: StopListKey, trigger: StopActionTrigger) {
        // Undo from the list always passes false for isSwipe, whatever the trigger.
        val stop = stops().stopFor(key) ?: return
        launchUndoFlow(stop, false)
    }

    // The share sheet opens only after shareRouteProgress succeeds; an error result returns
    // without sharing. route() is read again after the call to build the intent.
    override fun onShareProgressClick() {
        eventTracking.track(DriverEvents.ShareRouteProgressClicked)
        launchInViewModel {
            val result = shareRouteProgress(route().id)
            if (result.isErr) return@launchInViewModel
            val intent = urlIntentProvider.getRouteProgressIntent(route())
            sendEvent(EditRouteEvent.Share(intent))
        }
    }

    /**
     * Shares the route under [name]: a copy among the driver's shared routes, whose link the share
     * sheet sends.
     */
    fun onShareRouteClick(name: String) {
        eventTracking.track(DriverEvents.ShareRoute)
        launchInViewModel {
            val sharedRoute = createSharedRoute(route().id, name)
            sendEvent(EditRouteEvent.Share(urlIntentProvider.getShareableRouteIntent(sharedRoute)))
        }
    }

    override fun onMenuClick() {
        sendEvent(EditRouteEvent.OpenMenu)
        eventTracking.track(DriverEvents.MenuOpened)
    }

    // A key without a stop is tracked as adding a location, START for the start key and END for
    // any other, and opens location setup.
    override fun onStopClick(key: StopListKey) {
        val stop = stops().stopFor(key)
        if (stop == null) {
            eventTracking.track(DriverEvents.AddLocationClicked(if (key is StopListKey.Start) StopType.START else StopType.END))
            sendEvent(EditRouteEvent.SetupLocations)
            return
        }
        openStop(stop.id)
    }

    override fun onBannerDismiss() {
        predicate.bannerDismissed = true
    }

    override fun onDeleteStopClick(key: StopListKey) {
        // Deletes at once. The stop is resolved from the current stops first, so a stale key does
        // nothing.
        val stop = stops().stopFor(key) ?: return
        launchInViewModel {
            deleteStop(DeleteStop.Params(stop.id))
        }
    }

    override fun onNavigateClick(key: StopListKey) {
        // The id is resolved synchronously from the current stops. Navigation then runs in a
        // coroutine because navigateTo suspends on getFeatures.
        val id = stops().stopFor(key)?.id ?: return
        launchInViewModel {
            navigateTo(id)
        }
    }

    /** A stop picked in the sheet's search takes the address picker's choice ("Change address"). */
    fun onAddressPicked(id: StopId, result: AddressPickerResult) {
        // Only the address changes on the copy passed to updateStops. An id not in the current
        // stops does nothing.
        val stop = stops().find(id) ?: return
        launchInViewModel { updateStops(listOf(stop.copy(address = result.address))) }
    }

    override fun onEditStopClick(key: StopListKey) {
        val stop = stops().stopFor(key) ?: return
        eventTracking.track(DriverEvents.EditStopClicked)
        openSingleStop(stop)
    }

    fun dismissToast() {
        toastController.dismiss()
    }

    // checkNotNull throws IllegalStateException with this message until a snapshot has been
    // handled.
    fun route(): Route =
        checkNotNull(routeSnapshot?.route) { "Accessing route without a loaded snapshot" }

    // Falls back to an empty Stops for RouteId.EMPTY, so lookups before loading find nothing.
    fun stops(): Stops =
        routeSnapshot?.stops ?: Stops(RouteId.EMPTY)

    // There are three paths. With proof of delivery, an attempted waypoint opens the undo options
    // instead of undoing. Undoing the end stop undoes the completed route. Any other stop is
    // undone directly.
    fun launchUndoFlow(stop: Stop, isSwipe: Boolean) {
        this.isSwipe = isSwipe
        if (routeCompleted.hasProofOfDelivery && stop.isAttempted() && stop.type == StopType.WAYPOINT) {
            sendEvent(EditRouteEvent.ShowUndoOptions(stop))
            return
        }
        if (stop.type == StopType.END) {
            launchInViewModel {
                // The route id is taken from the stop's own id.
                undoCompletedRoute(stop.id.routeId, null)
            }
        } else {
            launchInViewModel {
                confirmUndo(stop)
            }
        }
    }

    // Undoes the done mark in its own coroutine, so callers need not suspend.
    fun confirmUndo(stop: Stop) {
        launchInViewModel {
            undoMarkAsDone(stop)
        }
    }

    // With exactly one available type, it optimises at once. Otherwise it asks the user to choose,
    // suggesting the first type, and offers RESTART_ROUTE as a restart option only on a started
    // route. For example, types [A, B] on a started route send ChooseOptimizeType(A, [A, B],
    // [RESTART_ROUTE]), and the dialog is tracked with [A, B].
    override fun onOptimizeClick() {
        launchInViewModel {
            val types = optimizeRoute.get().getAvailableTypesForRoute()
            if (types.size == 1) {
                performOptimise(types.first())
                return@launchInViewModel
            }
            val optimizeType = types.first()
            val restartTypes = if (route().state.started) {
                listOf(OptimizeType.RESTART_ROUTE)
            } else {
                emptyList()
            }
            sendEvent(EditRouteEvent.ChooseOptimizeType(optimizeType, types, restartTypes))
            eventTracking.track(DriverEvents.ReoptimizeDialogShown(types))
        }
    }

    // The finish deep-link action runs after finishDrivingRoute returns, whatever its result.
    override fun onFinishRouteClick() {
        launchInViewModel {
            finishDrivingRoute(route().id)
            deepLinkManager.handleAction(DeepLinkAction.FinishRoute)
        }
    }

    override fun onMarkDoneClick(key: StopListKey, trigger: StopActionTrigger) {
        done(key, trigger = trigger)
    }

    // A tap and a swipe both end in done; only the trigger differs.
    override fun onMarkDoneSwipe(key: StopListKey, trigger: StopActionTrigger) {
        done(key, trigger = trigger)
    }

    /**
     * Each time the screen returns to the foreground: navigation paused for the overlay permission
     * resumes, and the subscription is re-read for the paywall.
     */
    fun onResume() {
        eventTracking.track(DriverEvents.RouteScreenShown)
        launchInViewModel { startNavigationJourney.resumeNavigationAfterBubblePermission() }
        editRoutePaywallController.refreshRequests.tryEmit(Unit)
    }

    // The footer's route actions card: Optimize, Start, Load vehicle and Finish.
    override fun onPrimaryAction() = onOptimizeClick()

    // The card's expand action starts the route.
    override fun onExpand() = onStartRouteClick()

    // Confirm goes to the effect handler first, then the click is tracked.
    override fun onLoadVehicleClick() {
        sendEffect(UiEffect.Confirm)
        eventTracking.track(DriverEvents.LoadVehicleClicked)
    }

    // Dismissing the card behaves like Load vehicle.
    override fun onDismiss() = onLoadVehicleClick()

    // The card's secondary action finishes the route.
    override fun onSecondaryAction() = onFinishRouteClick()

    /** Makes the stop the next one, then dismisses what is open, as the make-next click does. */
    fun onMakeNextClick(key: StopListKey) {
        val stop = stops().stopFor(key) ?: return
        launchInViewModel {
            // Scheduling uses the current stops. DismissAll is sent only after it returns.
            makeNextStop.scheduleNextStop(stops(), stop)
            sendEffect(UiEffect.DismissAll)
        }
    }

    /** A failed attempt is recorded on the delivery sheet, which offers its reasons. */
    fun onMarkFailedClick(key: StopListKey) {
        val stop = stops().stopFor(key) ?: return
        // The false flag opens the delivery for a failed attempt, unlike done, which passes true.
        sendEvent(EditRouteEvent.StartDelivery(DeliveryArgs(stop.id, false, TrackedViaType.IN_APP)))
    }

    /** Duplicates the stop and opens the copy, as the confirm-duplicate click does. */
    fun onDuplicateStopClick(key: StopListKey) {
        val stop = stops().stopFor(key) ?: return
        launchInViewModel {
            val result = duplicateStop(stop.id)
            // Only a success opens the copy; its value is cast to Stop. openStop then shows
            // details while driving and the editor otherwise.
            if (result is Outcome.Success<*>) openStop((result.value as Stop).id)
        }
    }

    /** Closing the blocked-access card undoes the route's optimisation, which lifts the paywall. */
    fun onUndoOptimizationClick() {
        launchInViewModel {
            undoOptimization(route().id)
        }
    }

    override fun onPurchase() {
        launchInViewModel {
            editRoutePaywallController.launchPurchase()
        }
    }

    // Once startDrivingRoute returns, it opens the details of the next stop from the current
    // stops; with no next stop the page is left alone. RouteStarted is tracked last.
    override fun onStartRouteClick() {
        launchInViewModel {
            startDrivingRoute(route().id)
            stops().nextStop()?.let { stop ->
                page(EditRoutePage.StopDetails(stop.id), PageChangeReason.Programmatic)
            }
            eventTracking.track(DriverEvents.RouteStarted)
        }
    }

    // Maps a list key to its stop: ids are looked up, while Start and End map to the optional
    // start and end, so any of them may be null.
    private fun Stops.stopFor(key: StopListKey): Stop? = when (key) {
        is StopListKey.Id -> find(key.id)
        is StopListKey.Start -> start
        is StopListKey.End -> end
    }

    // The inverse of stopFor: start and end stops get their fixed keys and waypoints get an id
    // key.
    private fun Stop.listKey(): StopListKey = when (type) {
        StopType.START -> StopListKey.Start
        StopType.WAYPOINT -> StopListKey.Id(id)
        StopType.END -> StopListKey.End
    }

    /**
     * The step list's rows: the stop list's rows in its order, each stop formatted by the step
     * formatter, the start and end rows as the stop list words them.
     */
    private fun stepItems(items: List<StopListItem>, route: Route, stops: Stops): List<RouteStepItem> =
        items.mapIndexed { index, item ->
            val isLast = index == items.lastIndex
            // Only rows keyed by a stop id whose stop is found go through the step formatter,
            // receiving index > 0 and !isLast.
            val stop = (item.key as? StopListKey.Id)?.let { stops.find(it.id) }
            if (stop != null) {
                val step = formatters.stepFormatter.formatNavigableStop(stop, route, stops, index > 0, !isLast, false, StepFormatOptions())
                StopItem.of(step, index, isLast, navigable = true)
            } else {
                // Start and end rows keep the stop list's texts, time and icon. A present start or
                // end stop gets its id key; a missing one gets the fixed Start or End key.
                val fixed = stops.stopFor(item.key)
                StopItem(
                    key = fixed?.let { RouteStepListKey.StopKeyId(it.id) }
                        ?: if (item.key is StopListKey.Start) RouteStepListKey.Start else RouteStepListKey.End,
                    title = item.lineOne,
                    subtitle = item.lineTwo,
                    label = item.time,
                    cardIcon = when (val icon = item.icon) {
                        is StopIcon.Drawable -> StepBadge.Icon(icon.res)
                        is StopIcon.Number -> StepBadge.Label(icon.text)
                    },
                    tint = StepMarkerStyle.Colored(R.attr.fgBrandNeutral),
                    trailingIcon = if (item.done) TrailingStepIcon.Completed else TrailingStepIcon.None,
                    isDone = item.done,
                    isMuted = item.faded,
                    position = index,
                    showDividerLine = !isLast,
                )
            }
        }

    // The step list's actions, on the stop list's: a step's key is the stop list's key of its stop.
    private fun RouteStepListKey.listKey(): StopListKey? = when (this) {
        is RouteStepListKey.StopKeyId -> stops().find(stopId)?.listKey()
        RouteStepListKey.Start -> StopListKey.Start
        RouteStepListKey.End -> StopListKey.End
        // Breaks have no row in the stop list.
        is RouteStepListKey.BreakKeyId, RouteStepListKey.Break -> null
    }

    // Step taps reuse the stop list's click, so an unset start or end opens location setup. Breaks
    // map to null and are ignored.
    override fun onOpen(key: RouteStepListKey) {
        key.listKey()?.let(::onStopClick)
    }

    // Outside multi-selection, which the planning list does not offer, a tap opens the step too.
    override fun onToggleSkip(key: RouteStepListKey) = onOpen(key)

    // The planning rows do not fold.
    override fun onStepToggled(key: RouteStepListKey) = Unit

    // A tap and a swipe mark a step done alike; the trigger tells them apart.
    override fun onStepDone(key: RouteStepListKey, trigger: StopActionTrigger) {
        key.listKey()?.let { done(it, trigger = trigger) }
    }

    // No planning row offers skipping, overriding or a swipe-to-add (the route's stops have no
    // skipped state to set).
    override fun onSkipStep(key: RouteStepListKey, trigger: StopActionTrigger) = Unit

    override fun onOverrideStep(key: RouteStepListKey) = Unit

    override fun onStepSwiped() = Unit

    // Skipping to a step makes its stop the next one, as the make-next click does.
    override fun onSkipToStep(key: RouteStepListKey, trigger: StopActionTrigger) {
        key.listKey()?.let(::onMakeNextClick)
    }

    // Adding a step opens the search page as a user change.
    override fun onAddStep() = page(EditRoutePage.Search, PageChangeReason.User)

    override fun onDeleteStep(key: RouteStepListKey) {
        // Deleting a step deletes its stop straight away, like the list's delete.
        key.listKey()?.let(::onDeleteStopClick)
    }

    // The steps page's scroll request is handed back once the list has scrolled to it.
    fun consumeScrollPosition() = updateState { copy(scrollRequest = null) }

    // The quick-return button scrolls the list back to the next stop.
    fun onScrollToStopFabClick() {
        // With no next stop, nothing scrolls.
        val next = stops().nextStop() ?: return
        scrollTo(ScrollRequest.ToStop(next.listKey(), true, ScrollToStopPositionPriority.High))
    }

    override fun onNavigateClick(key: RouteStepListKey) {
        // Delegates to the StopListKey overload, which does the lookup and the navigation.
        key.listKey()?.let { onNavigateClick(it) }
    }

    // The completed route's card: its stops copied into another route, or a new route.
    override fun onRouteCompletedCopyStopsClick() = sendEvent(EditRouteEvent.CopyStops)

    override fun onRouteCompletedCreateNewRouteClick() = sendEvent(EditRouteEvent.CreateRoute)

    // The empty route's actions: adding a stop opens the search, copying stops the copy screen.
    // A feature the route does not allow does nothing.
    override fun onFeatureClick(feature: AppFeature, status: FeatureStatus) {
        // A status that is not enabled stops here, whatever the feature. Enabled features other
        // than these two do nothing.
        if (!status.isEnabled()) return
        when (feature) {
            AppFeature.AddStop -> page(EditRoutePage.Search, PageChangeReason.User)
            AppFeature.CopyStopsFromPastRoute -> sendEvent(EditRouteEvent.CopyStops)
            else -> Unit
        }
    }
}
