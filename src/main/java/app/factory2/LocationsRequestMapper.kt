/*
 * Builds the locations API request from a set of stops and an optional driver position. Start and
 * end are each converted only when present. Every stop in the list goes through the same
 * Stop.toLocation conversion, in list order.
 */
package app.factory2

import app.model.Stop
import com.veltavik.api.requests.LocationsRequest
import com.veltavik.core.entity.Stops
import com.veltavik.kit.entity.Point
import app.firestore.mapper.toApiPlaceTypes
import javax.inject.Inject
import app.firestore.mapper.PlaceTypeMapper

class LocationsRequestMapper @Inject constructor(
	private val placeTypeMapper: PlaceTypeMapper,
) {

	fun buildRequest(
		stops: Stops,
		driverLocation: Point?,
	): LocationsRequest {
		return LocationsRequest(
			start = stops.start?.toLocation(),
			end = stops.end?.toLocation(),
			current = driverLocation?.let {
				LocationsRequest.Location(
					latitude = it.latitude,
					longitude = it.longitude,
				)
			},
			stops = stops.stops.map { it.toLocation() },
		)
	}

	/**
	 * As a member extension, this can only be called where this mapper is in scope.
	 */
	fun Stop.toLocation(): LocationsRequest.Location {
		val latLon = address.point
		val placeDetails = address.placeId
		// A stop with no placeId sends a null placeId and an empty mapped type list. A stop with
		// no point sends null latitude and longitude.
		val types = placeDetails?.placeTypes ?: emptyList()
		return LocationsRequest.Location(
			id = stopId.id,
			latitude = latLon?.latitude,
			longitude = latLon?.longitude,
			placeId = placeDetails?.id,
			placeTypes = types.toApiPlaceTypes(placeTypeMapper),
			addressLineOne = address.line1,
			addressLineTwo = address.line2,
			notes = notes,
			deliveryInfo = LocationsRequest.Location.DeliveryInfo(
				driverProvidedInternalNotes = delivery.internalNotesByDriver,
				driverProvidedRecipientNotes = delivery.recipientNotesByDriver,
			),
			recipient = LocationsRequest.Location.Recipient(
				name = recipient.name,
				email = recipient.email,
				phone = recipient.phone,
			),
		)
	}
}
