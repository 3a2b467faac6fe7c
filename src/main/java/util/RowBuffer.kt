/*
 * A fixed-capacity, first-in first-out list of points.
 */
package util

import com.veltavik.kit.entity.Point

/**
 * The last [capacity] geocoded points of an import; the oldest is dropped when a new one comes in.
 */
class RowBuffer(private val capacity: Int) {
  val points = ArrayDeque<Point>()

  fun isFull(): Boolean = points.size >= capacity

  fun add(latitude: Double, longitude: Double) {
    // With capacity 3, a fourth add drops the first point and keeps the last three.
    if (points.size >= capacity) points.removeFirst()
    points.addLast(Point(latitude, longitude))
  }
}
