package app.editroute

/**
 * Analytics event with no properties; dashboards match on the exact name.
 */
object OnboardingDialogShownEvent : analytics.DataEvent(
    name = "In-app nav onboarding dialog shown"
)
