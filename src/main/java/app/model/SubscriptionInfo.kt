/*
 * Bundles subscription state: validity and its optional reason, an optional expiry instant and
 * token, hold, grace-period and trial flags, and the journey.
 */
package app.model

import com.veltavik.core.entity.SubscriptionJourney
import com.veltavik.core.entity.SubscriptionReason
import org.threeten.bp.Instant

data class SubscriptionInfo(
  val isValid: Boolean,
  val validReason: SubscriptionReason?,
  val validUntil: Instant?,
  val token: String?,
  val onHold: Boolean,
  val gracePeriod: Boolean,
  val journey: SubscriptionJourney,
  val isTrial: Boolean,
  val hasSubscription: Boolean,
)
