package navigation2

import com.veltavik.core.entity.RouteId
import g9.Result2
import w6.ApiError

interface RouteFetcher {
    /**
     * The outcome comes back as a Result2: Unit on success, ApiError as the failure type.
     */
    suspend fun fetchRoute(routeId: RouteId): Result2<Unit, ApiError>
}
