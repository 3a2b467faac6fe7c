/*
 * Authentication failure; null exception yields a new IllegalArgumentException per read.
 */
package app.result

class UnauthorizedError(
    val exception: Exception?
) : ApiError {
    override val throwable: Throwable
        get() = exception ?: IllegalArgumentException("Not authenticated")
}
