/*
 * Analytics event object with the fixed name "In-app nav arriving" and no properties.
 */
package app.editroute

object InAppNavArrivingEvent : analytics.DataEvent(
    "In-app nav arriving"
)
