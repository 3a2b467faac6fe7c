/*
 * Adds one stop to a route. It first resolves an address from a search suggestion, a map point or
 * a given address, geocoding through a place lookup session when needed. It then saves the stop
 * and can update the route, with both writes made inside one commit. invoke drives the flow:
 * getAddress resolves the address and addStop saves it. One lookup session serves the geocoding
 * and also supplies the navigation task id stored on the stop.
 */
package com.veltavik.domain.interactors

import analytics.EventDispatcher
import app.result.ApiError
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.TokenAddress
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.commit
import labels.PackageLabelGenerator
import app.error.logging.LogBroadcaster
import app.model.Stop
import org.threeten.bp.Instant
import places.PlaceManager
import app.extensions.logIfFailed
import app.repository.RouteRepository
import app.repository.StopRepository
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import search.SearchSuggestion
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import com.veltavik.kit.result.getOrThrow

class CreateStop(
  private val repo: StopRepository,
  private val updateRoute: UpdateRoute,
  private val placeManager: PlaceManager,
  private val eventTracking: EventDispatcher,
  private val repositoryManager: EditStopHost,
  private val packageLabelGenerator: PackageLabelGenerator,
  private val routeRepository: RouteRepository,
  private val logger: LogBroadcaster
) {

  data class Params(
    val routeId: RouteId,
    val address: Address? = null,
    val searchResult: SearchSuggestion? = null,
    val point: Point? = null,
    val type: StopType = StopType.WAYPOINT,
    val notes: String = "",
    val writer: EditStopAction? = null,
    val geocode: Boolean = true,
    val updateRoute: Boolean = true,
    val placeLookupSession: PlaceLookupSession? = null,
  )

  suspend operator fun invoke(params: Params): Result<Stop, ApiError> {
    /**
     * A session passed in by the caller is reused; otherwise a new one is created for this stop
     * type, and it is used for every later step of this call.
     */
    val lookupSession = params.placeLookupSession ?: placeManager.createLookupSession(params.type)
    /**
     * Only address-resolution failures become a Failure here; errors inside addStop, such as
     * getOrThrow on the route fetch, are thrown instead.
     */
    val address = when (val result = getAddress(params, lookupSession)) {
      is Success ->
        Success(addStop(params, result.value, lookupSession))
      is Failure -> result
    }
    /**
     * A failed result both dispatches the analytics event and is logged; a success does neither.
     */
    if (address is Failure) eventTracking.dispatch(DriverEvents.FailedToAddStop)
    address.logIfFailed(logger, "Couldn't add stop")
    return address
  }

  /**
   * Returns true if new stops can be added to the route, which is capped at 2000 stops.
   */
  suspend fun canAddStops(routeId: RouteId): Boolean {
    val stopCap = 2_000
    // Only locally stored stops are counted, so a route with 1999 local stops returns true and one
    // with 2000 returns false.
    val stops = repo.fetchStops(routeId, Freshness.LOCAL)
    return stops.size < stopCap
  }

  private suspend fun getAddress(params: Params, placeLookupSession: PlaceLookupSession): Result<Address, ApiError> =
    when {
      // The branch order sets priority: a search result is used before a point, and a point before
      // an address; geocode=false takes the suggestion's token address with no lookup.
      params.searchResult != null && !params.geocode ->
        Success(params.searchResult.tokenAddress!!)
      params.searchResult != null -> {
        when (
          val result = placeManager.geocodeLocation(params.searchResult, placeLookupSession)) {
          is Success -> result
          // fall back to the unresolved token address if the lookup fails
          is Failure ->
            Success(params.searchResult.tokenAddress!!)
        }
      }
      params.point != null -> placeManager.geocodePoint(params.point, placeLookupSession)
      // When geocode is false, the address is used whatever its type; otherwise a GeocodedAddress
      // is used as it is and a TokenAddress is geocoded.
      params.address != null && !params.geocode -> Success(params.address)
      params.address is GeocodedAddress -> Success(params.address)
      params.address is TokenAddress -> placeManager.geocodeAddress(params.address, placeLookupSession)
      else ->
        throw IllegalArgumentException("Not enough information provided")
    }

  private suspend fun addStop(
    params: Params,
    address: Address,
    placeLookupSession: PlaceLookupSession
  ): Stop {
    // The route's packageLabelCount is the base the label generator counts from.
    val route = routeRepository.fetchRoute(params.routeId, Freshness.LOCAL).getOrThrow()

    return repositoryManager.commit(params.writer) { writer ->

      val labelComputationResult = packageLabelGenerator.generate(
        route.packageLabelCount, if (params.type == StopType.WAYPOINT) 1 else 0
      )
      val labels = labelComputationResult.labels

      // The stop takes the first generated label, or an empty string when none was made, and the
      // session's task id, or an empty string.
      val stop =
        repo.addStop(
          params.routeId,
          address,
          params.type,
          params.notes,
          labels.getOrNull(0) ?: "",
          Instant.now(),
          placeLookupSession.internalNavigationTaskId ?: "",
          writer
        )
      // The advanced packageLabelCount is written back only through this update, so with
      // updateRoute=false the route's count stays unchanged.
      if (params.updateRoute) {
        updateRoute(
          params.routeId,
          recalculate = true,
          route = route.copy(packageLabelCount = labelComputationResult.packageLabelCount),
          writer = writer,
          typeFlag = if (params.type == StopType.WAYPOINT) 1 else 0
        )
      }
      stop
    }
  }
}
