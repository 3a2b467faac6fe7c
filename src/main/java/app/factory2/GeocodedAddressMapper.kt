/*
 * Converts a geocoding API response into the core GeocodedAddress entity. The address lines,
 * address and country code are copied as is. The place id is wrapped together with its raw place
 * types mapped through placeTypeMapper. The separate latitude and longitude fields are joined into
 * one Point.
 */
package app.factory2

import com.veltavik.api.responses.GeocodingResultResponse
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.PlaceId
import com.veltavik.kit.entity.Point
import app.convert.ForwardConverter
import app.firestore.mapper.toPlaceTypes
import javax.inject.Inject
import app.firestore.mapper.PlaceTypeMapper

class GeocodedAddressMapper @Inject constructor(
    private val placeTypeMapper: PlaceTypeMapper,
) : ForwardConverter<GeocodingResultResponse, GeocodedAddress> {

    override fun convert(input: GeocodingResultResponse): GeocodedAddress = GeocodedAddress(
        addressLineOne = input.addressLineOne,
        addressLineTwo = input.addressLineTwo,
        placeId = PlaceId(
            input.placeId,
            input.placeTypes.toPlaceTypes(placeTypeMapper),
        ),
        address = input.address,
        countryCode = input.countryCode,
        point = Point(input.latitude, input.longitude),
    )
}
