package copystops

import app.text.TextResource
import com.veltavik.core.entity.RouteId

/**
 * The route the stops are copied from: its id and title, and the routes offered instead;
 * [truncated] tells that the offered list was cut at its page size.
 */
data class CopyStopsSourceState(
  val routeId: RouteId? = null,
  val selectedRouteTitle: TextResource = TextResource.EmptyText,
  val truncated: Boolean = false,
  val routes: List<CopyStopsRouteItem> = emptyList(),
)
