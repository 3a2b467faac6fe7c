/*
 * Network failure exposing its cause; as a data class, equal causes compare equal.
 */
package app.result

data class NetworkError(
    val cause: Throwable
) : ApiError {
    override val throwable: Throwable
        get() = cause
}
