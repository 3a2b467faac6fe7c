package app.editroute

/**
 * Event fired when setup locations is clicked.
 */
object SetupLocationsClickedEvent : analytics.DataEvent(
    "Setup locations clicked",
)
