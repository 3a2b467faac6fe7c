/*
 * Fetches both plans' store listings once at creation, keeps the sku each listing reports, and
 * turns screen events into SubscriptionEvents for the fragment. A picked plan launches a purchase
 * with the recorded sku. Only an accepted result closes the screen.
 */
package com.veltavik.ui.billing.compare

import androidx.lifecycle.SavedStateHandle
import app.billing.subscription.SubscriptionEvent
import app.config.AppConstants
import app.error.logging.LogBroadcaster
import app.text.label
import app.ui.text.ApplicationUiFormatters
import com.veltavik.billing.SubscriptionManager
import com.veltavik.kit.ui.extensions.launchInViewModel
import offer.OfferResult
import ui.viewmodel.BaseViewModel

/**
 * The view model of [ComparePlansScreen]: loads each plan's listing from the store and buys the
 * plan the user picks; the screen closes once a purchase is accepted.
 */
class ComparePlansViewModel(
  handle: SavedStateHandle,
  private val subscriptionManager: SubscriptionManager,
  private val uiFormatters: ApplicationUiFormatters,
  private val logger: LogBroadcaster,
) : BaseViewModel<ComparePlansState, SubscriptionEvent>(::ComparePlansState) {

  /** The sku each plan's listing reports, bought when that plan is picked. */
  private val skus = mutableMapOf<Plan, String>()

  init {
    // The two loads run one after the other, and the state changes once with both, so the screen
    // never shows one plan loaded and the other still loading.
    launchInViewModel {
      val first = load(currentState.firstPlan)
      val second = load(currentState.secondPlan)
      setState { copy(firstPlan = first, secondPlan = second) }
    }
  }

  private suspend fun load(plan: ComparePlan): ComparePlan {
    val listing = subscriptionManager.getSubscriptionListing(plan.plan.sku)
    // Recording the listing's sku matters for Monthly, whose plan sku is null: the purchase later
    // uses the sku the store returned.
    skus[plan.plan] = listing.sku
    val texts = uiFormatters.formatSubscriptionOffer(listing)
    return plan.copy(
      price = listing.priceFormatted.label,
      footer = ButtonStyle.SubscribeFooter(texts.buttonText.label, texts.pricingText.label),
    )
  }

  fun onEvent(event: ComparePlansEvent) {
    when (event) {
      ComparePlansEvent.Close -> sendEvent(SubscriptionEvent.Done)
      ComparePlansEvent.PrivacyPolicyClick -> sendEvent(SubscriptionEvent.OpenUri(AppConstants.privacyPolicyUrl))
      // The tree names no terms-of-service address to open.
      ComparePlansEvent.TermsClick -> Unit
      is ComparePlansEvent.PlanSelected -> launchInViewModel {
        // If the listings have not loaded yet, the plan's own sku is used instead, and for Monthly
        // that is null.
        val sku = skus[event.plan.plan] ?: event.plan.plan.sku
        val result = subscriptionManager.launchPurchase(sku)
        if (result is OfferResult.Accepted) {
          sendEvent(SubscriptionEvent.Done)
        } else {
          // Any result other than Accepted leaves the screen open and is only logged, with the
          // result's text.
          logger.logMessage("Purchase of $sku not completed: $result")
        }
      }
    }
  }
}
