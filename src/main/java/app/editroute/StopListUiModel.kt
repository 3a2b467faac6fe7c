/*
 * Holds the immutable UI state for the edit-route stop list. It carries the stops, an optional
 * route, the per-row StopUiModel list, and flags and optional requests for the footer, toolbar,
 * warnings and scrolling. Every field has a default, so StopListUiModel() is a valid empty state
 * tied to RouteId.EMPTY.
 */
package app.editroute

import androidx.compose.runtime.Immutable
import app.model.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Stops

/**
 * UI state model for the stop list in the edit route screen.
 */
@Immutable
data class StopListUiModel(
    val stops: Stops = Stops(RouteId.EMPTY),
    val route: Route? = null,
    val stopViews: List<StopUiModel> = emptyList(),
    val showRoute: Boolean = false,
    val showFinishRouteFooter: Boolean = false,
    val showShareProgress: Boolean = false,
    val routeAction: ToolbarAction? = null,
    val skippedWarning: SkippedWarningModel? = null,
    val automaticScrollPosition: ScrollToPositionRequest? = null,
    val dropdownActions: List<RouteMenuAction> = emptyList(),
    val routeInfo: RouteInfoUiModel = RouteInfoUiModel(emptyList()),
) {
    /**
     * Computed once when the object is built, since it is an initialised property and not a
     * getter. It sits outside the constructor, so it takes no part in equals, hashCode or copy
     * arguments, and copy() recomputes it from the new stops.
     */
    val hasStops = stops.any()
}
