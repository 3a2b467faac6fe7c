package app.editroute

/**
 * Event fired when setup locations is clicked.
 */
object SetupLocationsClickedEvent : analytics.DataEvent(
    name = "Setup locations clicked",
)
