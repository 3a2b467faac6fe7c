/*
 * Accumulates map points in the order they are added, whether given as a Point, as raw coordinates
 * or as an address that may lack a point.
 */
package bounds

import com.veltavik.core.entity.Address
import com.veltavik.kit.entity.Point

/**
 * Collects the points that the map camera must fit. Unlike util.RowBuffer it keeps every point;
 * [initialCapacity] only sizes the first allocation.
 */
class RowBuffer(initialCapacity: Int) {
  val points = ArrayList<Point>(initialCapacity)

  fun add(point: Point) {
    points.add(point)
  }

  fun add(latitude: Double, longitude: Double) = add(Point(latitude, longitude))

  /** Adds the address's point; an address without one adds nothing. */
  fun extend(address: Address?) {
    // A null address or a null point skips the call, so nothing is added for it.
    address?.point?.let(::add)
  }

  fun hasPoints(): Boolean = points.isNotEmpty()

  /**
   * Null when no point has been added; otherwise the earliest one added.
   */
  fun firstOrNull(): Point? = points.firstOrNull()
}
