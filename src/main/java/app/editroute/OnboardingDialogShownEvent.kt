/*
 * Analytics event object with the fixed name "In-app nav onboarding dialog shown".
 */
package app.editroute

object OnboardingDialogShownEvent : analytics.DataEvent(
    "In-app nav onboarding dialog shown"
)
