package com.veltavik.importer

import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.api.search.SearchMode
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.veltavik.kit.entity.Point
import app.importer.ImportStopQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import app.model.Stop
import app.model.StopInternalNavigationInfo
import org.threeten.bp.Instant
import places.PlaceManager
import util.toOrThrow

class PlacesApiAdapter(val placeManager: PlaceManager) {

    fun geocode(waypoint: ImportStopQuery): Single<ImportStopQuery> = rxSingle {
        // Reusing the session stored on the suggestion keeps the suggestion lookup and this
        // geocode in the same place lookup session.
        val session = waypoint.session ?: placeManager.createSession()
        // The suggestion picked from search results is carried in mapBounds, so this overload only
        // works on a query produced by getSearchResults; otherwise it fails with
        // IllegalStateException inside the Single.
        val searchResult = checkNotNull(waypoint.mapBounds) { "No search result" }
        placeManager.geocodeSuggestion(searchResult, session)
            .toOrThrow().toWaypoint(session).apply {
                maxResults = waypoint.maxResults
                postalCode = waypoint.postalCode
            }
    }

    fun geocode(query: String, waypoints: List<ImportStopQuery>): Single<ImportStopQuery> = rxSingle {
        val session = placeManager.createSession()
        placeManager.geocodeText(query, toStops(waypoints), session)
            .toOrThrow().toWaypoint(session)
    }

    fun getSearchResults(
        query: String,
        waypoints: List<ImportStopQuery>
    ): Observable<List<ImportStopQuery>> = rxSingle {
        val session = placeManager.createSession()
        placeManager.searchSuggestions(query, toStops(waypoints), null, session, SearchMode.SUGGESTED_ONLY)
            .toOrThrow().suggestions.map {
                ImportStopQuery().apply {
                    searchText = it.subtitle
                    // The suggestion's title lands in languageTag and its subtitle in searchText;
                    // toWaypoint fills the same two fields from the geocoded address.
                    languageTag = it.title
                    mapBounds = it
                    // Every suggestion in one result list shares this session, so geocoding any of
                    // them later continues it.
                    this.session = session
                }
            }
    }.toObservable()

    // Waypoints without a place id are left out of the resulting stops.
    private fun toStops(waypoints: List<ImportStopQuery>): Stops {
        val stops = waypoints.mapIndexedNotNull { index, waypoint ->
            val id = StopId(index.toString(), RouteId.EMPTY)
            val street = waypoint.street
            if (street == null) {
                null
            } else {
                Stop(
                    id = id,
                    geocodedAddress = GeocodedAddress(
                        searchText = waypoint.searchText,
                        languageTag = waypoint.languageTag,
                        placeId = PlaceId(street, waypoint.placeTypes),
                        placeName = waypoint.placeName,
                        city = waypoint.city,
                        location = Point(waypoint.latitude, waypoint.longitude)
                    ),
                    type = StopType.WAYPOINT,
                    createdAt = Instant.now(),
                    updatedAt = Instant.now(),
                    navigationInfo = StopInternalNavigationInfo(null, null)
                )
            }
        }
        return Stops(RouteId.EMPTY, null, null, stops)
    }

    private fun GeocodedAddress.toWaypoint(session: PlaceLookupSession): ImportStopQuery {
        return ImportStopQuery().apply {
            latitude = this@toWaypoint.location.latitude
            longitude = this@toWaypoint.location.longitude
            searchText = this@toWaypoint.searchText
            languageTag = this@toWaypoint.languageTag
            // A missing place id gives an empty type list and a null street, which toStops then
            // skips.
            placeTypes = this@toWaypoint.placeId?.types ?: emptyList()
            street = this@toWaypoint.placeId?.id
            placeName = this@toWaypoint.placeName
            city = this@toWaypoint.city
            this.session = session
        }
    }
}
