/*
 * Stores and reads delivery routes in Firestore. A RouteCollection is first mapped to a team,
 * shared-user or personal collection, and the queries, document references and writes are built on
 * that path. Reads go through FireRepositoryManager, which returns Result values or flows;
 * RouteMapper turns the snapshots into Route objects. List reads run two queries, one by start
 * time and one by newest creation, and merge them. Writes go through manager.runWrite, which
 * receives the caller's EditStopAction or null. Copying a route reads the old route and its stops,
 * writes the new route and its stops in one write, then reads the new document back.
 */
package com.veltavik.data.repository

import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteCreatedByRole
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteState
import com.veltavik.core.entity.RouteVisibility
import com.veltavik.core.entity.StopId
import com.veltavik.data.cache.QueryDocumentCache
import com.veltavik.data.mapper.StopSnapshotMapper
import com.veltavik.kit.fire.FireRepositoryManager
import com.veltavik.kit.fire.deleteCollection
import com.veltavik.kit.repository.Freshness
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import app.api.InstantRange
import app.result.ApiError
import app.navigation.EditStopAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import app.firestore.mapper.CreatedByRoleMapper
import app.firestore.mapper.LocationUpdateMapper
import app.firestore.mapper.RouteMapper
import app.model.Delivery
import app.model.LastKnownLocation
import app.model.Route
import app.model.RouteDefaults
import org.threeten.bp.Instant
import app.repository.RouteRepository
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import com.veltavik.kit.result.getOrThrow

/**
 * Firestore-backed implementation of [RouteRepository].
 */
class FireRouteRepository(
    val firebase: FirebaseFirestore,
    val me: DocumentReference,
    teamCollectionReference: CollectionReference,
    val routeMapper: RouteMapper,
    val routeLastKnownLocationMapper: LocationUpdateMapper,
    val manager: FireRepositoryManager,
    val stopMapper: StopSnapshotMapper,
    val createdByRoleMapper: CreatedByRoleMapper,
) : RouteRepository {

    override suspend fun fetchRoutes(
        collection: RouteCollection,
        limit: Int,
        freshness: Freshness,
    ): Result<List<Route>, ApiError> {
        // Both queries use the same limit, so with limit 20 up to 40 documents are fetched and the
        // merged list may hold more than limit routes, because mergeRoutes does not trim it.
        val sortedQuery = sortedRoutesQuery(collection).limit(limit.toLong())
        val latestQuery = routesQuery(collection)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .limit(limit.toLong())

        // A failure ends the method with that error, so if the first query fails the second one is
        // never run.
        val sortedRoutes = when (val result = manager.getQueryResult(sortedQuery, freshness)) {
            is Success -> mapRoutes(collection, result.value.documents)
            is Failure -> return Failure(result.error)
        }
        val latestRoutes = when (val result = manager.getQueryResult(latestQuery, freshness)) {
            is Success -> mapRoutes(collection, result.value.documents)
            is Failure -> return Failure(result.error)
        }
        // mergeRoutes sorts by startsAt, newest first, and drops a route already seen under the
        // same id.
        return Success(mergeRoutes(sortedRoutes, latestRoutes))
    }

    /**
     * Returns a copy, not the stored route: copyRouteInternal writes a new document in collection
     * with the stop data kept and returns that new route.
     */
    override suspend fun getRoute(id: RouteId, collection: RouteCollection): Route =
        copyRouteInternal(documentRef(id), collection, true)

    override suspend fun updateStop(
        collection: RouteCollection,
        title: String,
        settings: RouteDefaults,
        numberOfAssets: Int,
        numberOfParcels: Int,
        startsAt: Instant,
        batch: EditStopAction?,
    ): Route {
        // document() with no argument makes a fresh generated id before any write, so the returned
        // Route can already carry it.
        val document = collectionRef(collection).document()
        val id = RouteId(document.id, collection)
        // Arguments are positional. The route starts distributed, with optimization CREATING,
        // PRIVATE visibility and the DRIVER role. Instant.now() is called separately for each
        // timestamp.
        val newRoute = Route(
            id,
            title,
            RouteState(distributed = true, distributedAt = Instant.now(), optimization = OptimizationState.CREATING),
            Instant.now(),
            false,
            null,
            true,
            null,
            settings.roundTrip,
            settings.startTime,
            settings.endTime,
            null,
            null,
            numberOfAssets,
            Instant.now(),
            startsAt,
            RouteVisibility.PRIVATE,
            null,
            numberOfParcels,
            RouteCreatedByRole.DRIVER,
        )
        // After mapping, plan and depot are set to null, driver to the current user's reference
        // and createdByRole to the mapper's driver name, replacing whatever convertBack put under
        // those keys.
        manager.runWrite(batch) { writer ->
            val data = routeMapper.convertBack(newRoute).toMutableMap()
            data["plan"] = null
            data["driver"] = me
            data["createdByRole"] = createdByRoleMapper.createdByDriverName()
            data["depot"] = null
            writer.set(document, data, null)
        }
        // The in-memory route is returned as built, with no read back from Firestore.
        return newRoute
    }

    override suspend fun updateStopStatus(
        id: RouteId,
        title: String,
        startsAt: Instant,
        copyEphemeralData: Boolean,
    ): Route = copyRouteInternal(documentRef(id), id.collection, copyEphemeralData) {
        // The copy keeps everything else from the source route but is marked not distributed, and
        // its optimization restarts at CREATING.
        it.copy(
            title = title,
            state = it.state.copy(distributed = false, optimization = OptimizationState.CREATING),
            startsAt = startsAt,
        )
    }

    override fun observeRoute(id: RouteId): Flow<Route> {
        val snapshots = manager.documentFlow(documentRef(id))
        // Snapshots of a missing document are skipped, and an unchanged route is not emitted again.
        return snapshots.mapNotNull { snapshot ->
            if (snapshot.exists()) routeMapper.fromSnapshot(id, snapshot) else null
        }.distinctUntilChanged()
    }

    /**
     * The startsAt bounds are compared as epoch seconds over the half-open range [start, end). A
     * route starting exactly at range.end is left out.
     */
    override suspend fun saveRoute(
        collection: RouteCollection,
        range: InstantRange,
    ): Result<List<Route>, ApiError> {
        val query = routesQuery(collection)
            .whereGreaterThanOrEqualTo("startsAt", range.start.epochSecond)
            .whereLessThan("startsAt", range.end.epochSecond)
        // Freshness.LOCAL is always used here, whatever the caller wants.
        return when (val result = manager.getQueryResult(query, Freshness.LOCAL)) {
            is Success -> Success(mapRoutes(collection, result.value.documents))
            is Failure -> Failure(result.error)
        }
    }

    override suspend fun fetchRoute(id: RouteId, freshness: Freshness): Result<Route, ApiError> {
        return when (val result = manager.getDocumentResult(documentRef(id), freshness)) {
            is Success -> Success(routeMapper.fromSnapshot(id, result.value))
            is Failure -> result
        }
    }

    /**
     * The write goes straight to the document, outside manager.runWrite, and the Task that update
     * returns is ignored. The method therefore returns before the write has finished.
     */
    override fun setRouteSyncState(id: RouteId, location: LastKnownLocation) {
        val document = documentRef(id)
        val data = routeLastKnownLocationMapper.convertBack(location)
        document.update(mapOf<String, Any>("lastKnownLocation" to data))
    }

    override suspend fun refreshRoute(id: RouteId): Route {
        val currentRouteReference = documentRef(id)
        // The copy goes into the current user's shared_routes collection, whatever collection the
        // source route came from.
        return copyRouteInternal(currentRouteReference, RouteCollection.SharedUser(me.id), true)
    }

    /**
     * These are the same two queries as fetchRoutes, but live.
     */
    override fun observeRoutes(collection: RouteCollection, limit: Int): Flow<List<Route>> {
        val flows = listOf(
            sortedRoutesQuery(collection).limit(limit.toLong()),
            routesQuery(collection).orderBy("createdAt", Query.Direction.DESCENDING).limit(limit.toLong()),
        ).map { query ->
            // Each query keeps its own cache of mapped routes.
            val cache = QueryDocumentCache { doc: DocumentSnapshot ->
                routeMapper.fromSnapshot(RouteId(doc.id, collection), doc)
            }
            // Each snapshot is mapped through that query's cache and then sorted by startsAt,
            // newest first.
            manager.queryFlow(query).map { snapshot ->
                cache.getDocuments(snapshot).sortedWith(compareByDescending { it.startsAt })
            }
        }
        // combine emits only after both queries have emitted once. After that, each new result
        // from either query is merged again with the latest result of the other.
        return combine(flows) { routes -> mergeRoutes(routes[0], routes[1]) }.distinctUntilChanged()
    }

    override suspend fun updateRoute(route: Route, batch: EditStopAction?) {
        // Every update stamps lastEdited with the current time before mapping.
        val updatedRoute = route.copy(lastEdited = Instant.now())
        val data = routeMapper.convertBack(updatedRoute)
        // The target path comes from route.id, so the collection stored in the id decides which
        // document is updated.
        manager.runWrite(batch) { writer ->
            // A null value clears its field; the writer passes nulls on to Firestore.
            @Suppress("UNCHECKED_CAST")
            writer.update(documentRef(route.id), data as Map<String, Any>)
        }
    }

    /**
     * Routes with the same startsAt are ordered by createdAt, oldest first.
     */
    fun sortedRoutesQuery(collection: RouteCollection): Query =
        routesQuery(collection)
            .orderBy("startsAt", Query.Direction.DESCENDING)
            .orderBy("createdAt", Query.Direction.ASCENDING)

    /**
     * Copies the route at [currentRouteReference] and its stops into a new document of [collection].
     * Ephemeral stop data is reset unless [copyEphemeralData] is set.
     */
    suspend fun copyRouteInternal(
        currentRouteReference: DocumentReference,
        collection: RouteCollection,
        copyEphemeralData: Boolean,
        transformExtra: (Route) -> Route = { it },
    ): Route {
        // getOrThrow throws on a failed read. Because both reads come before runWrite, a failure
        // leaves nothing written.
        val stops = manager.getQueryResult(
            currentRouteReference.collection("stops"),
            Freshness.SERVER_OR_FALLBACK,
        ).getOrThrow().documents

        val oldRoute = manager.getDocumentResult(currentRouteReference).getOrThrow()

        val newRouteReference = collectionRef(collection).document()
        // RouteId.EMPTY is only a placeholder. The returned route takes its id from the document
        // read back at the end. transformExtra sees the route with lastEdited and createdAt
        // already reset.
        val newRoute = transformExtra(
            routeMapper.fromSnapshot(RouteId.EMPTY, oldRoute)
                .copy(lastEdited = Instant.now(), createdAt = Instant.now())
        )
        // Only stop documents whose "type" field equals "stop" are counted, though all of them are
        // copied. With 5 documents of which 4 are "stop", stopCount is 4.
        val stopCount = stops.count { it.get("type", String::class.java) == "stop" }

        manager.runWrite(null) { writer ->
            val data = routeMapper.convertBack(newRoute).toMutableMap()
            data["plan"] = null
            // The driver comes from the old document, not from the current user.
            data["driver"] = oldRoute.get("driver", DocumentReference::class.java)
            data["stopCount"] = stopCount
            data["createdByRole"] = createdByRoleMapper.createdByDriverName()
            writer.set(newRouteReference, data, SetOptions.merge())

            // Each copied stop keeps its old document id under the new route's stops collection.
            for (oldStop in stops) {
                // The stop mapper writes no plan, so the copied stops carry none.
                var newStop = stopMapper.fromSnapshot(oldStop, StopId(oldStop.id, RouteId.EMPTY))
                if (!copyEphemeralData) {
                    // A default Delivery() replaces the stop's delivery data.
                    newStop = newStop.copy(delivery = Delivery())
                }
                writer.set(
                    newRouteReference.collection("stops").document(oldStop.id),
                    stopMapper.convertBack(newStop),
                    null,
                )
            }
        }

        // The document is read back so the result carries the new id and the stored field values.
        val newDoc = manager.getDocumentResult(newRouteReference).getOrThrow()
        return routeMapper.fromSnapshot(RouteId(newDoc.id, collection), newDoc)
    }

    fun mapRoutes(collection: RouteCollection, documents: List<DocumentSnapshot>): List<Route> =
        documents
            .map { doc -> routeMapper.fromSnapshot(RouteId(doc.id, collection), doc) }
            .sortedWith(compareByDescending { it.startsAt })

    /**
     * Merges the given route lists, newest start first, keeping the first route seen for each id.
     */
    fun mergeRoutes(vararg lists: List<Route>): List<Route> =
        lists.toList()
            .flatten()
            .sortedWith(compareByDescending { it.startsAt })
            .distinctBy { it.id }

    /**
     * Resolves the given [collection] to a Firestore collection reference.
     */
    fun collectionRef(collection: RouteCollection): CollectionReference {
        // Team routes map to teams/{teamId}/routes and shared routes to
        // users/{userId}/shared_routes. Every other collection maps to routes under the current
        // user's document.
        return when (collection) {
            is RouteCollection.Team -> {
                firebase
                    .collection("teams").document(collection.teamId)
                    .collection("routes")
            }

            is RouteCollection.SharedUser -> {
                firebase
                    .collection("users").document(collection.userId)
                    .collection("shared_routes")
            }

            else -> me.collection("routes")
        }
    }

    /**
     * Resolve the given [routeId] to a Firestore reference.
     */
    fun documentRef(
        routeId: RouteId
    ): DocumentReference {
        // The collection stored in the id picks the parent collection, so the same id value can
        // point to different documents.
        return collectionRef(routeId.collection)
            .document(routeId.value)
    }

    fun routesQuery(collection: RouteCollection): Query {
        val root = collectionRef(collection)
        // Default routes are queried through me.collection("routes") directly, without root. Any
        // other kind, such as SharedUser, throws through error(), so fetchRoutes, observeRoutes
        // and saveRoute throw for it.
        return when (collection) {
            // Team routes are limited to distributed routes assigned to the current user.
            is RouteCollection.Team -> {
                root
                    .whereEqualTo("driver", me)
                    .whereEqualTo("state.distributed", true)
            }
            is RouteCollection.Default -> me.collection("routes")
            else -> error("Cannot query $collection")
        }
    }

    override suspend fun updateRouteNote(id: RouteId, title: String) {
        // Only the title field is written; the other fields of the document are left as they are.
        manager.runWrite(null) { writer ->
            writer.update(documentRef(id), mapOf("title" to title))
        }
    }

    /** The path of the route's document. */
    override fun deleteRoute(routeId: RouteId): Any = documentRef(routeId).path

    override suspend fun finishRoute(id: RouteId, batch: EditStopAction?) {
        // The route document and its optimizations and reoptimizations collections are deleted
        // with the same writer, together with the caller's batch or on their own.
        manager.runWrite(batch) { writer ->
            val document = documentRef(id)
            writer.delete(document)
            manager.deleteCollection(document.collection("optimizations"), writer)
            manager.deleteCollection(document.collection("reoptimizations"), writer)
        }
    }

    /** Points the current user's active route at [id]. */
    override suspend fun archiveRoute(
        id: RouteId,
        batch: EditStopAction?,
    ) {
        // The current user's document gets a reference to the route, not its id string.
        manager.runWrite(batch) { writer ->
            writer.update(me, mapOf("activeRouteRef" to documentRef(id)))
        }
    }
}
