/*
 * Puts the user in a random group from 0 to 999, drawn once on first access to the object.
 */
package app.analytics.events

import analytics.SingleValueEvent
import kotlin.random.Random

object GroupProperty : SingleValueEvent("Group", Random.nextInt(1000))
