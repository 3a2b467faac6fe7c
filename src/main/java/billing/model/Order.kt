/*
 * Records one purchase with its token, trial period and newness flag.
 */
package billing.model

import org.threeten.bp.Period

data class Order(
  val orderId: String,
  val sku: String,
  val token: String,
  val trialPeriod: Period,
  val isNewSubscription: Boolean,
)
