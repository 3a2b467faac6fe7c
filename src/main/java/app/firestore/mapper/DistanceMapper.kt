/*
 * Converts a Distance to its rounded value in meters, and a stored number back to a Distance in
 * meters, truncating fractions, so 12.7 becomes 12 meters.
 */
package app.firestore.mapper

import app.convert.BidirectionalConverter
import app.units.Distance
import com.veltavik.kit.entity.DistanceUnit

internal class DistanceMapper : BidirectionalConverter<Any?, Any?> {

    override fun convert(input: Any?): Any? = (input as Distance).roundedValueIn(DistanceUnit.Meters)

    override fun convertBack(output: Any?): Distance = Distance((output as Number).toLong(), DistanceUnit.Meters)
}
