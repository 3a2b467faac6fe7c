/*
 * Drives the copy-stops screen by forwarding each action to the state holder and then publishing
 * the holder's state into a StateFlow. Start-up loads the routes locally, picks the source and the
 * destination and fills the holder. Picking or creating a destination updates the route options.
 * Copying sends the checked stops to the copy interactor inside the repository manager's current
 * action, then signals close. Every holder call must be followed by publish, because the flow sees
 * the holder's state only when publish copies it across.
 */
package com.veltavik.ui.copy

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Stop
import app.repository.StopRepository
import app.route.RouteSnapshot
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.Stops
import com.veltavik.domain.interactors.CopyStops
import com.veltavik.domain.interactors.CreateRoute
import com.veltavik.domain.interactors.GetActiveRoute
import com.veltavik.domain.interactors.GetPagedRoutes
import com.veltavik.kit.fire.FireRepositoryManager
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.valueOrNull
import copystops.CopyStopsRouteItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The copy-stops screen's view model: the stops of a past route (the active one when it has
 * stops, as after a finished route; else the latest other route with stops), grouped and checked
 * through [CopyStopsStateHolder], copied by [CopyStops] into the picked route or a new one, which
 * becomes the active route.
 */
class CopyStopsViewModel(
  handle: SavedStateHandle,
  private val holder: CopyStopsStateHolder,
  private val getRoutes: GetPagedRoutes,
  private val getActiveRoute: GetActiveRoute,
  private val stopRepository: StopRepository,
  private val createRoute: CreateRoute,
  private val copyStops: CopyStops,
  private val repositoryManager: FireRepositoryManager,
) : ViewModel() {

  /**
   * Starts from the holder's initial state and changes only in publish.
   */
  private val _state = MutableStateFlow(holder.state)
  val state: StateFlow<CopyStopsState> = _state

  /**
   * Conflated, so a close sent before the screen collects is kept, and repeated sends collapse
   * into one.
   */
  private val closeEvents = Channel<Unit>(Channel.CONFLATED)

  /** Sends once the stops are copied: the screen then closes. */
  val close: Flow<Unit> = closeEvents.receiveAsFlow()

  /**
   * Sorted newest first at start-up. onDestinationPicked looks destinations up here by id, and
   * created routes are appended at the end.
   */
  private var routes: List<Route> = emptyList()

  init {
    viewModelScope.launch {
      // When the result holds no value, the list is empty, so no source is found and only the
      // destination is set.
      routes = getRoutes.get(Freshness.LOCAL).valueOrNull().orEmpty().sortedByDescending { it.sortTime }
      val active = getActiveRoute.get(Freshness.LOCAL).valueOrNull()
      // Example: routes sorted as B (5 stops), C (3 stops), A (active, 0 stops). A is filtered
      // out, so the source is B, the newest route with stops.
      val source = routes.filter { it.stopCount > 0 }.let { withStops -> withStops.firstOrNull { it.id == active?.id } ?: withStops.firstOrNull() }
      val items = routes.map { CopyStopsRouteItem(it.id, holder.routeTitleFormatter.routeTitle(it)) }
      if (source != null) {
        holder.setSource(source, items)
        // setSource runs before setSourceStops, and only the source route's stops are fetched,
        // from the local store.
        holder.setSourceStops(RouteSnapshot(source, Stops(source.id, stopRepository.fetchStops(source.id, Freshness.LOCAL).toList()), false))
      }
      // The destination starts as the active route, unless the stops come from it.
      val destination = active?.takeIf { it.id != source?.id }
      // With no active route, or when the active route is the source, the destination option
      // carries a null id.
      holder.initializeDestination(DestinationOption.RouteDestinationOption(destination?.id))
      // The source is left out of the destination choices, so its stops are never offered for
      // copying back into it.
      holder.setDestination(destination, items.filter { it.routeId != source?.id })
      // One publish after all start-up updates, so the screen never sees a half-set state.
      publish()
    }
  }

  private fun publish() {
    _state.value = holder.state
  }

  fun onSectionChecked(section: CopyStopsSection, checked: Boolean) {
    holder.checkSection(section, checked)
    publish()
  }

  fun onStopChecked(stopId: StopId, checked: Boolean) {
    holder.checkStop(stopId, checked)
    publish()
  }

  fun onDestinationPicked(routeId: RouteId) {
    // An id that is not in routes gives a null destination. The picker options are passed back
    // unchanged.
    holder.setDestination(routes.firstOrNull { it.id == routeId }, holder.state.routeOptions.routes)
    holder.showNoDestinationSelected(false)
    publish()
  }

  /** Makes a new route the destination; only one is made per visit. */
  fun onCreateDestinationRoute(name: String) {
    // Disabled and published before the route is created, so a second tap cannot start another
    // creation while this one runs.
    holder.setCreateDestinationRouteEnabled(false)
    publish()
    viewModelScope.launch {
      // Created without becoming active; the later copy passes makeActive = true for its
      // destination.
      val route = createRoute(name, makeActive = false)
      routes = routes + route
      // The new route is appended to both the known routes and the picker options, and becomes the
      // destination.
      holder.setDestination(route, holder.state.routeOptions.routes + CopyStopsRouteItem(route.id, holder.routeTitleFormatter.routeTitle(route)))
      holder.destinationRouteCreated()
      holder.showNoDestinationSelected(false)
      publish()
    }
  }

  fun onCopy() {
    val destination = holder.state.routeOptions.routeId
    // Without a destination, the warning is shown and nothing is copied.
    if (destination == null) {
      holder.showNoDestinationSelected(true)
      return publish()
    }
    // Read before the coroutine starts, so the copy takes the stops checked at the moment of the
    // tap.
    val stops = holder.checkedStops()
    viewModelScope.launch {
      // The copy runs within the manager's current action, which is dispatched afterwards; close
      // is sent only after both have finished.
      val scope = repositoryManager.currentAction()
      copyStops(destination, stops.map { it.toCopyStopInfo() }, makeActive = true, scope = scope)
      repositoryManager.dispatch(scope)
      closeEvents.send(Unit)
    }
  }

  /**
   * Carries over the stop's address, notes, recipient, time window, activity, package and order
   * fields and records the source stop's id. Session, package details, colour, proof requirement
   * and access instructions are left null.
   */
  private fun Stop.toCopyStopInfo() = CopyStops.CopyStopInfo(
    address = address,
    notes = notes,
    session = null,
    recipient = recipient,
    timeWindowEarliest = timeWindowEarliest,
    timeWindowLatest = timeWindowLatest,
    activity = activity,
    estimatedTimeAtStop = estimatedTimeAtStop,
    orderInfo = orderInfo,
    packageCount = packageCount,
    packageLabel = packageLabel,
    sourceStopId = id,
    packageDetails = null,
    color = null,
    optimizationOrder = optimizationOrder,
    proofOfDeliveryRequirement = null,
    accessInstructions = null,
  )
}
