/*
 * Fetches a route by id and returns Unit on success or an ApiError.
 */
package navigation2

import com.veltavik.core.entity.RouteId
import com.veltavik.kit.result.Result2
import app.result.ApiError

interface RouteFetcher {
    suspend fun fetchRoute(routeId: RouteId): Result2<Unit, ApiError>
}
