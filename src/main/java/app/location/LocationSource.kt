package app.location

import com.veltavik.kit.entity.Point
import kotlinx.coroutines.flow.Flow

/**
 * Source of location updates.
 */
interface LocationSource {

  fun isEnabled(): Boolean

  /**
   * Produces a Flow of [Point]s with [RetryPolicy].
   */
  fun observeLocation(policy: RetryPolicy): Flow<Point>

  /**
   * This returns null if no point arrives within timeoutMs.
   */
  suspend fun awaitLocation(timeoutMs: Long): Point?
}
