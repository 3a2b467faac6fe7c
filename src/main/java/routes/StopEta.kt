/*
 * Pairs an arrival Instant and a departure Instant for a stop.
 */
package routes

import org.threeten.bp.Instant

data class StopEta(
  val arrival: Instant,
  val departure: Instant
)
