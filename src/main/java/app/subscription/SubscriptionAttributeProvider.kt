/*
 * Sends two analytics attributes from a subscription: a status label and its expiry in epoch
 * seconds.
 */
package app.subscription

import analytics.AnalyticsEvent
import analytics.EventSink
import analytics.Throttler
import app.model.SubscriptionInfo

class SubscriptionAttributeProvider(
  private val subscription: SubscriptionInfo
) : AnalyticsEvent {
  override fun apply(builder: EventSink, throttler: Throttler) =
    builder.run {
      val journey = subscription.journey
      // Picked by enum position: 0 gives None, 3 gives Expired, and any other ordinal gives
      // Active.
      sendAttribute("Subscription status", when (journey.ordinal) {
        0 -> "None"
        3 -> "Expired"
        else -> "Active"
      })
      sendAttribute("Subscription expires at", subscription.validUntil?.epochSecond)
    }
}
