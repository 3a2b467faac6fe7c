/*
 * Reads a route document snapshot into a Route and writes a Route back out as a field map. State,
 * timestamps, times of day, durations, optimization flags and creator roles are delegated to the
 * injected mappers. fromSnapshot supplies a default for each missing field. The private visibility
 * table serves both directions, so names read and written stay paired.
 */
package app.firestore.mapper

import app.convert.ReverseConverter
import app.core.ReadOnlyBiMap
import app.duration.DurationConverter
import app.model.Route
import com.veltavik.core.entity.RouteCreatedByRole
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteVisibility
import com.veltavik.kit.extensions.getString
import com.veltavik.kit.extensions.getLong
import com.veltavik.kit.fire.getBoolean
import com.veltavik.kit.fire.getDocumentReference
import com.veltavik.kit.fire.getInteger
import com.veltavik.kit.fire.getMap
import com.google.firebase.firestore.DocumentSnapshot
import org.threeten.bp.Instant
import javax.inject.Inject

class RouteMapper @Inject constructor(
	private val routeStateMapper: RouteStateMapper,
	private val instantMapper: InstantMapper,
	private val durationMapper: DurationConverter,
	private val localTimeMapper: LocalTimeMapper,
	private val optimizationFlagsMapper: OptimizationFlagsMapper,
	private val routeCreatedByRoleMapper: CreatedByRoleMapper,
) : ReverseConverter<Map<String, Any?>, Route> {
	fun fromSnapshot(id: RouteId, input: DocumentSnapshot): Route {
		val data = input.data
		val plan = data?.getDocumentReference("plan")
		// When createdByRole is missing or not found in the role table, a route linked to a plan
		// counts as dispatcher-created and one without a plan as driver-created.
		val defaultCreatedByRole = if (plan == null) RouteCreatedByRole.DRIVER else RouteCreatedByRole.DISPATCHER
		val createdByRoleRaw = data?.getString("createdByRole")
		// Missing fields fall back as follows: an empty title, the epoch for lastEdited, notified
		// true, private visibility and zero counts. A state map that is absent is converted from
		// an empty map, and stored -1 times of day become null through localTimeMapper.
		return Route(
			id = id,
			title = data?.getString("title") ?: "",
			state = routeStateMapper.convert(data?.getMap("state") ?: emptyMap()),
			lastEdited = instantMapper.toInstant(data?.getLong("lastEdited")) ?: Instant.EPOCH,
			skippedOptimization = data?.getBoolean("skippedOptimization") ?: false,
			planId = plan?.id,
			notified = data?.getBoolean("notified") ?: true,
			defaultTimeAtStop = data?.getLong("routeDefaultTimeAtStop").let(durationMapper::render),
			roundTrip = data?.getBoolean("roundTrip") ?: false,
			startTime = localTimeMapper.convert(data?.getLong("startTime")),
			endTime = localTimeMapper.convert(data?.getLong("endTime")),
			optimizationInfo = data?.getMap("optimizationInfo") as Map<String, Any>?,
			optimizationError = data?.getMap("optimizationError") as Map<String, Any>?,
			stopCount = data?.getInteger("stopCount") ?: 0,
			createdAt = data?.getLong("createdAt")?.let(instantMapper::toInstant),
			startsAt = data?.getLong("startsAt")?.let(instantMapper::toInstant),
			visibility = visibilityByName[data?.getString("visibility")] ?: RouteVisibility.PRIVATE,
			optimizationFlags = data?.getMap("optimizationFlags")?.let(optimizationFlagsMapper::convert),
			packageLabelCount = data?.getInteger("packageLabelCount") ?: 0,
			createdByRole = createdByRoleRaw?.let { routeCreatedByRoleMapper.roleNames[it] } ?: defaultCreatedByRole
		)
	}

	/**
	 * The table is initialised during construction, so it is ready before either conversion runs.
	 * A missing or unknown visibility name reads as private.
	 */
	private val visibilityByName = ReadOnlyBiMap(
		"public" to RouteVisibility.PUBLIC,
		"private" to RouteVisibility.PRIVATE,
	)

	/**
	 * planId, optimizationInfo, optimizationError and createdByRole are not included in the
	 * written map.
	 */
	override fun convertBack(output: Route): Map<String, Any?> {
		return buildMap {
			put("title", output.title)
			put("lastEdited", instantMapper.convert(output.lastEdited))
			put("skippedOptimization", output.skippedOptimization)
			// confirmed is always written as true, and fromSnapshot does not read it back.
			put("confirmed", true)
			put("notified", output.notified)
			put("state", routeStateMapper.convertBack(output.state))
			// An unset default time at stop is written as -1; a set one is written in whole
			// seconds, for example 90 for a minute and a half.
			put("routeDefaultTimeAtStop",
				output.defaultTimeAtStop?.seconds ?: -1L
			)

			put("roundTrip", output.roundTrip)
			put("startTime", localTimeMapper.convertBack(output.startTime))
			put("endTime", localTimeMapper.convertBack(output.endTime))
			put("stopCount", output.stopCount)
			// An unset createdAt is written as an explicit null, whereas startsAt below is added
			// only when present.
			put("createdAt", output.createdAt?.let(instantMapper::convert))
			put("visibility", visibilityByName.keyOf(output.visibility))
			put("optimizationFlags", output.optimizationFlags?.let(optimizationFlagsMapper::convertBack))
			put("packageLabelCount", output.packageLabelCount)

			output.startsAt?.let { put("startsAt", instantMapper.convert(it)) }
		}
	}
}
