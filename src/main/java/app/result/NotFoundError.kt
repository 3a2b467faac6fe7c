/*
 * Missing-resource failure; null exception yields a new IllegalArgumentException per read.
 */
package app.result

class NotFoundError(
    val exception: Exception?
) : ApiError {
    override val throwable: Throwable get() = exception ?: IllegalArgumentException("Resource does not exist")
}
