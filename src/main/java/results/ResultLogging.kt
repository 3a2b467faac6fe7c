/*
 * A pass-through for Result chains: a success goes by untouched, a failure is logged according to
 * its error's type, and the same result comes back.
 */
package results

import app.error.logging.LogBroadcaster
import app.result.ApiError
import com.veltavik.kit.result.Result

/** Passes a failure's error to [logger] and returns the result unchanged. */
fun <V, E> Result<V, E>.logFailure(logger: LogBroadcaster): Result<V, E> {
  if (this is Result.Failure) {
    when (val e = error) {
      is Throwable -> logger.logError(e)
      is ApiError -> logger.logError(e.throwable)
      else -> logger.logMessage("Failure: $e")
    }
  }
  return this
}
