package app.model

import com.veltavik.core.entity.FleetTaskId
import org.threeten.bp.Instant

/**
 * Data class to hold saved stop information for navigation of a current stop
 */
data class StopInternalNavigationInfo(
  val navigatedAt: Instant?,
  val taskId: FleetTaskId?,
)
