/*
 * Serves stops per route or per id, through one-shot fetches at a given Freshness or Flows that
 * keep emitting. It also adds, updates and deletes stops, each write taking an optional
 * EditStopAction.
 */
package app.repository

import app.result.ApiError
import app.model.Stop
import app.navigation.EditStopAction
import com.veltavik.kit.result.Result2
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.Freshness
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

interface StopRepository {

    /**
     * Returns the collection directly, while fetchStop below wraps its single Stop in Result2 with
     * ApiError.
     */
    suspend fun fetchStops(routeId: RouteId, freshness: Freshness): Collection<Stop>

    fun observeStops(routeId: RouteId): Flow<Collection<Stop>>

    suspend fun fetchStop(stopId: StopId, freshness: Freshness): Result2<Stop, ApiError>

    fun observeStop(stopId: StopId): Flow<Stop>

    suspend fun updateStop(stop: Stop, editStopAction: EditStopAction? = null)

    /**
     * Returns the Stop that was created, built from the address, type, ids, estimated arrival
     * Instant and delivery field.
     */
    suspend fun addStop(
        routeId: RouteId,
        address: Address,
        type: StopType,
        profileId: String,
        enablingId: String,
        estimatedTimeAtStop: Instant,
        deliveryField: String,
        editStopAction: EditStopAction? = null
    ): Stop

    suspend fun deleteStop(
        stopId: StopId,
        editStopAction: EditStopAction? = null
    )

    /**
     * Removes several stops in one call, taking the same optional action as deleteStop.
     */
    suspend fun deleteStops(
        stopIds: List<StopId>,
        editStopAction: EditStopAction? = null
    )
}
