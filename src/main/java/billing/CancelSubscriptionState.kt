package billing

import app.text.TextResource
import app.theme2.AccentColor
import com.veltavik.core.entity.SubscriptionRequest

/**
 * What the Compose cancel-subscription screen shows: its title, and once loaded the plan the user
 * is on and the offer made in place of cancelling.
 */
data class CancelSubscriptionState(
  val title: TextResource,
  val isLoading: Boolean,
  val currentPlan: CurrentPlanState?,
  val upsell: CancelUpsellState?,
)

/** The plan the user is on: its name, its price and period when known, and whether it may be cancelled. */
data class CurrentPlanState(
  val planName: TextResource,
  val price: TextResource?,
  val pricePeriod: TextResource,
  val isCancelEnabled: Boolean,
)

/** The plan offered instead of cancelling, with the request its button sends. */
data class CancelUpsellState(
  val request: SubscriptionRequest,
  val badgeText: TextResource,
  val accent: AccentColor,
  val title: TextResource,
  val description: TextResource,
  val price: TextResource,
  val pricePeriod: TextResource,
  val savingsHighlight: TextResource?,
  val savingsText: TextResource?,
  val isLoading: Boolean,
  val buttonTitle: TextResource,
  val buttonSubtitle: TextResource,
)
