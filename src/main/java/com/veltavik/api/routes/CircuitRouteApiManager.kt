/*
 * Wraps the routing API's route share and import calls, adding the signed-in user's id and the
 * project id and turning success payloads into a share Uri or a new RouteId. Sharing returns
 * UnauthorizedError before any request if nobody is signed in. Importing accepts only personal
 * routes, sends the request first and checks sign-in afterwards. API failures are returned
 * unchanged.
 */
package com.veltavik.api.routes

import android.net.Uri
import com.veltavik.api.requests.ImportSharedRouteRequest
import com.veltavik.api.requests.ShareRouteRequest
import com.veltavik.auth.AuthManager
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import app.network.RoutingApi as CircuitApi
import app.result.ApiError
import app.result.UnauthorizedError
import routeapi.RouteApiManager
import projectconfig.ProjectConfigProvider
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success

class CircuitRouteApiManager(
    private val circuitApi: CircuitApi,
    private val authManager: AuthManager,
    projectConfigProvider: ProjectConfigProvider,
) : RouteApiManager {
    /**
     * Read once when the manager is built and sent with every share and import request.
     */
    private val projectId = projectConfigProvider.projectId

    /**
     * Without a signed-in user no request is sent and UnauthorizedError is returned.
     */
    override suspend fun shareRoute(id: RouteId): Result<Uri, ApiError> {
        val currentUserId = authManager.getUid()
            ?: return Failure(UnauthorizedError(null))

        val response = circuitApi.shareRoute(
            uid = currentUserId,
            routeId = id.value,
            shareRouteRequest = ShareRouteRequest(
                projectId = projectId,
            ),
        )

        // A Failure is returned as it is; a success keeps only the share URL.
        return when (response) {
            is Failure -> response
            is Success -> Success(response.value.shareUrl)
        }
    }

    override suspend fun importSharedRoute(id: RouteId): Result<RouteId, ApiError> {
        val personal = id.collection as? RouteCollection.Personal
        // A team route throws IllegalStateException here instead of returning a Failure.
        checkNotNull(personal) { "Cannot import a team route" }

        // The route is fetched from the original driver's account, not the signed-in user's.
        val response = circuitApi.importSharedRoute(
            sourceUid = personal.originalDriverId,
            sharedRouteId = id.value,
            importSharedRouteRequest = ImportSharedRouteRequest(
                projectId = projectId,
            ),
        )

        // The imported copy belongs to the signed-in user
        val currentUserId = authManager.getUid()
            ?: return Failure(UnauthorizedError(null))

        // The new id pairs the server's route id with the current user's personal collection.
        return when (response) {
            is Failure -> response
            is Success -> Success(RouteId(response.value.routeId, RouteCollection.Personal(currentUserId)))
        }
    }
}
