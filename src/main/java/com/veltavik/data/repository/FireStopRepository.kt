/*
 * Reads, watches and writes the stops of a route, stored as documents in a "stops" subcollection
 * under that route's document. Each read mapper call turns a document snapshot into a Stop whose
 * StopId pairs the document id with the route id. One-off reads go through the manager with a
 * caller-chosen Freshness, and watchers turn the manager's snapshot flows into Stop flows. Every
 * write goes through manager.runWrite with the caller's EditStopAction. All document paths come
 * from stopsCollection and stopDocument.
 */
package com.veltavik.data.repository

import app.result.ApiError
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.data.cache.QueryDocumentCache
import com.veltavik.data.mapper.StopSnapshotMapper
import com.veltavik.kit.fire.FireRepositoryManager
import com.veltavik.kit.repository.Freshness
import com.google.firebase.firestore.DocumentReference
import app.dispatch.DispatcherProvider
import com.veltavik.kit.result.getOrThrow
import com.veltavik.core.entity.FleetTaskId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.model.Stop
import app.model.StopInternalNavigationInfo
import app.navigation.EditStopAction
import org.threeten.bp.Instant
import app.repository.StopRepository
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success

class FireStopRepository(
    private val stopMapper: StopSnapshotMapper,
    private val manager: FireRepositoryManager,
    private val routeRepository: FireRouteRepository,
    private val dispatcherProvider: DispatcherProvider,
) : StopRepository {
    override suspend fun fetchStops(
        routeId: RouteId,
        freshness: Freshness,
    ): Collection<Stop> {
        // A failed query result is not returned here; getOrThrow is expected to raise it to the
        // caller instead.
        val snapshot = manager.getQueryResult(stopsCollection(routeId), freshness).getOrThrow()
        // Mapping every document can be heavy for long routes, so it runs on the default
        // dispatcher rather than the caller's.
        return withContext(dispatcherProvider.defaultDispatcher()) {
            snapshot.documents.map { doc ->
                stopMapper.fromSnapshot(doc, StopId(doc.id, routeId))
            }
        }
    }

    override fun observeStops(routeId: RouteId): Flow<Collection<Stop>> {
        // A new cache is built on each call, so each returned flow keeps its own cache.
        val cache = QueryDocumentCache { doc ->
            stopMapper.fromSnapshot(
                snapshot = doc,
                id = StopId(id = doc.id, routeId = routeId),
            )
        }

        // distinctUntilChanged compares collections with equals, so a snapshot that maps to the
        // same stops as the last one emits nothing.
        return manager.queryFlow(stopsCollection(routeId))
            .map { snapshot -> cache.getDocuments(snapshot) }
            .distinctUntilChanged()
    }

    override fun observeStop(id: StopId): Flow<Stop> {
        val source = manager.documentFlow(stopDocument(id))
        // Snapshots of documents that do not exist are skipped
        return source
            .filter { it.exists() }
            .map { stopMapper.fromSnapshot(it, id) }
    }

    override suspend fun fetchStop(
        id: StopId,
        freshness: Freshness,
    ): Result<Stop, ApiError> {
        val docResult = manager.getDocumentResult(stopDocument(id), freshness)
        // A Failure is passed back as it is; only a Success is mapped into a Stop.
        return when (docResult) {
            is Success -> Success(stopMapper.fromSnapshot(docResult.value, id))
            is Failure -> docResult
        }
    }

    override suspend fun addStop(
        routeId: RouteId,
        address: Address,
        type: StopType,
        notes: String,
        packageLabel: String,
        addedTime: Instant,
        taskId: String,
        action: EditStopAction?,
    ): Stop {
        // Calling document() with no path gives a fresh document id before anything is written, so
        // the stop's id is known while it is built.
        val document = stopsCollection(routeId).document()
        val stopId = StopId(id = document.id, routeId = routeId)
        // lastEdited takes the current clock, while addedTime is whatever the caller passed; the
        // two can differ.
        val now = Instant.now()
        // A new stop has no estimates, window or optimisation yet; an empty task id means none.
        val stop = Stop(
            id = stopId,
            address = address,
            type = type,
            estimatedTimeAtStop = null,
            actualTimeAtStop = null,
            distanceFromPreviousStop = null,
            travelTimeFromPreviousStop = null,
            timeWindowEarliest = null,
            timeWindowLatest = null,
            arrivalTime = null,
            departureTime = null,
            tracked = false,
            optimized = false,
            notes = notes,
            nextStopArrivalTime = null,
            nextStopChosenTime = null,
            addedTime = addedTime,
            skippedReason = null,
            previouslyDone = false,
            packageCount = null,
            placeInVehicle = null,
            lastEdited = now,
            optimizedAt = null,
            optimizationFlags = null,
            packageLabel = packageLabel,
            internalNavigationInfo = StopInternalNavigationInfo(
                navigatedAt = null,
                taskId = taskId.takeIf { it.isNotEmpty() }?.let(::FleetTaskId),
            ),
        )

        // The stop returned below is the one built here, not one read back after the write.
        manager.runWrite(action) { writer ->
            writer.set(document, stopMapper.convertBack(stop), null)
        }

        return stop
    }

    override suspend fun deleteStop(
        id: StopId,
        action: EditStopAction?,
    ) {
        manager.runWrite(action) { writer ->
            writer.delete(stopDocument(id))
        }
    }

    override suspend fun updateStop(
        stop: Stop,
        action: EditStopAction?,
    ) {
        // lastEdited is set to the time of this write on a copy, so the caller's stop object keeps
        // its old value.
        manager.runWrite(action) { writer ->
            // A null value clears its field; the writer passes nulls on to Firestore.
            @Suppress("UNCHECKED_CAST")
            writer.update(
                stopDocument(stop.stopId),
                stopMapper.convertBack(stop.copy(lastEdited = Instant.now())) as Map<String, Any>,
            )
        }
    }

    override suspend fun deleteStops(
        stopIds: List<StopId>,
        action: EditStopAction?,
    ) {
        // All deletes share one runWrite call with the same action; an empty list queues no
        // deletes.
        manager.runWrite(action) { writer ->
            for (stopId in stopIds) {
                writer.delete(stopDocument(stopId))
            }
        }
    }

    /**
     * Builds the path route document, then "stops"; the route document comes from routeRepository.
     */
    fun stopsCollection(routeId: RouteId) =
        routeRepository.documentRef(routeId).collection("stops")

    /**
     * id.id is the stop's document id and id.routeId picks the route, matching how the read
     * methods build StopId.
     */
    fun stopDocument(id: StopId): DocumentReference =
        stopsCollection(id.routeId).document(id.id)
}
