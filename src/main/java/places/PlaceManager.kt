/*
 * A contract for place search and geocoding in which every lookup runs inside a
 * PlaceLookupSession. A caller first makes a session, either for a stop type or for an existing
 * stop. It then passes that same session into each search or geocoding call. Every lookup suspends
 * and returns either its value or an ApiError.
 */
package places

import app.model.Stop
import app.result.ApiError
import com.veltavik.api.search.SearchMode
import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.kit.entity.Point
import com.veltavik.kit.result.Result as Result2
import search.SearchResults
import search.SearchSuggestion

/**
 * Searching and geocoding places for stops; [com.veltavik.api.search.CircuitPlaceManager] does it
 * through the routing API.
 */
interface PlaceManager {
  fun createLookupSession(type: StopType): PlaceLookupSession

  fun createLookupSessionForStop(stop: Stop): PlaceLookupSession

  /**
   * point and searchMode may be null, so a search can run without either.
   */
  suspend fun getSearchResults(
    query: String,
    stops: Stops,
    point: Point?,
    session: PlaceLookupSession,
    searchMode: SearchMode?,
  ): Result2<SearchResults, ApiError>

  suspend fun geocodeAddress(address: Address, session: PlaceLookupSession): Result2<GeocodedAddress, ApiError>

  suspend fun geocodePoint(point: Point, session: PlaceLookupSession): Result2<GeocodedAddress, ApiError>

  suspend fun geocodeText(query: String, stops: Stops, session: PlaceLookupSession): Result2<GeocodedAddress, ApiError>

  suspend fun geocodeLocation(location: SearchSuggestion, session: PlaceLookupSession): Result2<GeocodedAddress, ApiError>
}
