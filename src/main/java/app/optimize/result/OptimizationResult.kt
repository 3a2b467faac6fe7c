/*
 * Outcome of route optimisation: the distance and time saved on success, the API error on failure,
 * or the Skipped singleton, which carries no data.
 */
package app.optimize.result

import com.veltavik.api.optimize.OptimizationError
import org.threeten.bp.Duration
import app.units.Distance

sealed class OptimizationResult {

    data class Success(
        val savedDistance: Distance,
        val savedDuration: Duration,
    ) : OptimizationResult()

    data class Failure(
        val optimizationError: OptimizationError,
    ) : OptimizationResult()

    object Skipped : OptimizationResult()
}
