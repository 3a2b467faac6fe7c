/*
 * Decides whether the edit-route screen shows a subscription paywall and builds its texts.
 * observePaywall re-reads subscription state on each user or refreshRequests emission, pairs it
 * with the active route snapshot and passes each pair to formatPaywallModel. That method keeps
 * offerShown between calls so analytics events fire on transitions, and launchPurchase emits on
 * refreshRequests after a purchase flow so the model is recomputed.
 */
package com.veltavik.ui.home.editroute.paywall

import analytics.EventDispatcher
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.billing.SubscriptionManager
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.eltavo.route_optimiser.R
import app.model.SubscriptionInfo
import app.ui.text.ApplicationUiFormatters
import app.ui.text.SubscriptionTexts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import app.route.RouteSnapshot
import app.text.ResourceString
import app.di2.UserInteractor

class EditRoutePaywallController(
  private val getActiveRouteSnapshot: GetActiveRouteSnapshot,
  private val getUser: UserInteractor,
  private val subscriptionManager: SubscriptionManager,
  private val eventTracking: EventDispatcher,
  private val uiFormatters: ApplicationUiFormatters
) {
  // Also what the screen's resume emits (onResume reads it under this name), so
  // the paywall is worked out once the screen shows, not only after a purchase flow.
  val refreshRequests: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)
  /**
   * Whether the previous formatPaywallModel call showed the paywall; compared against the new
   * result to detect transitions.
   */
  private var offerShown = false

  suspend fun formatPaywallModel(
    info: SubscriptionInfo,
    snapshot: RouteSnapshot
  ): MapLayoutState {

    // Paywall needs an optimized route with more than 10 stops and no valid subscription: 11 stops
    // qualifies, 10 does not.
    val isEligible = snapshot.route.state.isOptimized() &&
      snapshot.stopsOrDefault().stopCount() > 10 && !info.isValid

    val pricingFlow = subscriptionManager.getSubscriptionListing(null)
    // True only when a listing exists with a non-null, non-zero trial period; a null listing or
    // null period gives false.
    val hasTrial = pricingFlow?.trialPeriod?.isZero == false

    // Without a listing, error texts replace the price so the screen still has a button and
    // pricing line.
    val maybePurchaseBlockerText = when {
      pricingFlow != null -> uiFormatters.formatSubscriptionOffer(pricingFlow)
      else -> SubscriptionTexts(
        buttonText = uiFormatters.formatResource(R.string.failed_button),
        pricingText = uiFormatters.formatResource(
          R.string.subscription_error_cannot_launch_purchase_android
        )
      )
    }

    val description = when {
      hasTrial -> ResourceString(R.string.blocked_access_description_trial)
      else -> ResourceString(R.string.blocked_access_description_no_trial)
    }
    val title = ResourceString(R.string.blocked_access_title)
    val buttonText = maybePurchaseBlockerText.buttonText
    val pricingText = maybePurchaseBlockerText.pricingText

    when {
      // BlockedAccess fires only on entering the paywall; PaywallRemoved only when a shown paywall
      // meets a valid subscription.
      !offerShown && isEligible -> eventTracking.dispatch(DriverEvents.BlockedAccess)
      offerShown && info.isValid -> eventTracking.dispatch(DriverEvents.PaywallRemoved)
    }

    // Must follow the event checks, which read the previous value.
    offerShown = isEligible

    return MapLayoutState(
      showPaywall = isEligible,
      isEligibleForFreeTrial = isEligible,
      title = title,
      description = description,
      buttonText = buttonText,
      pricingText = pricingText
    )
  }

  suspend fun launchPurchase() {
    eventTracking.dispatch(DriverEvents.BuyButtonClicked)
    subscriptionManager.launchPurchase(sku = null)
    // Emitted after the purchase call returns, making observePaywall reload subscription state.
    refreshRequests.emit(Unit)
  }

  /**
   * combine waits for every source to emit once, so nothing appears until refreshRequests has
   * emitted at least once.
   */
  fun observePaywall(): Flow<MapLayoutState> {
    // Re-read the subscription whenever the user changes or a purchase flow has run
    val subscribedFlow = combine(getUser.observe(), refreshRequests) { _, _ ->
      subscriptionManager.loadState()
    }
    return combine(
      subscribedFlow,
      getActiveRouteSnapshot.observe(),
      ::formatPaywallModel
    )
  }
}
