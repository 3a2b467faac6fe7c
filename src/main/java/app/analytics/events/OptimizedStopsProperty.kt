/*
 * Sets the Optimized stops property to the stop count it is given.
 */
package app.analytics.events

import analytics.SingleValueEvent

class OptimizedStopsProperty(stops: Int) : SingleValueEvent("Optimized stops", stops)
