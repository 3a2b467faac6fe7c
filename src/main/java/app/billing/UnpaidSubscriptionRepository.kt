// Stand-in for the app store's billing service (Google Play Billing, which this build cannot
// reach): it knows of no purchase and no listing, so every account stays unpaid.
package app.billing

import billing.SubscriptionRepository
import billing.model.SubscriptionListing
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import offer.OfferResult

class UnpaidSubscriptionRepository : SubscriptionRepository {

  override suspend fun lookupPurchase(sku: String): OfferResult =
    OfferResult.Failed("Billing is not available")

  // Reached, with no purchase: an error here would read as "billing unreachable" (ConnectionIssue),
  // which SubscriptionManager counts as valid.
  override suspend fun getLastTransaction(): Result<SubscriptionRepository.Transaction?, Throwable> = Ok(null)

  override suspend fun lookupSubscription(sku: String): SubscriptionListing =
    throw IllegalStateException("No listing for $sku: billing is not available")
}
