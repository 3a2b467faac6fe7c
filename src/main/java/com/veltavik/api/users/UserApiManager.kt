/*
 * Asks the routing API which project a user belongs to under the fixed key "circuit-route-planner"
 * and returns only the project id, passing any API failure through.
 */
package com.veltavik.api.users

import app.network.RoutingApi as CircuitApi
import app.result.ApiError
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success

class UserApiManager(
    private val circuitApi: CircuitApi,
) {
    suspend fun getUserProject(userId: String): Result<String, ApiError> {
        val response = circuitApi.getUserProject(userId, "circuit-route-planner")

        return when (response) {
            is Failure -> response
            is Success -> Success(response.value.projectId)
        }
    }
}
