/*
 * Converts route default settings between a stored map and RouteDefaults. Nested start and end
 * addresses go through AddressMapper, and start and end times go through LocalTimeMapper.
 */
package app.firestore.mapper

import app.convert.BidirectionalConverter
import app.model.RouteDefaults
import com.veltavik.kit.fire.getBoolean

class TimeWindowMapper constructor(
    private val localTimeMapper: LocalTimeMapper,
    private val addressMapper: AddressMapper,
) : BidirectionalConverter<Map<String, Any?>, RouteDefaults> {

    /**
     * roundTrip defaults to true when unset, and an address is null unless it is stored as a map.
     * The startTime and endTime keys must exist, because getValue throws NoSuchElementException
     * otherwise, and each must hold a Long or null.
     */
    override fun convert(input: Map<String, Any?>): RouteDefaults = RouteDefaults(
        startAddress = (input["startAddress"] as? Map<String, Any?>)?.let(addressMapper::convert),
        endAddress = (input["endAddress"] as? Map<String, Any?>)?.let(addressMapper::convert),
        roundTrip = input.getBoolean("roundTrip") ?: true,
        startTime = localTimeMapper.convert(input.getValue("startTime") as Long?),
        endTime = localTimeMapper.convert(input.getValue("endTime") as Long?),
    )

    override fun convertBack(output: RouteDefaults): Map<String, Any?> = mapOf(
        "roundTrip" to output.roundTrip,
        "startTime" to localTimeMapper.convertBack(output.startTime),
        "endTime" to localTimeMapper.convertBack(output.endTime),
        "startAddress" to output.startAddress?.let(addressMapper::convertBack),
        "endAddress" to output.endAddress?.let(addressMapper::convertBack),
    )
}
