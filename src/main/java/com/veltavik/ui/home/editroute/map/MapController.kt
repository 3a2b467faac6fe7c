/*
 * Turns the active route snapshot, device location, navigation state and connectivity into one
 * MapState holding markers, polylines, camera events and navigation headers. Several flows each
 * write their own part into the shared uiState through update. Collecting combinedFlow keeps all
 * of these flows running while it has subscribers. The cached stops, route, lastLocation,
 * following and selectedStopId fields are written by the snapshot, location and selection paths.
 * updateBounds reads them, builds a point set and passes it to animateToBounds, which emits a
 * camera event at the current cameraSpeed.
 */
package com.veltavik.ui.home.editroute.map

import analytics.EventDispatcher
import bounds.RowBuffer
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.OptimizationOrder
import com.veltavik.core.entity.OptimizationPlacement
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.kit.entity.DistanceUnit
import com.veltavik.kit.entity.Point
import com.veltavik.ui.home.debounceRouteState
import com.veltavik.ui.home.editroute.EditRouteFormatters
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationManager
import com.veltavik.ui.home.editroute.map.camera.CameraAnimationSpeed
import com.veltavik.ui.home.editroute.map.markers.MarkerGroup
import com.veltavik.ui.home.editroute.map.markers.MarkerSymbol
import com.veltavik.ui.home.editroute.map.polylines.PolylineGroup
import com.eltavo.route_optimiser.R
import connection.ConnectionMonitor
import diff.RouteDiffer
import com.veltavik.domain.utils.StopsDiffer
import com.veltavik.ui.home.editroute.map.camera.CameraEvent
import com.veltavik.ui.home.navigate.ExpiringValue
import com.google.android.gms.maps.model.LatLngBounds
import android.location.Location
import app.location.LocationSource
import app.location.RetryPolicy
import geo.toLatLng
import app.map.marker.MarkerDescription
import app.map.marker.MarkerModel
import app.model.Route
import navigation.terms.NavigationEvent
import app.navmap.MapState
import app.navmap.NavigationState
import app.navmap.NavigationStatus
import ui.polyline.PolylineModel
import app.text.ResourceString
import app.settings.SettingsRepository
import app.ui.text.ApplicationUiFormatters
import app.camera.CameraBounds
import app.camera.CameraPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlin.math.ceil
import org.threeten.bp.ZoneId

/**
 * Root of state for the map.
 */
class MapController(
  getActiveRouteSnapshot: GetActiveRouteSnapshot,
  locationProvider: LocationSource,
  val eventTracking: EventDispatcher,
  val settingsProvider: SettingsRepository,
  val internalNavigationManager: InternalNavigationManager,
  scope: CoroutineScope,
  connectionHelper: ConnectionMonitor,
  val editRouteFormatters: EditRouteFormatters,
  val uiFormatters: ApplicationUiFormatters
) {

  // Marker and polyline data

  var stops: Stops? = null
  /**
   * These hold the last stops and route seen by markerPolylineFlow. The next snapshot is diffed
   * against them, and updateBounds and the navigation header read them outside the flow.
   */
  var route: Route? = null

  /**
   * Holds the latest location from locationFlow. It is null until the first fix, and while it is
   * null updateBounds fits all stops instead of following.
   */
  var lastLocation: Point? = null

  /**
   * Set once an all-stops fit has emitted a camera event; until then, every location update
   * triggers a refit.
   */
  var cameraFitted = false

  /**
   * Whether the camera tracks the user. Change it only through setFollowing, so the tracking
   * event, uiState and refit stay in step.
   */
  private var following = false

  /**
   * In follow mode, updateBounds frames this stop instead of the next stop, as long as it can be
   * found in stops.
   */
  var selectedStopId: StopId? = null

  /**
   * Changed only by setViewMode, which ignores repeats of the current mode.
   */
  var viewMode = MapViewMode.NEXT_STOP
  /**
   * Shared state that every flow and method below writes into. update copies the latest value, so
   * each writer changes only its own fields.
   */
  val uiState = MutableStateFlow(MapState())

  /**
   * When true, the alert bar shows the idle state whatever the pending destination is.
   */
  val arrivedState = MutableStateFlow(false)

  /**
   * Speed attached to each CameraBounds built by animateToBounds; moveToArrivedState lowers it for
   * a while.
   */
  var cameraSpeed = CameraAnimationSpeed.Default

  /**
   * When its value is true, snapshot changes do not refit the camera; a null or false value allows
   * the refit.
   */
  val cameraLockTimer = ExpiringValue<Boolean>(Long.MAX_VALUE)

  // Navigation map state handling

  /**
   * Determine the alert bar state from the pending destination and whether the user has arrived.
   */
  val alertBarFlow = combine(
    internalNavigationManager.pendingDestinationFlow,
    arrivedState
  ) { currentState, arrivedState ->
    val alertState = when {
      // Arrival wins over a pending destination, so the ETA disappears once the user has arrived,
      // even if a destination is still set.
      arrivedState -> NavigationState.IdleState
      currentState != null -> {
        // The parts are duration, distance and arrival time in that order, joined with a middle
        // dot; the exact text depends on the formatters.
        val etaParts = listOf(
          uiFormatters.formatDuration(currentState.travelTimeToDestination),
          uiFormatters.formatDistance(currentState.distanceToDestination.valueInMeters),
          uiFormatters.formatTime(currentState.arrivalTimeAtDestination.atZone(ZoneId.systemDefault()))
        )
        NavigationState.EtaState(etaParts.joinToString(" \u00B7 "))
      }
      else -> null
    }
    // The lambda's only effect is this write. A null state clears the bar when there is neither an
    // arrival nor a destination.
    uiState.update { it.copy(navigationState = alertState) }
  }

  /**
   * Create a flow that updates polylines and markers whenever the route snapshot or the
   * navigation state changes.
   */
  val markerPolylineFlow = combine(
    debounceRouteState(getActiveRouteSnapshot.activeRoute.filterNotNull()),
    internalNavigationManager.navigationStateFlow
  ) { routeState, _ ->
    routeState
  }.onEach { snapshot ->
    val route = snapshot.route
    // A snapshot without stops is ignored, leaving the previous markers, polylines and cached
    // fields unchanged.
    val stops = snapshot.stops ?: return@onEach
    val existingStops = this@MapController.stops

    // Both diffs compare against the cached values before they are replaced; on the first snapshot
    // those cached values are null.
    val stopDiff = StopsDiffer.getDiff(existingStops, stops)
    val routeDiff = RouteDiffer.diff(this@MapController.route, route)

    // The new values are stored before any refit, because setFollowing and updateBounds read these
    // fields rather than the snapshot.
    this@MapController.route = route
    this@MapController.stops = stops

    // Refit the map when the route or its stops changed, or while following.
    if (routeDiff.startedChanged && route.state.started) setFollowing(true)
    // While following, every snapshot refits. Otherwise only a route or optimization change, or
    // added or removed stops, does. Each of these cases also resets the view to NEXT_STOP.
    if (routeDiff.routeChanged || routeDiff.optimizationChanged || stopDiff.hasStopsAdded() || stopDiff.stopsRemoved || following) {
      val locked = cameraLockTimer.value
      if (locked == null || !locked) updateBounds()

      setViewMode(MapViewMode.NEXT_STOP)
    }

    // Update the polylines based on the route
    val polylineData = when {
      // Polylines are shown only for an optimized route; otherwise the list is cleared.
      !route.state.isOptimized() -> emptyList()
      else -> {
        stops.allStops.mapNotNull { stop ->
          if (stop.polyline.isEmpty() || stop.previouslyDone || stop.isSkipped()) return@mapNotNull null
          // While navigating, only the stop being navigated to keeps its polyline
          val activeEvent = internalNavigationManager.navigationStateFlow.value as? NavigationEvent.StopEvent
          // A state that is not a StopEvent casts to null, so all lines show. While a route is
          // loading, only the target stop's line remains. During any other stop event, no line
          // remains.
          val visible = when (activeEvent) {
            null -> true
            is NavigationEvent.StopEvent.LoadingRoute -> stop.stopId == activeEvent.stopId
            else -> false
          }
          if (!visible) return@mapNotNull null
          // Until the route has an optimizedAt time, every line is highlighted. After that, the
          // next stop's line is highlighted, attempted stops' lines show as completed and the rest
          // are muted.
          val group = when {
            route.state.optimizedAt == null -> PolylineGroup.Highlighted
            stop == stops.nextStop() -> PolylineGroup.Highlighted
            stop.isAttempted() -> PolylineGroup.Completed
            else -> PolylineGroup.Muted
          }
          // Priority orders the drawing: the next stop is 2, pending stops are 1 and attempted
          // stops are 0.
          val priority = when {
            stop == stops.nextStop() -> 2
            stop.isAttempted() -> 0
            else -> 1
          }
          PolylineModel(
            id = stop.stopId,
            group = group,
            path = stop.polyline,
            priority = priority
          )
        }
      }
    }
    uiState.update { it.copy(polylines = polylineData) }

    // Create markers
    val hasRouteBeenOptimized = stops.allStops.any { it.optimized }
    // Stops without an address point get no marker. hasRouteBeenOptimized is true once any stop is
    // optimized, and only after that do unoptimized stops count as insertions and flexible stops
    // count as edited.
    val markers = buildList {
      val startFixed = stops.isStarted()
      stops.allStops.forEach { stop ->
        val point = stop.address.point ?: return@forEach
        val position = point.toLatLng()
        // Only the next stop of an optimized route is focused; before optimization, no marker is
        // focused.
        val isFocused = when {
          route.state.isOptimized() -> stop.stopId == stops.nextStop()?.stopId
          else -> false
        }
        val isOptimized = stop.optimized && route.state.isOptimized()
        val isInsertion = hasRouteBeenOptimized && !stop.optimized
        val isFlexible = hasRouteBeenOptimized && stop.optimizationPlacement == OptimizationPlacement.FLEXIBLE
        // The start stop counts as done once the stops report started, even though it is never
        // attempted.
        val isDone = stop.isAttempted() || (stop.type == StopType.START && startFixed)
        val priority = when {
          isFocused -> 2
          isDone -> 0
          else -> 1
        }

        // Pickup stops have their own focused and pending groups but share UnfocusedDone with all
        // other stops.
        val markerGroup = when {
          stop.isPickup -> when {
            isFocused -> MarkerGroup.FocusedPickup
            isDone -> MarkerGroup.UnfocusedDone
            else -> MarkerGroup.UnfocusedPickup
          }
          else -> when {
            isFocused -> MarkerGroup.FocusedDefault
            isDone -> MarkerGroup.UnfocusedDone
            else -> MarkerGroup.UnfocusedDefault
          }
        }

        // Cases are checked in order: start, end, skipped, optimized, then the fallback. So a
        // skipped stop that is also optimized shows Unreachable and no number.
        val markerDescription = when {
          // The start marker ignores focus and only switches between done and default.
          stop.type == StopType.START -> MarkerDescription(group = if (isDone) MarkerGroup.UnfocusedDone else MarkerGroup.UnfocusedDefault, MarkerSymbol.Start)
          stop.type == StopType.END -> MarkerDescription(group = markerGroup, symbol = MarkerSymbol.End)
          stop.isSkipped() -> {
            // IMPOSSIBLE_NAVIGATION maps to the critical groups; any other reason maps to the
            // warning groups.
            val group = when (stop.skippedReason) {
              SkippedReason.IMPOSSIBLE_NAVIGATION -> when {
                isFocused -> MarkerGroup.FocusedCritical
                else -> MarkerGroup.UnfocusedCritical
              }
              else -> when {
                isFocused -> MarkerGroup.FocusedWarning
                else -> MarkerGroup.UnfocusedWarning
              }
            }
            MarkerDescription(group, symbol = MarkerSymbol.Unreachable)
          }
          isOptimized -> {
            // The label is the stop's number, or empty when stopNumber returns null.
            val label = stops.stopNumber(stop)?.toString() ?: ""
            val attempt = stop.delivery.attempt
            // Edited comes before the stop's outcome, so a flexible stop that failed shows Edited
            // rather than Failed. A succeeded stop shows only its number.
            val symbol: MarkerSymbol? = when {
              isFlexible -> MarkerSymbol.Edited
              attempt == Attempt.SUCCEEDED -> null
              attempt == Attempt.FAILED -> MarkerSymbol.Failed
              stop.optimizationOrder == OptimizationOrder.FIRST -> MarkerSymbol.OrderFirst
              stop.optimizationOrder == OptimizationOrder.LAST -> MarkerSymbol.OrderLast
              stop.isPickup -> MarkerSymbol.Pickup
              else -> null
            }
            MarkerDescription(markerGroup, symbol, label)
          }
          else -> {
            // An unoptimized stop added after optimization shows Added ahead of any other symbol;
            // a stop with no special attribute shows Unoptimized.
            val symbol = when {
              isInsertion -> MarkerSymbol.Added
              isFlexible -> MarkerSymbol.Edited
              stop.optimizationOrder == OptimizationOrder.FIRST -> MarkerSymbol.OrderFirst
              stop.optimizationOrder == OptimizationOrder.LAST -> MarkerSymbol.OrderLast
              stop.isPickup -> MarkerSymbol.Pickup
              else -> MarkerSymbol.Unoptimized
            }
            MarkerDescription(
              group = markerGroup,
              symbol = symbol
            )
          }
        }


        add(
          element = MarkerModel(
            id = stop.stopId,
            position = position,
            priority = priority,
            description = markerDescription
          )
        )
      }
    }

    uiState.update { it.copy(markers = markers) }
  }

  /**
   * Each emitted location is cached and may refit the camera; this only happens while combinedFlow
   * is being collected.
   */
  val locationFlow = locationProvider.observeLocation(RetryPolicy.fastPolicy)
    .onEach { onUpdatedLocation(it) }

  val internalNavigationFlow = combine(
    internalNavigationManager.navigationStateFlow,
    internalNavigationManager.audioStateFlow,
    internalNavigationManager.pendingDestinationFlow,
    connectionHelper.observe()
  ) { navigationEvent, audioState, pendingDestination, connection ->
    uiState.update { existing ->
      var navigationStatus: NavigationStatus? = null

      // Handle navigation specific operations
      when {
        // While a route loads, the header shows a loading status that carries whether the device
        // is connected.
        navigationEvent is NavigationEvent.StopEvent.LoadingRoute -> {
          navigationStatus = NavigationStatus.LoadingStatus(connected = connection.isConnected)
        }
        // An arriving header is built only on the final step of a stop event, and only when that
        // stop is among the cached stops; otherwise the header stays null.
        navigationEvent is NavigationEvent.StopEvent && pendingDestination?.finalStep == true -> {
          stops?.find(navigationEvent.stopId)?.let { stop ->
            val headerSize: InternalNavigationHeaderSize = if (navigationEvent is NavigationEvent.StopEvent.Arriving) {
              InternalNavigationHeaderSize.Small
            } else {
              InternalNavigationHeaderSize.Default
            }

            val displayNumber = stops?.stopNumber(stop)
            val description: MarkerDescription?
            val symbol = when {
              stop.type == StopType.END -> {
                MarkerSymbol.End
              }
              stop.optimizationOrder == OptimizationOrder.FIRST -> {
                MarkerSymbol.OrderFirst
              }
              stop.optimizationOrder == OptimizationOrder.LAST -> {
                MarkerSymbol.OrderLast
              }
              stop.isPickup -> {
                MarkerSymbol.Pickup
              }
              else -> null
            }

            description = if (symbol != null) {
              MarkerDescription(
                if (stop.isPickup) MarkerGroup.FocusedPickup else MarkerGroup.FocusedDefault,
                symbol
              )
            } else {
              MarkerDescription(
                group = MarkerGroup.FocusedDefault,
                MarkerSymbol.Unoptimized
              )
            }

            val distanceAway = uiFormatters.formatDistance(pendingDestination.distanceToDestination.valueInMeters)
            val statusText: ResourceString = if (stop.type == StopType.END) {
              ResourceString(R.string.internal_navigation_arriving_end)
            } else {
              // When the stop has no number, the text is formatted with 0.
              ResourceString(R.string.internal_navigation_arriving_stop, displayNumber ?: 0)
            }

            navigationStatus = NavigationStatus.ArrivingStatus(
              icon = description,
              distance = distanceAway,
              title = statusText,
              size = headerSize
            )
          }
        }
        else -> {}
      }

      // The screen stays on during any stop event. The header is replaced on every emission, so it
      // clears whenever no branch above set it.
      existing.copy(
        keepScreenOn = navigationEvent is NavigationEvent.StopEvent,
        audioState = audioState,
        navigationHeader = navigationStatus
      )
    }
  }

  /**
   * Only the latest uiState is emitted. The other four flows are combined in so their side effects
   * run during collection, and WhileSubscribed stops them when nothing collects.
   */
  val combinedFlow = combine(
    uiState,
    markerPolylineFlow,
    locationFlow,
    internalNavigationFlow,
    alertBarFlow,
  ) { latestUiState, _, _, _, _, ->
    latestUiState
  }.filterNotNull().stateIn(scope, SharingStarted.WhileSubscribed(), initialValue = MapState())

  private fun onUpdatedLocation(point: Point) {
    // Before the first fit, each location refits the camera; after that, only following does.
    // updateBounds still returns early until both a route and stops exist.
    lastLocation = point

    /*
     * Refit the camera until it has been fitted once, or while following the user.
     */
    if (!cameraFitted || following) {
      updateBounds()
    }
  }

  fun selectStop(stopId: StopId) {
    // Selecting the next stop turns following on and frames the user together with that stop.
    selectedStopId = stopId

    if (stops?.nextStop()?.stopId == stopId) {
      setFollowing(true)
      updateBounds()
    } else {
      // Any other stop turns following off and centres the camera on its point. An unknown id
      // keeps the selection but moves nothing, and a stop without a point leaves the camera where
      // it is.
      val stop = stops?.find(stopId) ?: return
      val nextStop = stops?.nextStop()

      if (!(nextStop != null && nextStop.stopId == stop.stopId && following)) {
        setFollowing(false)
        stop.address.point?.let { point ->
          uiState.update {
            it.copy(cameraEvent = CameraEvent(CameraPoint(point)))
          }
        }
      }
    }
  }

  // Follow the user with a slow camera for five seconds, then restore the default speed
  suspend fun moveToArrivedState() {
    // The finally block restores the default speed even if the caller is cancelled during the
    // wait. Bounds animated during those five seconds use the slow speed.
    val slowCamera = CameraAnimationSpeed.Slow
    val defaultAnimationSpeed = CameraAnimationSpeed.Default
    setFollowing(true)
    try {
      cameraSpeed = slowCamera
      delay(5000)
    } finally {
      cameraSpeed = defaultAnimationSpeed
    }
  }

  /**
   * Animate the map to fit these points within the view.
   *
   * If [points] is empty, nothing will happen.
   */
  fun animateToBounds(points: RowBuffer): Boolean {
    // Returns whether a camera event was emitted; updateBounds uses this result to record the
    // first fit.
    if (!points.hasPoints()) return false
    // The speed is read at call time, so the animation uses whatever cameraSpeed holds at that
    // moment.
    val bounds = CameraBounds(
      bounds = LatLngBounds.builder().apply { points.points.forEach { include(it.toLatLng()) } }.build(),
      speed = cameraSpeed
    )
    uiState.update {
      it.copy(cameraEvent = CameraEvent(bounds))
    }
    return true
  }

  /**
   * Switch view modes.
   */
  fun setViewMode(newMode: MapViewMode, optionalPoints: RowBuffer? = null) {
    // Repeating the current mode does nothing, so the optional points are not animated either.
    if (viewMode == newMode) return
    viewMode = newMode
    optionalPoints?.let { bounds ->
      animateToBounds(bounds)
    }
    uiState.update {
      it.copy(mapViewMode = newMode)
    }
  }

  /** The map has drawn for the first time: its toolbars show from then on. */
  fun onMapLoaded() {
    uiState.update { it.copy(isMapLoaded = true) }
  }

  /**
   * Set whether the camera is following the user's location.
   */
  fun setFollowing(newFollowing: Boolean) {
    // Only a real change dispatches the toggle event and writes the state.
    if (following == newFollowing) return

    eventTracking.dispatch(DriverEvents.ToggledAutoFollow)

    uiState.update {
      it.copy(isFollowing = newFollowing)
    }
    // The field is set before the refit because updateBounds reads it to choose the follow
    // framing.
    following = newFollowing

    if (following) {
      updateBounds()
    }
  }

  /**
   * Fit the camera to the route's stops and the user's location.
   */
  fun updateBounds() {
    // Without both a route and stops there is nothing to frame.
    val route = route ?: return
    val stops = stops ?: return

    val location = lastLocation
    // Follow framing needs an optimized route and a known location; otherwise the whole route is
    // fitted.
    if (following && route.state.isOptimized() && location != null) {
      /*
       * While following an optimized route, show the user's location and the selected
       * stop, or the next stop if none is selected.
       */
      val nextStop = selectedStopId?.let { stops.find(it) } ?: stops.nextStop()
      val latLngBounds = RowBuffer(1)
      latLngBounds.add(location)
      // If no stop is found, the location is added twice, which frames only the user. This branch
      // does not set cameraFitted.
      latLngBounds.add(nextStop?.address?.point ?: location)
      animateToBounds(latLngBounds)
    } else {
      /*
       * In all other cases, we just show all stops and issue the camera instruction.
       */
      val latLngBounds = RowBuffer(1)

      /* Include all stops, including the driver start and end locations. */
      stops.start?.let { latLngBounds.extend(it.address) }
      stops.end?.let { latLngBounds.extend(it.address) }
      stops.waypoints.forEach { latLngBounds.extend(it.address) }

      /*
       * Add a sampled subset of each stop's polyline.
       */
      stops.allStops.forEach { stop ->
        val polyline = stop.polyline
        val divisor = 15
        // A 40-point polyline gives ceil(40/15) = 3, so indices 0, 3, … 39 are sampled, which is
        // 14 points. An empty polyline gives 0 and is skipped, so the loop never gets a zero step.
        val step: Int = ceil(polyline.size / divisor.toFloat()).toInt()
        if (step == 0) return@forEach
        for (i in polyline.indices step step) {
          latLngBounds.add(polyline[i])
        }
      }

      /* Add current location if it is within a reasonable distance of the desired bounds. */
      location?.let {
        // With no other points, the location is always included. Otherwise it is included only
        // when it lies closer to the first collected point than 5 / DistanceUnit.Km.perMeter
        // metres.
        val locationInBounds =
          !latLngBounds.hasPoints() ||
            distanceMetres(latLngBounds.firstOrNull()!!, it) < 5 / DistanceUnit.Km.perMeter
        when {
          locationInBounds -> latLngBounds.add(it)
          else -> {
            /* Omitted */
          }
        }
      }

      /*
       * Pad the first point with two nearby points.
       */
      when {
        !latLngBounds.hasPoints() -> { /* Nothing to do. */ }
        else -> {
          // Points half of 0.001 degrees on either side keep the bounds from collapsing to one
          // point. For a first point of (10.0, 20.0), this adds (10.0005, 20.0005) and (9.9995,
          // 19.9995).
          val firstPoint = latLngBounds.firstOrNull()!!
          latLngBounds.add(
            Point(
              firstPoint.latitude + 0.001 / 2,
              firstPoint.longitude + 0.001 / 2
            )
          )
          latLngBounds.add(
            Point(
              firstPoint.latitude - 0.001 / 2,
              firstPoint.longitude - 0.001 / 2
            )
          )

          // This is the only place cameraFitted is set, and only after an all-stops fit that
          // emitted a camera event.
          val complete = animateToBounds(latLngBounds)
          if (complete) {
            cameraFitted = true
          }
        }
      }
    }
  }

  /**
   * Location.distanceBetween writes the distance in metres into the first element of the array.
   */
  private fun distanceMetres(from: Point, to: Point): Float {
    val result = FloatArray(1)
    Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
    return result[0]
  }
}
