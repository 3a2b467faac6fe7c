/*
 * Suspending SKU lookups and a fetch of the latest transaction.
 */
package billing

import billing.model.SubscriptionListing
import offer.OfferResult
import org.threeten.bp.Instant
import com.github.michaelbull.result.Result

interface SubscriptionRepository {

  data class Transaction(val purchaseTime: Instant, val sku: String)

  suspend fun lookupPurchase(sku: String): OfferResult
  /**
   * Success may carry null, separate from a Throwable failure.
   */
  suspend fun getLastTransaction(): Result<Transaction?, Throwable>
  suspend fun lookupSubscription(sku: String): SubscriptionListing
}
