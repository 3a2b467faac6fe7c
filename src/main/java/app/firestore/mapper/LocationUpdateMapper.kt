/*
 * Writes a LastKnownLocation as a map of its point's latitude and longitude, plus lastUpdated as
 * epoch seconds from InstantMapper. It has no reading direction.
 */
package app.firestore.mapper

import app.convert.ReverseConverter
import app.model.LastKnownLocation

class LocationUpdateMapper constructor(
    private val instantMapper: InstantMapper,
) : ReverseConverter<Map<String, Any?>, LastKnownLocation> {

    override fun convertBack(output: LastKnownLocation): Map<String, Any?> {
        return mapOf(
            "latitude" to output.point.latitude,
            "longitude" to output.point.longitude,
            "lastUpdated" to instantMapper.convert(output.lastUpdated),
        )
    }
}
