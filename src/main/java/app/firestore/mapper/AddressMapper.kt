/*
 * Reads stored address maps into Address values and writes them back. convert builds a Point only
 * from a usable coordinate pair, then picks GeocodedAddress when a point exists and TokenAddress
 * otherwise. Place types pass through the injected PlaceTypeMapper in both directions. convertBack
 * writes every key on each call and leaves fields that the subtype lacks as null.
 */
package app.firestore.mapper

import app.convert.BidirectionalConverter
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.TokenAddress
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.getDouble
import com.veltavik.kit.extensions.getString

class AddressMapper constructor(
    private val placeTypeMapper: PlaceTypeMapper,
) : BidirectionalConverter<Map<String, Any?>, Address> {

    private val unsetCoordinates: List<Double> = listOf(0.0, -1.0)

    override fun convert(input: Map<String, Any?>): Address {
        val lineOne = input.getString("addressLineOne") ?: ""
        val lineTwo = input.getString("addressLineTwo") ?: ""
        val restOfAddress = input.getString("address")
        val latitude = input.getDouble("latitude")
        val longitude = input.getDouble("longitude")

        // Only a point whose both coordinates are placeholder values counts as unset
        val point = if (latitude != null && longitude != null) {
            // For example, (0.0, -1.0) gives no point and so a TokenAddress, while (0.0, 12.5)
            // still builds Point(0.0, 12.5).
            if (latitude in unsetCoordinates && longitude in unsetCoordinates) null else Point(latitude, longitude)
        } else {
            null
        }

        // A PlaceId exists only when placeId is present; a missing or non-list placeTypes entry
        // leaves it with an empty type list.
        val placeId = input.getString("placeId")?.let { id ->
            PlaceId(
                id = id,
                placeTypes = (input["placeTypes"] as? List<*>)?.let {
                    placeTypeMapper.convertList(it)
                } ?: emptyList()
            )
        }

        val searchToken = input.getString("searchToken")
        val countryCode = input.getString("countryCode")

        // searchToken is kept only on TokenAddress and countryCode only on GeocodedAddress, so the
        // value the chosen subtype lacks is dropped on read.
        return if (point != null) {
            GeocodedAddress(
                addressLineOne = lineOne,
                addressLineTwo = lineTwo,
                placeId = placeId,
                address = restOfAddress,
                countryCode = countryCode,
                point = point,
            )
        } else {
            TokenAddress(
                addressLineOne = lineOne,
                addressLineTwo = lineTwo,
                placeId = placeId,
                address = restOfAddress,
                searchToken = searchToken,
            )
        }
    }

    override fun convertBack(output: Address): Map<String, Any?> {
        // Without a point, both coordinates are written as null, so the map reads back as a
        // TokenAddress; a point made only of placeholder values reads back the same way.
        return mapOf(
            "addressLineOne" to output.addressLineOne,
            "addressLineTwo" to output.addressLineTwo,
            "latitude" to output.point?.latitude,
            "longitude" to output.point?.longitude,
            "placeId" to output.placeId?.id,
            "searchToken" to (output as? TokenAddress)?.searchToken,
            "placeTypes" to output.placeId?.placeTypes?.let {
                // A missing placeId gives an empty list here rather than null.
                placeTypeMapper.convertListBack(it)
            }.orEmpty(),
            "address" to output.address,
            "countryCode" to (output as? GeocodedAddress)?.countryCode
        )
    }
}
