/*
 * Immutable, Compose-stable map events: an undone stop with its message and outcome, a saved
 * optimization notice, or a duplicated stop.
 */
package app.stops.model

import app.text.TextResource
import androidx.compose.runtime.Immutable
import com.veltavik.core.entity.StopId

@Immutable
sealed class MapConfig {
    @Immutable
    data class UndoStop(
        val id: StopId,
        val text: TextResource,
        val success: Boolean,
    ) : MapConfig()
    @Immutable
    data class OptimizationSaved(val text: TextResource) : MapConfig()
    @Immutable
    data class StopDuplicated(val stopId: StopId) : MapConfig()
}
