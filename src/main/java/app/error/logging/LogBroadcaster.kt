package app.error.logging

import com.veltavik.kit.extensions.readBodyString
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * A class that takes care of forwarding messages and exceptions to a set of loggers.
 */
class LogBroadcaster(
    private val loggers: Set<@JvmSuppressWildcards LogSink>
) {
    fun logError(e: Throwable) {
        // Cancellation is normal coroutine control flow, so it is never reported as an error.
        if (e is CancellationException) {
            return
        }

        if (e is HttpException && e.cause == null) {
            // Reads the error body once so the server's message travels with the exception as its
            // cause.
            val rawBody = e.response()?.errorBody()?.readBodyString()

            if (rawBody != null) {
                // initCause throws if a cause is already set.
                e.initCause(Exception(rawBody))
            }
        }

        loggers.forEach { it.onError(e) }
    }

    fun logMessage(message: String) {
        loggers.forEach { it.message(message) }
    }
}
