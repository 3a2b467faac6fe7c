/*
 * Analytics event that reports an in-app nav error under one name, "In-app nav error", and puts a
 * fixed text label for the given NavigationDirectionKind under the "Error" property. Each case
 * maps to exactly one label, so a given kind always yields the same string.
 */
package app.editroute

import analytics.DataEvent
import navigation.terms.NavigationDirectionKind
import navigation.terms.Paused
import navigation.terms.Unknown

internal class InAppNavErrorEvent(error: NavigationDirectionKind) : DataEvent(
    "In-app nav error",
    mapOf(
        "Error" to when (error) {
            NavigationDirectionKind.Travelling -> "Missing permission"
            NavigationDirectionKind.Idle -> "Location unknown"
            Unknown -> "Terms not accepted"
            Paused -> "Warning not shown"
            NavigationDirectionKind.Arriving -> "Network error"
            NavigationDirectionKind.Offroute -> "Not authorized"
            NavigationDirectionKind.Finished -> "Route cancelled"
            NavigationDirectionKind.Stopped -> "Bad waypoint"
            NavigationDirectionKind.Rerouting -> "Route not found"
        }
    )
)
