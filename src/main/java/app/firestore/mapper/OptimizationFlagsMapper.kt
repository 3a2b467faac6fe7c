package app.firestore.mapper

import app.convert.BidirectionalConverter
import app.model.RouteOptimizationFlags
import com.veltavik.kit.fire.getBoolean
import javax.inject.Inject

/**
 * Converts route optimization flags between a stored map and RouteOptimizationFlags, using only
 * the enforceEndTime key.
 */
class OptimizationFlagsMapper @Inject constructor() : BidirectionalConverter<Map<String, Any?>, RouteOptimizationFlags> {
	/**
	 * A map without enforceEndTime yields true, so end times are enforced by default.
	 */
	override fun convert(input: Map<String, Any?>): RouteOptimizationFlags = RouteOptimizationFlags(
		enforceEndTime = input.getBoolean("enforceEndTime") ?: true,
	)

	override fun convertBack(output: RouteOptimizationFlags): Map<String, Any?> = mapOf(
		"enforceEndTime" to  output.enforceEndTime,
	)
}
