/*
 * Pairs a point with the instant it was last updated.
 */
package app.model

import com.veltavik.kit.entity.Point
import org.threeten.bp.Instant

data class LastKnownLocation(val point: Point, val lastUpdated: Instant)
