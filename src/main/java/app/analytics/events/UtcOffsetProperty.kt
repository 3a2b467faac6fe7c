/*
 * Reports the device's UTC offset in pattern Z, for example +0100. It is computed once, on first
 * access to the object.
 */
package app.analytics.events

import analytics.SingleValueEvent
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

object UtcOffsetProperty : SingleValueEvent("UTC offset", DateTimeFormatter.ofPattern("Z").withZone(ZoneId.systemDefault()).format(Instant.now()))
