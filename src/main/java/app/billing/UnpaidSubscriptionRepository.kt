// Stand-in for the app store's billing service (Google Play Billing, which this build cannot
// reach): it knows of no purchase, so every account stays unpaid; it lists the plans on offer,
// as the store's catalogue would, since listing a plan is not buying it.
package app.billing

import billing.SubscriptionRepository
import billing.model.SubscriptionListing
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import offer.OfferResult
import org.threeten.bp.Period
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Implements SubscriptionRepository from fixed data. Purchase lookups always fail and the last
 * transaction is always empty. Only the listing lookup returns content, taken from the three plans
 * below.
 */
class UnpaidSubscriptionRepository : SubscriptionRepository {

  /**
   * period is the billing cycle and trial is the free span before it, Period.ZERO when there is
   * none. price is in the currency below.
   */
  private class Plan(val sku: String, val period: Period, val trial: Period, val price: Double)

  // The skus that SubscriptionManager and the cancel screen name, at placeholder prices in US
  // dollars; the referral plan's trial is the free month the referral texts promise.
  private val plans = listOf(
    Plan("unlimited_late_oct_2021", Period.ofMonths(1), Period.ofDays(7), 20.0),
    Plan("unlimited_late_oct_2021_referral", Period.ofMonths(1), Period.ofDays(30), 20.0),
    Plan("unlimited_late_oct_2021_annual", Period.ofYears(1), Period.ZERO, 200.0)
  )

  private val currency = Currency.getInstance("USD")

  /**
   * Every sku gets the same Failed result, whether or not it is listed in plans.
   */
  override suspend fun lookupPurchase(sku: String): OfferResult =
    OfferResult.Failed("Billing is not available")

  // Reached, with no purchase: an error here would read as "billing unreachable" (ConnectionIssue),
  // which SubscriptionManager counts as valid.
  override suspend fun getLastTransaction(): Result<SubscriptionRepository.Transaction?, Throwable> = Ok(null)

  override suspend fun lookupSubscription(sku: String): SubscriptionListing {
    /**
     * An unknown sku throws instead of returning a listing, so callers may ask only for the three
     * skus above.
     */
    val plan = plans.firstOrNull { it.sku == sku } ?: throw IllegalStateException("No plan $sku on offer")
    /**
     * Inside apply, a bare currency would name the formatter's own property, so the qualified this
     * picks the class field. The US locale with USD formats 20.0 as $20.00 and 200.0 as $200.00.
     */
    val format = NumberFormat.getCurrencyInstance(Locale.US).apply { currency = this@UnpaidSubscriptionRepository.currency }
    return SubscriptionListing(
      sku = plan.sku,
      priceFormatted = format.format(plan.price),
      trialPeriod = plan.trial,
      subscriptionPeriod = plan.period,
      priceValue = plan.price,
      currency = currency,
      // With no purchase there is no plan to switch from, and so no price change to offer.
      canSwitchTo = false,
      changePercent = null
    )
  }
}
