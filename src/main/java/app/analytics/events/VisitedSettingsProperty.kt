/*
 * Singleton property that sets visited_settings to true and never to false.
 */
package app.analytics.events

import analytics.SingleValueEvent

object VisitedSettingsProperty : SingleValueEvent("visited_settings", true)
