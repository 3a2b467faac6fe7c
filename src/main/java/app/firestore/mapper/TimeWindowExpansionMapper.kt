/*
 * Converts a stop's optimization flags to and from a map that holds only timeWindowExpansionLevel.
 */
package app.firestore.mapper

import app.convert.BidirectionalConverter
import app.model.StopOptimizationFlags
import com.veltavik.kit.fire.getInteger
import javax.inject.Inject

class TimeWindowExpansionMapper @Inject constructor() : BidirectionalConverter<Map<String, Any?>, StopOptimizationFlags> {
	override fun convert(input: Map<String, Any?>): StopOptimizationFlags {
		// A missing level reads as 0.
		return StopOptimizationFlags(input.getInteger("timeWindowExpansionLevel") ?: 0)
	}

	override fun convertBack(output: StopOptimizationFlags): Map<String, Any?> {
		// The level is always written, including when it is 0.
		return mapOf("timeWindowExpansionLevel" to output.timeWindowExpansionLevel)
	}
}
