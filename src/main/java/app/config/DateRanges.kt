/*
 * Builds midnight-to-midnight instant ranges for today or tomorrow in the device's default zone.
 */
package app.config

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import app.api.InstantRange

class DateRanges {
  fun todayRange(): InstantRange {
    val start =  LocalDate.now().atStartOfDay(ZoneId.systemDefault())
    // Adding days to the zoned start lets daylight-saving days span 23 or 25 hours.
    return InstantRange(start.toInstant(), start.plusDays(1).toInstant())
  }

  fun tomorrowRange(): InstantRange {
    val start =  LocalDate.now().atStartOfDay(ZoneId.systemDefault()).plusDays(1)
    return InstantRange(start.toInstant(), start.plusDays(1).toInstant())
  }
}
