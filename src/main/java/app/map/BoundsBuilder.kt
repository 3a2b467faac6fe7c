/*
 * Wraps a Maps LatLngBounds.Builder and feeds it each Point as a LatLng; include returns this
 * builder, so calls can be chained.
 */
package app.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.veltavik.kit.entity.Point

/** Collects the points that a camera's bounds must hold, into Maps' LatLngBounds.Builder. */
class BoundsBuilder {
    private val bounds = LatLngBounds.Builder()

    fun include(point: Point): BoundsBuilder = apply { bounds.include(LatLng(point.latitude, point.longitude)) }
}
