/*
 * A contract for a route's breaks in three styles: a single suspending read that returns a Result,
 * Flows that emit again on each change, and suspending writes that can run within an optional
 * EditStopAction.
 */
package repositories

import app.navigation.EditStopAction
import app.result.ApiError
import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Result
import constraints.Constraint
import constraints.ConstraintSet
import domain.RouteBreak
import kotlinx.coroutines.flow.Flow

/** Where a route's breaks are kept, beside its stops. */
interface BreakRepository {
    /**
     * The only call here that returns a Result; the writes return Unit.
     */
    suspend fun get(id: BreakId, freshness: Freshness): Result<RouteBreak, ApiError>

    /** The route's breaks, again on each change. */
    fun observeBreaks(routeId: RouteId): Flow<List<RouteBreak>>

    /** One break, again on each change; nothing while it does not exist. */
    fun observeBreak(id: BreakId): Flow<RouteBreak>

    /** Writes [constraints] to the break, within [repoScope] (or on its own when null). */
    suspend fun updateBreak(id: BreakId, repoScope: EditStopAction?, constraints: ConstraintSet<Constraint>)

    /** Deletes the break, within [repoScope] (or on its own when null). */
    suspend fun removeBreak(id: BreakId, repoScope: EditStopAction?)
}
