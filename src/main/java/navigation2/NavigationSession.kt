/*
 * Pairs a route id with the Instant at which its navigation began.
 */
package navigation2

import com.veltavik.core.entity.RouteId
import org.threeten.bp.Instant

data class NavigationSession(
    val routeId: RouteId,
    val startedAt: Instant
)
