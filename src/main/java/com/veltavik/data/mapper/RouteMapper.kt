/*
 * Converts route documents from Firestore into Route entities, and Route entities back into plain
 * field maps for writing. toRoute first asks routeCache for a Route matching the id and snapshot.
 * Only when the cache returns nothing does it read each field with a default, build the Route and
 * store it in the cache. State, timestamps, durations and times of day are parsed and formatted by
 * the injected mappers, so both directions depend on them agreeing on the stored number formats.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.mapper.DurationMapper
import com.veltavik.data.EntityCache
import com.veltavik.kit.base.Mapper
import com.veltavik.kit.di.qualifiers.DependencyQualifier
import com.google.firebase.firestore.DocumentSnapshot
import org.threeten.bp.Instant
import javax.inject.Inject

@DependencyQualifier
class RouteMapper @Inject constructor(
    private val routeStateMapper: CheckboxModelBuilder,
    private val instantMapper: InstantMapper,
    private val durationMapper: DurationMapper,
    private val localTimeMapper: LocalTimeMapper,
) : Mapper<Map<String, Any?>, Route> {

    /**
     * Holds up to 50 routes; the lambda tells the cache that a stored route matches a lookup when
     * its id equals the requested RouteId.
     */
    private val routeCache = EntityCache<RouteId, Route>(maxSize = 50) { route, id -> route.id == id }

    /**
     * A non-null cache result is returned without reading the snapshot; otherwise the freshly
     * built Route is put into the cache, keyed by the snapshot, before being returned.
     */
    fun toRoute(id: RouteId, input: DocumentSnapshot): Route = routeCache[id, input] ?: input
        .run {
            val routeState = routeStateMapper.parse(get("state") as? Map<String, Any?> ?: emptyMap())
            val title = getString("title") ?: ""
            val lastEdited = instantMapper.parse(getLong("lastEdited")) ?: Instant.EPOCH
            val skippedOptimization = getBoolean("skippedOptimization") ?: false
            val plan = getDocumentReference("plan")?.o()
            // Unlike the other flags, a missing notified field defaults to true.
            val shouldNotifyStops = getBoolean("notified") ?: true
            val routeDefaultTimeAtStop = durationMapper.parse(getLong("routeDefaultTimeAtStop"))
            val roundTrip = getBoolean("roundTrip") ?: false
            val startTime = localTimeMapper.parse(getLong("startTime"))
            val endTime = localTimeMapper.parse(getLong("endTime"))
            val optimizationError = get("optimizationError") as? MutableMap<String?, Any?>
            val optimizationInfo = get("optimizationInfo") as? MutableMap<String?, Any?>
            // Firestore numbers arrive as Long, so the count is narrowed to Int; a missing count
            // becomes 0.
            val stopCount = getLong("stopCount")?.toInt() ?: 0
            val createdAt = getLong("createdAt")?.let { instantMapper.parse(it) }
            val startsAt = getLong("startsAt")?.let { instantMapper.parse(it) }
            Route(
                id = id,
                state = routeState,
                title = title,
                lastEdited = lastEdited,
                skippedOptimization = skippedOptimization,
                plan = plan,
                notified = shouldNotifyStops,
                routeDefaultTimeAtStop = routeDefaultTimeAtStop,
                roundTrip = roundTrip,
                startTime = startTime,
                endTime = endTime,
                optimizationInfo = optimizationInfo,
                optimizationError = optimizationError,
                stopCount = stopCount,
                createdAt = createdAt,
                startsAt = startsAt,
            )
        }.also { routeCache[input] = it }

    override fun toMap(output: Route): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        put("title", output.title)
        put("lastEdited", instantMapper.format(output.lastEdited))
        put("skippedOptimization", output.skippedOptimization)
        // Every write marks the route confirmed, though toRoute never reads this field back.
        put("confirmed", true)
        put("notified", output.notified)
        put("state", routeStateMapper.format(output.state))
        // A null result from durationMapper is stored as -1 rather than left null.
        put("routeDefaultTimeAtStop", durationMapper.format(output.routeDefaultTimeAtStop) ?: -1L)
        put("roundTrip", output.roundTrip)
        put("startTime", localTimeMapper.format(output.startTime))
        put("endTime", localTimeMapper.format(output.endTime))
        put("stopCount", output.stopCount)
        put("createdAt", output.createdAt?.let { instantMapper.format(it) })
        // startsAt is left out entirely when null, whereas createdAt above is written as an
        // explicit null; plan and the two optimization maps are not written by toMap at all.
        if (output.startsAt != null) put("startsAt", output.startsAt?.let { instantMapper.format(it) })
    }

}
