package routeapi

import android.net.Uri
import app.result.ApiError
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.result.Result

/** Shares a route through the API and imports a route that another user shared. */
interface RouteApiManager {
    /** The public link of the route. */
    suspend fun shareRoute(id: RouteId): Result<Uri, ApiError>

    /** The id of the copy made among the signed-in user's routes. */
    suspend fun importSharedRoute(id: RouteId): Result<RouteId, ApiError>
}
