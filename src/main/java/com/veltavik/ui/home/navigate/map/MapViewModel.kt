/*
 * Turns the active route snapshot and its stops into map state: route polylines, stop markers and
 * camera requests. In init, each snapshot emission is diffed against the stored snapshot and
 * stops, stored, and may refit the camera through updateBounds; then polylines and markers are
 * rebuilt and pushed with setState. A second collector stores device locations and refits the
 * camera until a first overview fit is made, and on every location while tracking is on. The
 * fields stops, routeSnapshot, lastLocation, hasFitBounds and isTracking are shared by these
 * collectors, updateBounds, zoomToStop and toggleTracking, so no camera request is made until a
 * snapshot with stops has arrived.
 */
package com.veltavik.ui.home.navigate.map

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.airbnb.epoxy.e0_2
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.OptimizationPlacement
import com.veltavik.core.entity.Priority
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.domain.interactors.CreateWaypoint
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.extensions.launchCollect
import com.veltavik.kit.ui.extensions.launchInScope
import com.veltavik.kit.ui.viewmodel.withLifecycle
import com.veltavik.ui.home.navigate.map.markers.MarkerGroup
import com.veltavik.ui.home.navigate.map.markers.MarkerSymbol
import com.veltavik.ui.home.navigate.map.polylines.PolylineGroup
import com.veltavik.ui.home.onlyChanged
import b4.EventTracker
import d3.SettingsProvider
import ea.include
import eh.GeoConverter
import f6.CameraBounds
import f6.CameraBoundsRequest
import f6.CameraZoom
import f6.MapEvent
import f6.MapState
import g6.MarkerItem
import g6.MarkerStyle
import h6.PolylineItem
import ui.viewmodel.BaseViewModel
import k5.LatLngBoundsBuilder
import k5.RepeatableValue
import k5.TimedValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.plus
import q4.LocationProvider
import app.location.LocationSource
import t3.RouteStateDiff
import t3.StopsDiff
import app.route.RouteSnapshot
import kotlin.math.ceil

class MapViewModel(
  handle: SavedStateHandle,
  getActiveRouteSnapshot: GetActiveRouteSnapshot,
  dispatcher: CoroutineDispatcher,
  private val lifecycle: Lifecycle,
  private val locationProvider: LocationProvider,
  private val createStop: CreateWaypoint,
  private val eventTracking: EventTracker,
  val settingsProvider: SettingsProvider,
) : BaseViewModel<MapState, MapEvent>(::MapState){
  /**
   * Last received stops and snapshot, read by updateBounds and zoomToStop and used as the old side
   * of the next diff.
   */
  private var stops: Stops? = null
  private var routeSnapshot: RouteSnapshot? = null
  private var lastLocation: Point? = null
  /**
   * Set only after an overview bounds request is posted; until then every location update tries to
   * refit.
   */
  private var hasFitBounds = false
  /**
   * Flipped together with the state's isTracking; while true, every snapshot and location update
   * re-centers the camera.
   */
  private var isTracking = false

  /**
   * Read by tappedConfirmAddStop as the new stop's point; with no value there the add is dropped.
   */
  val currentLocation = TimedValue<Point>(Long.MAX_VALUE)

  /**
   * While this holds true, snapshot updates skip the camera refit.
   */
  val isAddingStop = TimedValue<Boolean>(Long.MAX_VALUE)
  /**
   * Shared padding for both kinds of camera request.
   */
  val boundsPaddingPx = 72.dpToPx()

  init {
    getActiveRouteSnapshot.execute()
      .withLifecycle(lifecycle)
      .distinctUntilChanged()
      .onlyChanged()
      .launchCollect(viewModelScope + dispatcher) { (newSnapshot, newStops) ->
        if (newStops == null) return@launchCollect

        val oldStops = stops
        val stopsDiff = StopsDiff.diff(oldStops, newStops)
        val routeDiff = RouteStateDiff.diff(routeSnapshot, newSnapshot)
        // Stored before updateBounds runs, because updateBounds reads these fields rather than the
        // local values.
        routeSnapshot = newSnapshot
        stops = newStops
        // Refits on any route or stop change, and on every emission while tracking so the camera
        // keeps following.
        if (
          routeDiff.snapshotChanged ||
          routeDiff.stateChanged ||
          stopsDiff.isChanged ||
          stopsDiff.changes.isNotEmpty() ||
          isTracking
        ) {
          if(isAddingStop.value != true) {
            updateBounds()
          }
        }

        val normalPolylineGroup = PolylineGroup.Highlighted
        val polylines = buildList {
          // renderable stops
          if (!newSnapshot.routeState.isActive()) return@buildList
          newStops.polylineStops.mapNotNullTo(this) { stop ->
            if (stop.points.isEmpty() || stop.isArchived || stop.isSkipped()) return@mapNotNullTo null
            val isCurrent = stop == newStops.currentStop

            // Example: on an in-progress route a done, non-current stop is Completed with zIndex
            // 0, and the current stop is Highlighted with zIndex 2 so it draws on top. If the
            // route is not in progress, every line is Highlighted.
            val group = when {
              // The current stop always keeps the highlighted group
              isCurrent || !newSnapshot.routeState.isInProgress -> normalPolylineGroup
              stop.isDone -> PolylineGroup.Completed
              else -> PolylineGroup.Muted
            }

            PolylineItem(
              style = group,
              points = stop.points,
              zIndex = when {
                isCurrent -> 2
                stop.isDone -> 0
                else -> 1
              },
            )
          }
        }

        setState { copy(polylines = polylines) }

        val priorityMarkerSymbol = MarkerSymbol.Priority
        val pickupMarkerSymbol = MarkerSymbol.Pickup
        val editedMarkerSymbol = MarkerSymbol.Edited
        val markers = buildList {
          // Once any stop is optimized, unoptimized stops count as new and FLEXIBLE-placed stops
          // count as edited.
          val hasRouteBeenOptimized = isRouteOptimizedAtLeastOnce(newStops)

          newStops.all.mapNotNullTo(this) { stop ->
            val point =
              stop.address.point()?.let { GeoConverter.toLatLng(it) } ?: return@mapNotNullTo null
            val isCurrent = stop.id == newStops.currentStop?.id
            val isKnownToBeSelected = newSnapshot.routeState.isActive() && isCurrent
            val isNumberDisplayed = stop.isOptimized && newSnapshot.routeState.isActive()
            val isNewStop = hasRouteBeenOptimized && !stop.isOptimized
            val isEditedStop = hasRouteBeenOptimized &&
                stop.optimizationPlacement == OptimizationPlacement.FLEXIBLE
            // The start stop counts as done once the stops report started, even if it is not
            // marked done itself.
            val isStopDone = stop.isDone || (stop.type == StopType.START && newStops.isStarted())

            val zIndex = when {
              isKnownToBeSelected -> 2
              isStopDone -> 0
              else -> 1
            }

            val group = when {
              stop.isPickup -> when {
                isKnownToBeSelected -> MarkerGroup.FocusedPickup
                isStopDone -> MarkerGroup.UnfocusedDone
                else -> MarkerGroup.UnfocusedPickup
              }

              else -> when {
                isKnownToBeSelected -> MarkerGroup.FocusedDefault
                isStopDone -> MarkerGroup.UnfocusedDone
                else -> MarkerGroup.UnfocusedDefault
              }
            }

            // START ignores focus and shows only done or default; END uses the shared group
            // computed above.
            val style = when (stop.type) {
              StopType.START -> MarkerStyle(
                group = if (isStopDone) MarkerGroup.UnfocusedDone else MarkerGroup.UnfocusedDefault,
                symbol = MarkerSymbol.Start
              )

              StopType.STOP -> when {
                // Skipping takes precedence over numbering: a USER skip is critical, while a
                // SYSTEM or missing reason is a warning.
                stop.isSkipped() -> {
                  val warningSymbol = MarkerSymbol.Unreachable
                  val warningGroup = when (stop.skippedReason) {
                    null -> when {
                      isKnownToBeSelected -> MarkerGroup.FocusedWarning
                      else -> MarkerGroup.UnfocusedWarning
                    }

                    SkippedReason.SYSTEM -> when {
                      isKnownToBeSelected -> MarkerGroup.FocusedWarning
                      else -> MarkerGroup.UnfocusedWarning
                    }

                    SkippedReason.USER -> when {
                      isKnownToBeSelected -> MarkerGroup.FocusedCritical
                      else -> MarkerGroup.UnfocusedCritical
                    }
                  }

                  MarkerStyle(symbol = warningSymbol, group = warningGroup)
                }

                // Symbol priority for numbered stops is edited, succeeded (number only), failed,
                // pickup, then non-normal priority; an optimized edited stop that failed still
                // shows Edited.
                isNumberDisplayed -> MarkerStyle(
                  group = group,
                  symbol = when {
                    isEditedStop -> editedMarkerSymbol
                    stop.attemptInfo.attempt == Attempt.SUCCEEDED -> null
                    stop.attemptInfo.attempt == Attempt.FAILED -> MarkerSymbol.Failed
                    stop.isPickup -> pickupMarkerSymbol
                    stop.priority != Priority.NORMAL -> priorityMarkerSymbol
                    else -> null
                  },
                  label = newStops.stopNumber(stop)?.toString().orEmpty(),
                )

                else -> MarkerStyle(
                  group = group,
                  symbol = when {
                    isNewStop -> MarkerSymbol.Added
                    isEditedStop -> editedMarkerSymbol
                    stop.isPickup -> pickupMarkerSymbol
                    stop.priority != Priority.NORMAL -> priorityMarkerSymbol
                    else -> MarkerSymbol.Unoptimized
                  }
                )
              }

              StopType.END -> MarkerStyle(
                group = group,
                symbol = MarkerSymbol.End
              )
            }

            MarkerItem(
              id = stop.id,
              point = point,
              zIndex = zIndex,
              style = style
            )
          }
        }

        setState { copy(markers = markers) }
      }

    launchInScope {
      // Device locations feed updateBounds only; the add-stop flow reads currentLocation instead.
      locationProvider.locations(LocationSource.Device)
        .withLifecycle(lifecycle)
        .collect { point ->
          lastLocation = point
          // Refits until the first overview fit, then only while tracking.
          if (!hasFitBounds || isTracking) {
            updateBounds()
          }
        }
    }
  }

  /**
   * Returns false for an empty stop list.
   */
  private fun isRouteOptimizedAtLeastOnce(stops: Stops): Boolean {
    return stops.all.any { it.isOptimized }
  }

  fun onResume() {
    // Re-reads the map type on every resume, so a setting changed elsewhere applies when the
    // screen returns.
    setState { copy(mapType = settingsProvider.current.mapType) }
  }

  /**
   * Works only once the route is started. Zooming to a stop other than the current one first turns
   * tracking off, so the follow camera does not override the zoom at level 15.
   */
  fun zoomToStop(stopId: StopId) {
    if (routeSnapshot?.routeState?.isStarted() != true) return
    val stops = stops ?: return
    val stop = stops.stop(stopId) ?: return
    val isCurrentStop = stops.currentStop?.id == stop.id
    // While tracking, the current stop is already framed by the follow camera.
    if (isCurrentStop && isTracking) {
      // Stop is already focused.
      return
    } else if (isTracking) {
      toggleTracking()
    }
    val point = stop.address.point() ?: return
    setState {
      copy(
        cameraRequest = RepeatableValue(
          CameraZoom(
            point = point.let(GeoConverter::toLatLng),
            zoom = 15f
          )
        )
      )
    }
  }

  fun toggleTracking() {
    eventTracking.track(DriverEvents.Tracking.Toggle)

    setState { copy(isTracking = !this.isTracking) }

    isTracking = !isTracking
    // Turning tracking on centers right away; turning it off posts TrackingStopped.
    if (isTracking) {
      updateBounds()
    } else {
      postEvent(MapEvent.TrackingStopped)
    }
  }

  /**
   * Has two modes: a follow camera framing the driver and the current stop, or an overview of the
   * whole route. It needs both a snapshot and stops.
   */
  private fun updateBounds() {
    val snapshot = routeSnapshot ?: return
    val stops = stops ?: return
    val lastLocation = lastLocation
    // Without a current stop, both framed points are the driver location.
    if (isTracking && snapshot.routeState.isActive() && lastLocation != null) {
      val cameraRequest = CameraBoundsRequest(
        routePoint = lastLocation,
        nextStopPoint = stops.currentStop?.address?.point() ?: lastLocation,
        paddingPx = boundsPaddingPx
      )
      setState { copy(cameraRequest = RepeatableValue(cameraRequest)) }
    } else {
      // The overview box covers the start, end and unplanned stop addresses plus sampled route
      // points.
      val bounds = LatLngBoundsBuilder().apply {
        stops.start?.let { include(it.address) }
        stops.end?.let { include(it.address) }
        stops.unplanned.forEach { include(it.address) }

        val maxPointsPerStop = 15
        for (stop in stops.all) {
          // Example: 40 points give step ceil(40/15)=3, so indices 0,3,…,39 are added, 14 points
          // in all. A stop with no points gives step 0, which is skipped because Kotlin rejects a
          // zero step.
          val step = ceil(stop.points.size.toFloat() / maxPointsPerStop).toInt()
          if (step == 0) continue
          for (i in 0 until stop.points.size step step) {
            add(stop.points[i])
          }
        }

        val driverPoint = lastLocation
        val smallRadius = 5.0 // km
        // With no location the value is Double.MAX_VALUE, so the driver is left out. With an empty
        // box it is 0.0, so the driver point alone is used.
        val proximity = when {
          driverPoint == null -> Double.MAX_VALUE
          hasPoints -> e0_2.h(center, driverPoint) / 1000
          else -> 0.0
        }

        // The driver is added only when close to the route, compared against smallRadius.
        if (driverPoint != null && proximity < smallRadius) {
          add(driverPoint)
        }
        // Widens the box by a fixed margin after every point is added.
        pad(.002)
      }
      // An empty box posts no request and leaves hasFitBounds false, so later location updates
      // keep trying.
      if (!bounds.hasPoints) return

      setState {
        copy(
          cameraRequest = RepeatableValue(
            CameraBounds(
              bounds = GeoConverter.toLatLngBounds(bounds),
              paddingPx = boundsPaddingPx
            )
          )
        )
      }
      hasFitBounds = true
    }

  }

  /**
   * Creates a stop at currentLocation on the current route. A missing route id or location ends
   * the coroutine without an event, and an exception from creation posts AddStopFailed.
   */
  fun tappedConfirmAddStop(){
    launchInScope {
      try {
        isAddingStop.set(true)

        createStop.execute(
          CreateWaypoint.Params(
            routeId = routeSnapshot?.routeId ?: return@launchInScope,
            point = currentLocation.value ?: return@launchInScope
          )
        )
      } catch (e: Exception) {
        postEvent(MapEvent.AddStopFailed())
        return@launchInScope
      }

      // Analytics run only after creation succeeds, and an exception from tracking also posts
      // AddStopFailed.
      try {
        eventTracking.track(
          DriverEvents.AddStop(
            success = true,
            reason = null
          )
        )
      } catch (e: Exception) {
        postEvent(MapEvent.AddStopFailed())
      }
    }
  }
}
