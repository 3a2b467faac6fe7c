/*
 * Converts a stop's internal navigation record between its stored map and
 * StopInternalNavigationInfo. The record holds a navigatedAt timestamp plus an optional task id
 * nested under task.id.
 */
package app.firestore.mapper

import app.convert.BidirectionalConverter
import app.model.StopInternalNavigationInfo
import com.veltavik.core.entity.FleetTaskId
import com.veltavik.kit.extensions.getLong
import com.veltavik.kit.extensions.getString
import com.veltavik.kit.fire.getMap
import javax.inject.Inject

class NavigatedTaskMapper @Inject constructor(
	private val instantMapper: InstantMapper,
) : BidirectionalConverter<Map<String, Any?>, StopInternalNavigationInfo> {
	override fun convert(input: Map<String, Any?>): StopInternalNavigationInfo {
		val navigatedAt = input.getLong("navigatedAt")
		val taskId = input.getMap("task")?.getString("id")
		return StopInternalNavigationInfo(
			navigatedAt = instantMapper.toInstant(navigatedAt),
			taskId = taskId?.let(::FleetTaskId)
		)
	}

	override fun convertBack(output: StopInternalNavigationInfo): Map<String, Any?> {
		return buildMap {
			// A missing timestamp is written as -1 rather than omitted.
			put("navigatedAt", output.navigatedAt?.let(instantMapper::convert) ?: -1L)

			// The task entry is left out when there is no task id, so reading the map back gives a
			// null taskId.
			output.taskId?.let { taskId ->
				put("task", mapOf("id" to taskId.value))
			}
		}
	}
}
