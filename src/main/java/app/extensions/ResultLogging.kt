/*
 * An extension for chained results: it logs a failure's message and throwable, then passes the
 * same result instance through so calls can continue.
 */
package app.extensions

import app.error.logging.LogBroadcaster
import app.result.ApiError
import com.veltavik.kit.result.Result

/**
 * Reports a failure's error, after the given message, to the log broadcaster; a success is left
 * alone. The result is returned unchanged.
 */
fun <V, E : ApiError> Result<V, E>.logIfFailed(logger: LogBroadcaster, message: String): Result<V, E> {
  if (this is Result.Failure) {
    logger.logMessage(message)
    logger.logError(error.throwable)
  }
  return this
}
