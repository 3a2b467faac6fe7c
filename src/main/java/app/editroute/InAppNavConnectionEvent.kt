/*
 * Analytics event that takes its name from the connected flag: restored when true, lost when
 * false.
 */
package app.editroute

import analytics.DataEvent

internal class InAppNavConnectionEvent(connected: Boolean) : DataEvent(
    if (connected) {
        "In-app nav connection restored"
    } else {
        "In-app nav connection lost"
    },
)
