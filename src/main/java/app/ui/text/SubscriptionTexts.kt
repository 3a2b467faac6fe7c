/*
 * Pairs the button text and the pricing text for a subscription.
 */
package app.ui.text

data class SubscriptionTexts(
    val buttonText: String,
    val pricingText: String,
)
