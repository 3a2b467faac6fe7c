/*
 * Holds the round-trip choice and optional start and end addresses and times.
 */
package app.model

import com.veltavik.core.entity.Address
import org.threeten.bp.LocalTime

data class RouteDefaults(
  val roundTrip: Boolean,
  val startAddress: Address?,
  val startTime: LocalTime?,
  val endAddress: Address?,
  val endTime: LocalTime?,
)
