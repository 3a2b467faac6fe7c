package com.veltavik.api.users

import circuitapi.CircuitApi
import apierror.ApiError
import result.Failure
import result.Result
import result.Success

class UserApiManager(
    private val circuitApi: CircuitApi,
) {
    suspend fun getUserProject(userId: String): Result<String, ApiError> {
        // The project is always looked up under the fixed "circuit-route-planner" key, whatever
        // the caller.
        val response = circuitApi.getUserProject(userId, "circuit-route-planner")

        return when (response) {
            is Failure -> response
            is Success -> Success(response.value.projectId)
        }
    }
}
