package billing.model

import org.threeten.bp.Period

import java.util.Currency

/** Information about a single subscription. */
data class SubscriptionListing(
  val sku: String,
  val priceFormatted: String,
  val trialPeriod: Period,
  val subscriptionPeriod: Period,
  val priceValue: Double,
  val currency: Currency,
  val canSwitchTo: Boolean,
  val changePercent: Int?
)
