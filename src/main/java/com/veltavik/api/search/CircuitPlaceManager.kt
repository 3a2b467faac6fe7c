/*
 * Provides place search and geocoding against a routing API for search queries, token addresses,
 * map points, free text and search suggestions. Each public lookup builds a request with project
 * "consumer" and passes it to one of two retry helpers, which make at most two API calls and log
 * any failure. A PlaceLookupSession may carry a navigation task id. That id is attached to a
 * request only when the stored profile enables internal navigation. Queries are checked by
 * isQueryValid before any network call.
 */
package com.veltavik.api.search

import com.veltavik.api.awaitResponseWithHeaders
import com.veltavik.api.requests.GeocodeRequest
import com.veltavik.api.requests.SearchRequest
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.FleetTaskId
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.NavigationApp
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.core.entity.TokenAddress
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import app.result.ApiError
import app.result.NetworkError
import app.result.NotFoundError
import kotlinx.coroutines.delay
import app.error.logging.LogBroadcaster
import app.factory2.GeocodedAddressMapper
import app.factory2.LocationsRequestMapper
import app.factory2.SearchResultMapper
import app.model.Stop
import app.network.RoutingApi
import places.PlaceManager
import app.repository.ProfileRepository
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import com.veltavik.kit.result.map
import search.SearchResults
import search.SearchSuggestion
import app.settings.SettingsRepository
import java.util.UUID

class CircuitPlaceManager(
  val circuitApi: RoutingApi,
  val searchMapper: SearchResultMapper,
  val geocodeMapper: GeocodedAddressMapper,
  val locationsRequestMapper: LocationsRequestMapper,
  val logger: LogBroadcaster,
  val settingsProvider: SettingsRepository,
  val setupRepository: ProfileRepository,
) : PlaceManager {
  /**
   * Queries longer than this are rejected by isQueryValid, so search returns empty results and
   * geocodeText returns NotFoundError for them.
   */
  val maxQueryLength = 200

  override fun createLookupSession(type: StopType): PlaceLookupSession {
    return if (type == StopType.WAYPOINT || type == StopType.END) {
      // A task id is created only for WAYPOINT or END stops when the chosen navigation app is
      // INTERNAL; each session gets a fresh id of the form "task-" plus a random UUID.
      val taskId = if (settingsProvider.getNavigationApp() == NavigationApp.INTERNAL) {
        "task-${UUID.randomUUID()}"
      } else {
        null
      }
      PlaceLookupSession(taskId)
    } else {
      PlaceLookupSession(null)
    }
  }

  /**
   * Reuses the stop's existing task id so that later lookups for this stop carry the same id;
   * stops without one get a session with no id.
   */
  override fun createLookupSessionForStop(stop: Stop): PlaceLookupSession {
    return stop.internalNavigationInfo.taskId?.let { PlaceLookupSession(it.value) }
      ?: PlaceLookupSession(null)
  }

  override suspend fun getSearchResults(
    query: String,
    stops: Stops,
    point: Point?,
    session: PlaceLookupSession,
    searchMode: SearchMode?,
  ): Result<SearchResults, ApiError> {
    // The && short-circuits, so the profile is read only when the session actually holds an id; a
    // session id is dropped whenever the profile's internalNavigation feature is off.
    val taskIdToSend = if (session.internalNavigationTaskId != null && canSendTaskId()) {
      session.internalNavigationTaskId
    } else null

    // A null searchMode is sent as SearchMode.ALL; locations come from the stops and the optional
    // point.
    return SearchRequest(
      project = "consumer",
      query = query,
      locations = locationsRequestMapper.buildRequest(stops, point),
      searchMode = searchMode ?: SearchMode.ALL,
      internalNavigationTaskId = taskIdToSend?.let(::FleetTaskId),
    ).let {
      // Query validation happens inside the helper, so an invalid query returns an empty success
      // without any API call.
      getSearchResultsWithRetry(it)
    }
  }

  /**
   * An address that is already geocoded is returned as-is, with no request and no profile read;
   * only a TokenAddress is resolved, by its search token and optional place id.
   */
  override suspend fun geocodeAddress(
    address: Address,
    session: PlaceLookupSession,
  ) = when (address) {
    is TokenAddress -> {
      val taskIdToSend = if (session.internalNavigationTaskId != null && canSendTaskId()) {
        session.internalNavigationTaskId
      } else null

      geocodeWithRetry(
        GeocodeRequest(
          project = "consumer",
          searchToken = address.searchToken,
          placeId = address.placeId?.id,
          internalNavigationTaskId = taskIdToSend?.let(::FleetTaskId),
        ),
      )
    }

    is GeocodedAddress -> Success(address)
  }

  /**
   * Reverse-geocodes a map point; no query validation applies here.
   */
  override suspend fun geocodePoint(
    point: Point,
    session: PlaceLookupSession,
  ): Result<GeocodedAddress, ApiError> {
    val taskIdToSend = if (session.internalNavigationTaskId != null && canSendTaskId()) {
      session.internalNavigationTaskId
    } else null

    return geocodeWithRetry(
      GeocodeRequest(
        project = "consumer",
        internalNavigationTaskId = taskIdToSend?.let(::FleetTaskId),
        point = point,
      ),
    )
  }

  override suspend fun geocodeText(
    query: String,
    stops: Stops,
    session: PlaceLookupSession,
  ): Result<GeocodedAddress, ApiError> {
    // Unlike search, which returns empty results for an invalid query, text geocoding fails with
    // NotFoundError and sends nothing.
    if (!isQueryValid(query)) return Failure(NotFoundError(null))

    val taskIdToSend = if (session.internalNavigationTaskId != null && canSendTaskId()) {
      session.internalNavigationTaskId
    } else null

    // Locations are built from the stops only, with no point.
    return GeocodeRequest(
      project = "consumer",
      query = query,
      locations = locationsRequestMapper.buildRequest(stops, null),
      internalNavigationTaskId = taskIdToSend?.let(::FleetTaskId),
    ).let {
      geocodeWithRetry(it)
    }
  }

  override suspend fun geocodeLocation(
    location: SearchSuggestion,
    session: PlaceLookupSession,
  ): Result<GeocodedAddress, ApiError> {
    // Only a suggestion with a token address carries the token needed below; any other suggestion
    // throws IllegalArgumentException.
    val tokenAddress = requireNotNull(location.tokenAddress)

    val taskIdToSend = if (session.internalNavigationTaskId != null && canSendTaskId()) {
      session.internalNavigationTaskId
    } else null

    // The place id is taken from the suggestion itself, while the search token comes from its
    // token address.
    return geocodeWithRetry(
      GeocodeRequest(
        project = "consumer",
        searchToken = tokenAddress.searchToken,
        placeId = location.placeId?.id,
        internalNavigationTaskId = taskIdToSend?.let(::FleetTaskId),
      ),
    )
  }

  /**
   * Checks if the profile allows sending task id.
   */
  suspend fun canSendTaskId(): Boolean {
    val profile = setupRepository.fetchProfile(Freshness.LOCAL)
    return profile.features.internalNavigation
  }

  /**
   * With attempts = 2, the loop runs once. If the first call succeeds or fails with a non-network
   * error, it is logged and returned. On a NetworkError the helper waits 1000 ms and makes one
   * final call, whose result is returned whatever it is.
   */
  suspend fun geocodeWithRetry(request: GeocodeRequest): Result<GeocodedAddress, ApiError> {
    val attempts = 2
    val maxDelay = 1000L
    val factor = 2.0
    var currentDelay = 1000L
    // Only network errors are retried, with an exponential backoff capped at maxDelay
    repeat(attempts - 1) {
      val result = circuitApi.geocodeAddress(request).map(geocodeMapper::convert)
      if (result is Success || (result is Failure && result.error !is NetworkError)) {
        result.logResult(logger, null)
        return result
      }
      delay(currentDelay)
      // Because maxDelay equals the starting delay, doubling 1000 to 2000 is always capped back to
      // 1000 ms.
      currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    val result = circuitApi.geocodeAddress(request).map(geocodeMapper::convert)
    result.logResult(logger, null)
    return result
  }

  suspend fun getSearchResultsWithRetry(request: SearchRequest): Result<SearchResults, ApiError> {
    // Invalid queries short-circuit to an empty success before the retry loop.
    if (!isQueryValid(request.query)) {
      return Success(SearchResults(emptyList(), emptyList(), null))
    }
    val attempts = 2
    val maxDelay = 1000L
    val factor = 2.0
    var currentDelay = 1000L
    // Only network errors are retried, with an exponential backoff capped at maxDelay
    repeat(attempts - 1) {
      // Same two-call, network-errors-only retry as geocodeWithRetry, but awaiting the HTTP
      // response before mapping it.
      val result = circuitApi.searchAddresses(request)
        .awaitResponseWithHeaders()
        .map(searchMapper::convert)
      if (result is Success || (result is Failure && result.error !is NetworkError)) {
        result.logResult(logger, null)
        return result
      }
      delay(currentDelay)
      currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    val result = circuitApi.searchAddresses(request)
      .awaitResponseWithHeaders()
      .map(searchMapper::convert)
    result.logResult(logger, null)
    return result
  }

  /**
   * An empty query fails, because any() on an empty string is false; "!!!" or "   " also fail,
   * while "a" or "12" pass if no longer than 200 characters.
   */
  fun isQueryValid(query: String): Boolean {
    if (query.length > maxQueryLength) return false
    return query.any { it.isLetterOrDigit() }
  }
}

/** A failure is logged with its cause; a success is not. */
private fun Result<*, ApiError>.logResult(logger: LogBroadcaster, message: String?) {
  // The failure's throwable is logged first, then the message if one is given; every call in this
  // class passes null, so only the throwable is logged.
  if (this is Failure<ApiError>) {
    logger.logError(error.throwable)
    message?.let(logger::logMessage)
  }
}
