/*
 * Singleton data event named "Feedback given", created with its name only.
 */
package app.analytics.events

import analytics.DataEvent

object FeedbackGivenEvent : DataEvent("Feedback given")
