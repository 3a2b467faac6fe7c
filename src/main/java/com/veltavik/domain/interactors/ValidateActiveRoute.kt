/*
 * invoke fetches the user and hands its active route ID to validate. validate keeps that ID only
 * if it is not excluded and the route can be fetched. Otherwise resetActiveRoute picks or creates
 * a replacement. A mutex serializes invocations.
 */
package com.veltavik.domain.interactors

import android.app.Application
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.repository.Freshness
import app.result.ApiError
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import com.veltavik.kit.result.andThen
import com.veltavik.kit.result.getOrElse
import com.veltavik.kit.result.orElse
import com.eltavo.route_optimiser.R
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.repository.RouteRepository
import app.di2.RouteUpdater
import app.di2.UserInteractor

/**
 * Interactor to ensure the user's active route ID is valid.
 *
 * If set and not excluded, validates that the route can be fetched. If not, falls back to the
 * most recently edited route that is not excluded.
 *
 * If there is no such route, create a new one.
 */
class ValidateActiveRoute(
    private val getUser: UserInteractor,
    private val getRoutes: GetPagedRoutes,
    private val updateActiveRoute: RouteUpdater,
    private val createRoute: CreateRoute,
    private val routeRepository: RouteRepository,
    private val application: Application,
) {
    /**
     * Serializes invocations so overlapping calls cannot both reset or create a route.
     */
    private val mutex = Mutex()

    suspend operator fun invoke(
        vararg exclude: RouteId,
    ) = mutex.withLock {
        getUser.fetchUser(
            freshness = Freshness.SERVER_OR_FALLBACK
        ).andThen { result ->
            validate(result.activeRouteId, exclude.toList())
        }
    }

    suspend fun validate(
        activeRouteId: RouteId?,
        exclude: List<RouteId>,
    ): Result<Unit, ApiError> = when {
        activeRouteId == null -> resetActiveRoute(exclude)

        activeRouteId in exclude -> {
            resetActiveRoute(exclude)
        }

        else -> {
            // A failed fetch also triggers a reset rather than returning the error.
            routeRepository
                .fetchRoute(activeRouteId, Freshness.SERVER_OR_FALLBACK)
                .orElse { resetActiveRoute(exclude.toList()) }
        }
    }.andThen { Success(Unit) }

    suspend fun resetActiveRoute(
        excluded: List<RouteId>
    ): Result<Any, ApiError> {
        val routes = getRoutes
            .get(Freshness.SERVER_OR_FALLBACK)
            .getOrElse { return Result.Failure(it) }
            .filterNot { it.routeId in excluded }
        if (routes.isEmpty()) {
            val name = application.getString(R.string.first_route_name)
            createRoute(name, makeActive = true)
        } else {
            // For example, with routes A, B and C left after filtering and B edited last, B
            // becomes active; next!! cannot be null because the list is non-empty here.
            val next = routes.maxByOrNull { it.lastEdited }
            updateActiveRoute.updateRoute(next!!.routeId)
        }
        // The outcome of createRoute or updateRoute is not checked here; once routes were listed,
        // the result is Success.
        return Success(Unit)
    }
}
