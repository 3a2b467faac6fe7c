/*
 * Analytics event object with the fixed name "In-app nav canceled" and no properties.
 */
package app.editroute

object InAppNavCanceledEvent : analytics.DataEvent(
    "In-app nav canceled"
)
