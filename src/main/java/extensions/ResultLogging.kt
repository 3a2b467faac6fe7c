/*
 * Logs a result as a pass-through step, so the call can sit inside a chain of calls.
 */
package extensions

import app.error.logging.LogBroadcaster
import app.result.ApiError
import com.veltavik.kit.result.Result

/**
 * Logs this result and returns it unchanged: a failure as an error, with [message] as its text when
 * given, a success as a message.
 */
fun <V> Result<V, ApiError>.logResult(logger: LogBroadcaster, message: String?): Result<V, ApiError> {
  // With a message, a failure is wrapped in a new Exception that keeps the original throwable as
  // its cause. Without one, the throwable is logged as it is.
  when (this) {
    is Result.Success -> logger.logMessage(message ?: "Result: success")
    is Result.Failure -> logger.logError(message?.let { Exception(it, error.throwable) } ?: error.throwable)
  }
  return this
}
