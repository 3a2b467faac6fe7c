package app.editroute

/**
 * Analytics event with no properties; dashboards match on the exact name.
 */
internal object InAppNavGuidanceStartedEvent : analytics.DataEvent(
    "In-app nav guidance started",
)
