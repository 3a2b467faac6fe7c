/*
 * Converts a route's stored state map to RouteState and back, covering the start, completion,
 * distribution and optimization flags with their timestamps. Timestamps pass through instantMapper
 * in both directions. The optimization phase uses one two-way name table shared by both methods.
 */
package app.firestore.mapper

import app.convert.BidirectionalConverter
import app.core.ReadOnlyBiMap
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.RouteState
import com.veltavik.kit.fire.getBoolean
import org.threeten.bp.Instant
import javax.inject.Inject

class RouteStateMapper @Inject constructor(
	private val instantMapper: InstantMapper,
): BidirectionalConverter<Map<String, Any?>, RouteState> {
	/**
	 * An optimization value with no name in this table is not written by convertBack.
	 */
	private val optimizationStateByName = ReadOnlyBiMap(
		"creating" to OptimizationState.CREATING,
		"optimized" to OptimizationState.OPTIMIZED
	)

	override fun convert(input: Map<String, Any?>): RouteState {
		val started = input["started"] as? Boolean
		val startedAt = input["startedAt"] as? Number
		val completed = input["completed"] as? Boolean
		val completedAt = input["completedAt"] as? Number
		// distributed defaults to true when it is missing or not a boolean, while started and
		// completed default to false.
		val distributed = input["distributed"] as? Boolean ?: true
		val distributedAt = input["distributedAt"] as? Number
		// A missing or unknown phase name reads as creating.
		val optimization = optimizationStateByName[input["optimization"] as? String] ?: OptimizationState.CREATING
		val optimizationAttemptedAt = input["optimizationAttemptedAt"] as? Number
		val optimizationErroredAt = input["optimizationErroredAt"] as? Number
		val optimizedAt = input["optimizedAt"] as? Number
		// A missing optimizing flag reads as false.
		val isOptimizing = (input.getBoolean("optimizing") == true)
		return RouteState(
			started = started ?: false,
			startedAt = instantMapper.toInstant(startedAt),
			optimizedAt = instantMapper.toInstant(optimizedAt),
			completed = completed == true,
			completedAt = instantMapper.toInstant(completedAt),
			distributed = distributed,
			distributedAt = instantMapper.toInstant(distributedAt),
			optimization = optimization,
			optimizing = isOptimizing,
			optimizationAttemptedAt = instantMapper.toInstant(optimizationAttemptedAt),
			optimizationErroredAt = instantMapper.toInstant(optimizationErroredAt),
		)
	}

	override fun convertBack(output: RouteState): Map<String, Any?> {
		return buildMap {
			put("started", output.started)
			// Unset timestamps are written as -1 rather than omitted.
			put("startedAt", output.startedAt?.let(instantMapper::convert) ?: -1L)
			put("optimizedAt", output.optimizedAt?.let(instantMapper::convert) ?: -1L)
			put("completed", output.completed)
			put("completedAt", output.completedAt?.let(instantMapper::convert) ?: -1L)
			put("distributed", output.distributed)
			// Unlike the other timestamps, an unset distributedAt is written as the current time,
			// so a state read without one gains a stamp at write time.
			put("distributedAt", instantMapper.convert(output.distributedAt ?: Instant.now()))
			// Only a cleared optimizing flag is written
			if (!output.optimizing) put("optimizing", output.optimizing)
			optimizationStateByName.keyOf(output.optimization)?.let { optimization ->
				put("optimization", optimization)
			}
		}
	}
}
