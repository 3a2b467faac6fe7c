/*
 * A closed outcome type: a when over it needs no else branch, and Unknown carries no data.
 */
package offer

import billing.model.Order

/** The outcome of a purchase flow: the placed order, a failure with its reason, or no answer. */
sealed class OfferResult {
  data class Accepted(val order: Order) : OfferResult()
  data class Failed(val reason: String) : OfferResult()
  object Unknown : OfferResult()
}
