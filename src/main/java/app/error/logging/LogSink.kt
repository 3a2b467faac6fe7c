package app.error.logging

/**
 * Implementations receive every error and message the broadcaster forwards.
 */
interface LogSink {
    /**
     * Logs a non-fatal error.
     */
    fun onError(error: Throwable)

    /**
     * Logs a message to aid with diagnosing issues.
     */
    fun message(msg: String)
}
