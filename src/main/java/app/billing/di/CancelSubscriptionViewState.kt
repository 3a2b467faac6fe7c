/*
 * Holds the cancel-subscription screen state; loading defaults to false.
 */
package app.billing.di

data class CancelSubscriptionViewState(
    val loading: Boolean = false
)
