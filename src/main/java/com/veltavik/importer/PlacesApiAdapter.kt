/*
 * Wraps PlaceManager lookups as RxJava Singles and Observables of ImportStopQuery. Each public
 * method runs its suspend work inside rxSingle and calls getOrThrow, so a failed lookup reaches
 * subscribers as onError. Geocoded addresses come back through toWaypoint. Text lookups pass the
 * given waypoints to PlaceManager as Stops built by toStops. Suggestions from getSearchResults
 * keep their raw result in mapBounds and their session, so they can later be resolved by the
 * single-argument geocode.
 */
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
import com.veltavik.kit.result.getOrThrow
import app.importer.ImportStopQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import app.model.Stop
import app.model.StopInternalNavigationInfo
import org.threeten.bp.Instant
import places.PlaceManager

class PlacesApiAdapter(val placeManager: PlaceManager) {

    fun geocode(waypoint: ImportStopQuery): Single<ImportStopQuery> = rxSingle {
        // Reuses the session that getSearchResults stored on the suggestion, and opens a new
        // waypoint session only when none is set.
        val session = waypoint.session ?: placeManager.createLookupSession(StopType.WAYPOINT)
        // mapBounds holds the suggestion object set in getSearchResults. A query without it fails
        // the Single with an IllegalStateException from checkNotNull.
        val searchResult = checkNotNull(waypoint.mapBounds) { "No search result" }
        placeManager.geocodeLocation(searchResult, session)
            .getOrThrow().toWaypoint(session).apply {
                // toWaypoint does not fill maxResults or postalCode, so they are copied from the
                // incoming query.
                maxResults = waypoint.maxResults
                postalCode = waypoint.postalCode
            }
    }

    /**
     * Opens a new session on every call and sends the waypoints as Stops along with the text.
     */
    fun geocode(query: String, waypoints: List<ImportStopQuery>): Single<ImportStopQuery> = rxSingle {
        val session = placeManager.createLookupSession(StopType.WAYPOINT)
        placeManager.geocodeText(query, toStops(waypoints), session)
            .getOrThrow().toWaypoint(session)
    }

    /**
     * The Single's one list of suggestions is exposed through toObservable, so the Observable
     * emits once and then completes.
     */
    fun getSearchResults(
        query: String,
        waypoints: List<ImportStopQuery>
    ): Observable<List<ImportStopQuery>> = rxSingle {
        val session = placeManager.createLookupSession(StopType.WAYPOINT)
        // Each suggestion becomes an unresolved ImportStopQuery that shares the one session
        // created above.
        placeManager.getSearchResults(query, toStops(waypoints), null, session, SearchMode.SUGGESTED_ONLY)
            .getOrThrow().suggestions.map {
                ImportStopQuery().apply {
                    searchText = it.title
                    // The suggestion's title lands in searchText and its subtitle in languageTag,
                    // as toWaypoint fills the same two fields from the geocoded address.
                    languageTag = it.subtitle
                    mapBounds = it
                    this.session = session
                }
            }
    }.toObservable()

    // Waypoints without a place id are left out of the resulting stops.
    private fun toStops(waypoints: List<ImportStopQuery>): Stops {
        // Stop ids are the waypoint's index in the input list, so skipped waypoints leave gaps.
        // For example, if only inputs 0 and 2 have a street, the ids are "0" and "2".
        val stops = waypoints.mapIndexedNotNull { index, waypoint ->
            val id = StopId(index.toString(), RouteId.EMPTY)
            // street carries the place id string, because toWaypoint stores placeId.id there.
            val street = waypoint.street
            if (street == null) {
                null
            } else {
                Stop(
                    id = id,
                    address = GeocodedAddress(
                        addressLineOne = waypoint.searchText,
                        addressLineTwo = waypoint.languageTag,
                        placeId = PlaceId(street, waypoint.placeTypes),
                        address = waypoint.placeName,
                        countryCode = waypoint.city,
                        point = Point(waypoint.latitude, waypoint.longitude)
                    ),
                    type = StopType.WAYPOINT,
                    estimatedTimeAtStop = null,
                    actualTimeAtStop = null,
                    distanceFromPreviousStop = null,
                    travelTimeFromPreviousStop = null,
                    timeWindowEarliest = null,
                    timeWindowLatest = null,
                    arrivalTime = null,
                    departureTime = null,
                    tracked = false,
                    optimized = false,
                    nextStopArrivalTime = null,
                    nextStopChosenTime = null,
                    addedTime = Instant.now(),
                    skippedReason = null,
                    previouslyDone = false,
                    packageCount = null,
                    placeInVehicle = null,
                    lastEdited = Instant.now(),
                    optimizedAt = null,
                    optimizationFlags = null,
                    internalNavigationInfo = StopInternalNavigationInfo(null, null)
                )
            }
        }
        // The container uses RouteId.EMPTY, which matches the route in every StopId built above.
        return Stops(RouteId.EMPTY, stops)
    }

    /**
     * Fills the same ImportStopQuery fields that toStops reads back. A null placeId gives an empty
     * placeTypes list and a null street, and toStops would then drop that waypoint.
     */
    private fun GeocodedAddress.toWaypoint(session: PlaceLookupSession): ImportStopQuery {
        return ImportStopQuery().apply {
            latitude = this@toWaypoint.point.latitude
            longitude = this@toWaypoint.point.longitude
            searchText = this@toWaypoint.addressLineOne
            languageTag = this@toWaypoint.addressLineTwo
            placeTypes = this@toWaypoint.placeId?.placeTypes ?: emptyList()
            street = this@toWaypoint.placeId?.id
            placeName = this@toWaypoint.address
            // The address's countryCode is kept in city, and toStops maps it back the same way.
            city = this@toWaypoint.countryCode
            this.session = session
        }
    }
}
