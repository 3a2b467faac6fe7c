/*
 * Reads and writes a route's breaks in Firestore for the BreakRepository interface. Document paths
 * come from the route repository's reference, so a break is always found through its BreakId's
 * route. Reads pass through fromSnapshot, which fills a default for every missing field. Writes
 * turn constraint objects into one field map and hand it to the manager's runWrite together with
 * the caller's repoScope.
 */
package com.veltavik.data.repository

import app.navigation.EditStopAction
import app.result.ApiError
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.BreakState
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.fire.FireRepositoryManager
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import constraints.Constraint
import constraints.ConstraintSet
import domain.RouteBreak
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import repositories.BreakRepository

/**
 * A route's breaks, kept as the stops are: in a "breaks" subcollection under the route's document.
 * Times of day are seconds since midnight, lengths seconds, instants epoch seconds.
 */
class FireBreakRepository(
    private val manager: FireRepositoryManager,
    private val routeRepository: FireRouteRepository,
) : BreakRepository {

    /**
     * A failed read is passed on unchanged; only a successful document is turned into a
     * RouteBreak.
     */
    override suspend fun get(id: BreakId, freshness: Freshness): Result<RouteBreak, ApiError> =
        when (val doc = manager.getDocumentResult(breakDocument(id), freshness)) {
            is Success -> Success(fromSnapshot(doc.value, id))
            is Failure -> doc
        }

    /**
     * Each query snapshot becomes the full list of breaks, and a list equal to the previous one is
     * not emitted again.
     */
    override fun observeBreaks(routeId: RouteId): Flow<List<RouteBreak>> =
        manager.queryFlow(breaksCollection(routeId))
            .map { snapshot -> snapshot.documents.map { fromSnapshot(it, BreakId(it.id, routeId)) } }
            .distinctUntilChanged()

    /**
     * A missing or deleted document emits nothing, so collectors keep the last break instead of
     * receiving a default one.
     */
    override fun observeBreak(id: BreakId): Flow<RouteBreak> =
        manager.documentFlow(breakDocument(id))
            .filter { it.exists() }
            .map { fromSnapshot(it, id) }

    override suspend fun updateBreak(id: BreakId, repoScope: EditStopAction?, constraints: ConstraintSet<Constraint>) {
        val fields = HashMap<String, Any?>()
        // Later constraints overwrite earlier keys; for example, a BreakTime followed by a Timing
        // leaves the Timing's duration in the map.
        for (constraint in constraints) {
            when (constraint) {
                is Constraint.StateChange -> {
                    fields["state"] = constraint.state.name
                    fields["completedAt"] = constraint.completeTime?.epochSecond
                }
                is Constraint.BreakTime -> {
                    // A 09:30 window start is written as 34200, and a 45-minute BreakTime duration
                    // as 2700.
                    fields["windowStart"] = constraint.windowStart?.toSecondOfDay()?.toLong()
                    fields["windowEnd"] = constraint.windowEnd?.toSecondOfDay()?.toLong()
                    fields["duration"] = constraint.duration.seconds
                }
                is Constraint.Placement -> fields["optimizationPlacement"] = constraint.placement.name
                is Constraint.Timing -> {
                    fields["duration"] = constraint.timing.duration
                    fields["included"] = constraint.timing.isIncluded
                }
            }
        }
        manager.runWrite(repoScope) { writer ->
            // A null value clears its field; the writer passes nulls on to Firestore.
            @Suppress("UNCHECKED_CAST")
            writer.update(breakDocument(id), fields as Map<String, Any>)
        }
    }

    override suspend fun removeBreak(id: BreakId, repoScope: EditStopAction?) {
        // Deletes the break document through the same runWrite path as updates, with the same
        // repoScope.
        manager.runWrite(repoScope) { writer -> writer.delete(breakDocument(id)) }
    }

    /**
     * Missing fields fall back: time to midnight, duration to zero, locked to false and included
     * to true, and an absent or unknown state name becomes PENDING. A stored time outside 0 to
     * 86399 seconds makes LocalTime.ofSecondOfDay throw.
     */
    private fun fromSnapshot(doc: DocumentSnapshot, id: BreakId): RouteBreak = RouteBreak(
        id = id,
        time = doc.getLong("time")?.let { LocalTime.ofSecondOfDay(it) } ?: LocalTime.MIDNIGHT,
        duration = Duration.ofSeconds(doc.getLong("duration") ?: 0L),
        state = BreakState.values().firstOrNull { it.name == doc.getString("state") } ?: BreakState.PENDING,
        notes = doc.getString("notes"),
        startedAt = doc.getLong("startedAt")?.let(Instant::ofEpochSecond),
        locked = doc.getBoolean("locked") ?: false,
        windowStart = doc.getLong("windowStart")?.let { LocalTime.ofSecondOfDay(it) },
        windowEnd = doc.getLong("windowEnd")?.let { LocalTime.ofSecondOfDay(it) },
        completedAt = doc.getLong("completedAt")?.let(Instant::ofEpochSecond),
        isIncluded = doc.getBoolean("included") ?: true,
    )

    /**
     * Breaks live under the route's own document, so their path follows the route's collection and
     * id.
     */
    fun breaksCollection(routeId: RouteId) = routeRepository.documentRef(routeId).collection("breaks")

    fun breakDocument(id: BreakId): DocumentReference = breaksCollection(id.routeId).document(id.id)
}
