/*
 * Declares a suspending optimization of a route by id, with an optional point, returning a Result2
 * of OptimizationInfo or OptimizationError.
 */
package app.optimize

import com.veltavik.api.optimize.OptimizationError
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.entity.Point
import com.veltavik.kit.result.Result2

interface RouteOptimizer {

    suspend fun optimizeRoute(
        point: Point?,
        routeId: RouteId,
        optimizeType: OptimizeType,
    ): Result2<OptimizationInfo, OptimizationError>
}
