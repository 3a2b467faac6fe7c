package copystops

import app.text.TextResource
import com.veltavik.core.entity.RouteId

/** A route offered in the copy-stops screen's route pickers (source or destination). */
data class CopyStopsRouteItem(val routeId: RouteId, val title: TextResource)
