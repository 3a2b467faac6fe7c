/*
 * Describes one polyline to draw: its stop, style group, points and priority, which sets its
 * z-order.
 */
package ui.polyline

import com.veltavik.core.entity.StopId
import com.veltavik.kit.entity.Point
import com.veltavik.ui.home.editroute.map.polylines.PolylineGroup

data class PolylineModel(
    val id: StopId,
    val group: PolylineGroup,
    val path: List<Point>,
    val priority: Int
)
