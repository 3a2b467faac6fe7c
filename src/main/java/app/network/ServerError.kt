/*
 * Wraps a failed backend call as an ApiError, and throwable returns that cause.
 */
package app.network

import app.result.ApiError

/**
 * A 5xx answer from the backend; the HTTP exception is the cause.
 */
data class ServerError(
    val cause: Throwable
) : ApiError {
    override val throwable: Throwable
        get() = cause
}
