/*
 * Adds a stop to a route in two steps. First, getAddress turns whichever input is given (a search
 * result, a map point or an address) into an Address. Then addStop stores the stop with a
 * generated package label. invoke chains the two, skips addStop when the address resolves to Left,
 * and tracks an unresolved-address event for that case. addStop creates the stop and, if asked,
 * updates the route inside one withWriter call, so both writes get the same writer.
 */
package com.veltavik.domain.interactors

import events.EventTracker
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.TokenAddress
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.withWriter
import app.repository.RouteRepository
import app.repository.StopRepository
import com.veltavik.kit.result.getOrThrow
import reporting.handleResult
import places.PlaceManager
import logging.Logger
import functional.Either
import functional.Left
import functional.Right
import labels.PackageLabelGenerator
import app.navigation.EditStopHost as RepositoryManager
import app.navigation.EditStopAction as RepositoryWriter
import app.model.Stop
import search.SearchResult
import errors.AddressError
import org.threeten.bp.Instant

/**
 * Creates a new [Stop] on a route.
 */
class CreateWaypoint(
  private val stopRepository: StopRepository,
  private val updateRoute: UpdateRoute,
  private val placeManager: PlaceManager,
  private val eventTracking: EventTracker,
  private val repositoryManager: RepositoryManager,
  private val packageLabelGenerator: PackageLabelGenerator,
  private val routeRepository: RouteRepository,
  private val logger: Logger,
) {
  /**
   * getAddress checks these inputs in priority order: a search result wins over a point, and a
   * point wins over an address.
   */
  data class Params(
    val routeId: RouteId,
    /**
     * Address of the stop. Used when neither [searchResult] nor [point] is given; it is resolved
     * unless [geocode] is false or it is already geocoded.
     */
    val address: Address? = null,
    val searchResult: SearchResult? = null,
    val point: Point? = null,
    val type: StopType = StopType.WAYPOINT,
    val notes: String = "",
    val writer: RepositoryWriter? = null,
    /** If true, search results and token addresses are resolved before the stop is created.*/
    val geocode: Boolean = true,
    val updateRoute: Boolean = true,
  )

  /**
   * Exceptions are not turned into Left. This covers getAddress throwing when no usable input is
   * given and getOrThrow failing on the local route read, so both reach the caller.
   */
  suspend operator fun invoke(params: Params): Either<Stop, AddressError> {
    val result = when (val result = getAddress(params)) {
      is Right -> Right(addStop(params, result.value))
      is Left -> result
    }
    if (result is Left) {
      eventTracking.track(DriverEvents.AddressNotResolved)
    }
    result.handleResult(logger, null)
    return result
  }

  suspend fun addStop(
    params: Params,
    address: Address,
  ): Stop {
    val route = routeRepository.getRoute(params.routeId, Freshness.LOCAL).getOrThrow()
    // Stop creation and the route update both run inside this one withWriter call and receive the
    // same writer.
    return repositoryManager.withWriter(params.writer) { writer ->

      val result = packageLabelGenerator.generate(
        route = route.route,
        stopCount = if (params.type == StopType.WAYPOINT) 1 else 0,
      )
      // A waypoint asks the generator for one label and other types ask for none, so label is null
      // whenever no labels come back.
      val label = result.labels.getOrNull(0)

      val stop = stopRepository.create(
        routeId = params.routeId,
        address = address,
        stopType = params.type,
        notes = params.notes,
        label = label,
        createdAt = Instant.now(),
        writer = writer,
      )

      if (params.updateRoute) {
        val newStops = if (params.type == StopType.WAYPOINT) 1 else 0

        // Records the generator's labelIndex on the route as lastStopIndex before the route is
        // written.
        val route = route.copy(
          lastStopIndex = result.labelIndex,
        )

        updateRoute.execute(
          routeId = params.routeId,
          syncRouteWithVroom = true,
          route = route,
          writer = writer,
          newStops = newStops,
        )
      }

      stop
    }
  }

  suspend fun getAddress(params: Params): Either<Address, AddressError> {
    // A search result is used as is when no geocoding is wanted.
    if (params.searchResult != null && !params.geocode) {
      return Right(params.searchResult.toAddress())
    }

    return when {
      params.searchResult == null && params.point != null -> {
        placeManager.fromPoint(params.point)
      }

      params.address != null && !params.geocode -> {
        Right(params.address)
      }

      // This branch is reached only with geocode true, since the first check already returned for
      // a search result without geocoding. A point is ignored whenever a search result is present.
      params.searchResult != null -> {
        // Falls back to the search result's own address if it can't be resolved.
        when (val result = placeManager.fromSearchResult(params.searchResult)) {
          is Right -> result
          is Left -> Right(params.searchResult.toAddress())
        }
      }

      else -> {
        // A null address here means none of searchResult, point or address was given. That case
        // throws instead of returning Left.
        when (val address = params.address) {
          null -> throw IllegalArgumentException("Not enough information provided")
          is GeocodedAddress -> Right(address)
          is TokenAddress -> placeManager.fromToken(address)
        }
      }
    }
  }

  suspend fun canAddStops(routeId: RouteId): Boolean {
    val stops = stopRepository.stops(routeId, Freshness.LOCAL)
    // Counts locally stored stops only: with 1999 stops it returns true, and with 2000 it returns
    // false.
    return stops.size < 2000
  }
}
