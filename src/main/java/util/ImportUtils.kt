/*
 * Two static import helpers: one joins a row's picked cells into text, and the other tests a
 * geocoded point against recent points.
 */
package util

import android.location.Location
import app.importer.AddressSpecificity
import com.veltavik.kit.entity.Point

/** Helpers for the spreadsheet import's rows. */
object ImportUtils {
  /** Closer than this (metres) to every buffered point counts as the same place. */
  private const val NEARBY_METRES = 10f

  /**
   * The row's extra-information cells (the columns picked on the last mapping page), non-blank ones
   * joined with new lines; null when none were picked or all are blank.
   */
  @JvmStatic
  fun extractPostalCode(values: Array<String?>, spec: AddressSpecificity): String? {
    val columns = spec.columnIndices ?: return null
    // Indices outside the row are skipped, and blank cells and the text "null" are dropped, so the
    // cells " A", "null" and "B" give A and B on two lines.
    val text = columns.filter { it in values.indices }
      .mapNotNull { values[it]?.trim()?.takeIf { cell -> cell.isNotEmpty() && cell != "null" } }
      .joinToString("\n")
    return text.ifEmpty { null }
  }

  /** True when [point] lies within [NEARBY_METRES] of every point in [buffer]. */
  @JvmStatic
  fun isNearby(buffer: RowBuffer, point: Point): Boolean {
    val distance = FloatArray(1)
    // all is true for an empty buffer, so any point counts as nearby until a point has been
    // buffered.
    return buffer.points.all {
      Location.distanceBetween(it.latitude, it.longitude, point.latitude, point.longitude, distance)
      distance[0] < NEARBY_METRES
    }
  }
}
