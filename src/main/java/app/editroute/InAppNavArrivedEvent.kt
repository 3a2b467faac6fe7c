/*
 * Analytics event object with the fixed name "In-app nav arrived" and no properties.
 */
package app.editroute

import analytics.DataEvent

internal object InAppNavArrivedEvent : DataEvent(
    "In-app nav arrived"
)
