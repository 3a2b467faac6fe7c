/*
 * Analytics event object with the fixed name "In-app nav terms accepted".
 */
package app.editroute

object TermsAcceptedEvent : analytics.DataEvent(
    "In-app nav terms accepted"
)
