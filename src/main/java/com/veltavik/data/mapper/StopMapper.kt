/*
 * Converts stop documents from Firestore into Stop entities and Stop entities back into field
 * maps, following the same cache-then-parse flow as the route mapper with a larger cache. On read,
 * missing fields and sentinel values become defaults; on write, null values mostly become the
 * sentinel -1. Enum fields go through the companion's EnumLookup tables in both directions, so a
 * stored string or number needs an entry there to round-trip. Address fields are read from and
 * written to the top level of the document rather than a nested map.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.Priority
import com.veltavik.core.entity.SkippedReason
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.mapper.DurationMapper
import com.veltavik.data.EntityCache
import com.veltavik.kit.EnumLookup
import com.veltavik.kit.base.DocumentMapper
import com.veltavik.kit.base.Mapper
import com.veltavik.kit.di.qualifiers.DependencyQualifier
import com.veltavik.kit.utils.PolylineCodec
import com.google.firebase.firestore.DocumentSnapshot
import org.threeten.bp.Instant
import javax.inject.Inject

@DependencyQualifier
class StopMapper @Inject constructor(
    private val instantMapper: InstantMapper,
    private val deliveryInfoMapper: CardIcon2LineDividerModelBuilder,
    private val recipientMapper: RecipientMapper,
    private val durationMapper: DurationMapper,
    private val localTimeMapper: LocalTimeMapper,
    private val addressMapper: BindingVariables,
    private val placeInVehicleMapper: DividerModelBuilder,
) : DocumentMapper<DocumentSnapshot, StopId, Stop>, Mapper<Map<String, Any?>, Stop> {

    /**
     * Holds up to 1000 stops, matched to a lookup by StopId equality.
     */
    private val stopCache = EntityCache<StopId, Stop>(maxSize = 1000) { stop, id -> stop.id == id }

    /**
     * Turns the -1 sentinel written by toMap back into null, comparing after toInt; for example, a
     * stored distance of -1 reads as null and 250 stays 250.
     */
    private fun <T : Number> T.nullIfMinusOne(): T? = takeUnless { toInt() == -1 }

    /**
     * A non-null cache result for this id and snapshot is returned without parsing; otherwise the
     * new Stop is stored in the cache, keyed by the snapshot.
     */
    override fun toStop(input: DocumentSnapshot, id: StopId): Stop = stopCache[id, input] ?: input
        .run {
            // The whole document map is passed, since address fields sit at the top level
            // alongside the stop's own fields.
            val address = addressMapper.parse(data ?: emptyMap())
            val done = getBoolean("done") ?: false
            val doneTime = instantMapper.parse(getLong("doneTime"))
            // The stored string is looked up in stopTypes, so "stop" becomes WAYPOINT, and an
            // unknown or missing type also falls back to WAYPOINT.
            val type = stopTypes[getString("type")] ?: StopType.WAYPOINT
            // Delivery info is built from the nested map together with the top-level done flag and
            // done time.
            val deliveryInfo = deliveryInfoMapper.parse(
                done = done,
                doneTime = doneTime,
                map = get("deliveryInfo") as? Map<String?, Any?> ?: emptyMap(),
            )
            val estimatedTimeAtStop = durationMapper.parse(getLong("estimatedTimeAtStop"))
            val distanceMeters = getLong("distanceMeters")?.nullIfMinusOne()
            val durationSeconds = durationMapper.parse(getLong("durationSeconds"))
            val timeWindowEarliestTime = localTimeMapper.parse(getLong("timeWindowEarliestTime"))
            val timeWindowLatestTime = localTimeMapper.parse(getLong("timeWindowLatestTime"))
            val arrivalTime = instantMapper.parse(getLong("arrivalTime"))
            val departureTime = instantMapper.parse(getLong("departureTime"))
            val tracked = getBoolean("tracked") ?: false
            val optimized = getBoolean("optimized") ?: false
            // A missing encoded polyline is decoded from an empty string rather than skipped.
            val polyline = PolylineCodec.decode(getString("polyLineString") ?: "")
            val notes = getString("notes") ?: ""
            val nextStopTime = instantMapper.parse(getLong("nextStopTime"))
            val nextStopClickedTime = instantMapper.parse(getLong("nextStopClickedTime"))
            val addedTime = instantMapper.parse(getLong("addedTime")) ?: Instant.EPOCH
            // No default here: a missing field, or the -1 written for a null reason, has no table
            // entry, so the reason stays null.
            val skippedReason = skippedReasons[getLong("skippedReason")?.toInt()]
            val priority = priorities[getLong("priority")?.toInt()] ?: Priority.NORMAL
            val previouslyDone = getBoolean("previouslyDone") ?: false
            // A missing package count means one package.
            val packageCount = getLong("packageCount")?.toInt() ?: 1
            val recipient = recipientMapper.parse(get("recipient") as? Map<String, Any?> ?: emptyMap())
            val placeInVehicle = (get("placeInVehicle") as? Map<String, Any?>)?.let(placeInVehicleMapper::parse)
            val lastEdited = instantMapper.parse(getLong("lastEdited")) ?: Instant.EPOCH
            val optimizedAt = instantMapper.parse(getLong("optimizedAt"))
            Stop(
                id = id,
                address = address,
                type = type,
                deliveryInfo = deliveryInfo,
                recipient = recipient,
                estimatedTimeAtStop = estimatedTimeAtStop,
                distanceMeters = distanceMeters,
                durationSeconds = durationSeconds,
                timeWindowEarliestTime = timeWindowEarliestTime,
                timeWindowLatestTime = timeWindowLatestTime,
                arrivalTime = arrivalTime,
                departureTime = departureTime,
                tracked = tracked,
                optimized = optimized,
                polyline = polyline,
                notes = notes,
                nextStopTime = nextStopTime,
                nextStopClickedTime = nextStopClickedTime,
                addedTime = addedTime,
                skippedReason = skippedReason,
                priority = priority,
                previouslyDone = previouslyDone,
                packageCount = packageCount,
                placeInVehicle = placeInVehicle,
                lastEdited = lastEdited,
                optimizedAt = optimizedAt,
            )
        }.also { stopCache[input] = it }

    override fun toMap(output: Stop): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        putAll(addressMapper.format(output.address))
        put("type", stopTypes.getKey(output.type))
        put("done", output.done)
        // Absent durations and distances are stored as -1; distanceMeters comes back as null
        // through nullIfMinusOne.
        put("estimatedTimeAtStop", output.estimatedTimeAtStop?.q() ?: -1L)
        put("distanceMeters", output.distanceMeters ?: -1L)
        put("durationSeconds", output.durationSeconds?.q() ?: -1L)
        put("timeWindowEarliestTime", output.timeWindowEarliestTime?.g0() ?: -1)
        put("timeWindowLatestTime", output.timeWindowLatestTime?.g0() ?: -1)
        put("arrivalTime", output.arrivalTime?.let { instantMapper.format(it) } ?: -1L)
        put("departureTime", output.departureTime?.let { instantMapper.format(it) } ?: -1L)
        put("tracked", output.tracked)
        put("optimized", output.optimized)
        put("polyLineString", PolylineCodec.encode(output.polyline))
        put("notes", output.notes)
        put("doneTime", output.doneTime?.let { instantMapper.format(it) } ?: -1L)
        put("addedTime", instantMapper.format(output.addedTime))
        // 2^53 - 1, the largest integer a double holds exactly
        put("nextStopTime", output.nextStopTime?.let { instantMapper.format(it) } ?: 9007199254740991L)
        // A missing click time is stored as 0 rather than -1.
        put("nextStopClickedTime", output.nextStopClickedTime?.let { instantMapper.format(it) } ?: 0L)
        put("skippedReason", skippedReasons.getKey(output.skippedReason) ?: -1)
        // The !! throws if the priority has no key in the priorities table.
        put("priority", priorities.getKey(output.priority)!!)
        put("previouslyDone", output.previouslyDone)
        put("packageCount", output.packageCount)
        put("recipient", recipientMapper.format(output.recipient))
        put("deliveryInfo", deliveryInfoMapper.format(output.deliveryInfo))
        // Unlike the other nested maps, a null placeInVehicle is written as an explicit null,
        // matching the nullable read in toStop.
        put("placeInVehicle", output.placeInVehicle?.let(placeInVehicleMapper::format))
        put("lastEdited", instantMapper.format(output.lastEdited))
    }

    private companion object {

        /**
         * The string keys are what Firestore stores in the type field; getKey in toMap reverses
         * the lookup.
         */
        val stopTypes = EnumLookup(
            "start" to StopType.START,
            "end" to StopType.END,
            "stop" to StopType.WAYPOINT,
        )

        val skippedReasons = EnumLookup(
            1 to SkippedReason.IMPOSSIBLE_TIME_WINDOW,
            2 to SkippedReason.IMPOSSIBLE_NAVIGATION,
        )

        /**
         * Priority codes start at 2; a missing or unknown code reads back as NORMAL.
         */
        val priorities = EnumLookup(
            2 to Priority.NORMAL,
            3 to Priority.HIGH,
            4 to Priority.ASAP,
        )

    }

}
