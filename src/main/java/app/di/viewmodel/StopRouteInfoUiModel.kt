/*
 * Immutable route info for a stop: text, an optional finish-time suggestion and an optional badge.
 */
package app.di.viewmodel

import androidx.compose.runtime.Immutable
import app.suggestion.Suggestion
import com.veltavik.ui.home.navigate.components.detailsheet.StopRouteInfoBadge

@Immutable
data class StopRouteInfoUiModel(
    val stopInfo: String = "",
    val finishTime: Suggestion? = null,
    val badge: StopRouteInfoBadge? = null
)
