package app.editroute

/**
 * Analytics event with no properties, sent when the in-app navigation terms are shown before a stop's navigation.
 */
object InternalNavigationTermsPrompted : analytics.DataEvent(
    "In-app nav terms prompted"
)
