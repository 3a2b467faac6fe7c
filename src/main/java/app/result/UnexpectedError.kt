/*
 * Catch-all failure that exposes its cause unchanged as the throwable.
 */
package app.result

class UnexpectedError(
    val cause: Throwable
) : ApiError {
    override val throwable: Throwable
        get() = cause
}
