/*
 * Builds the paywall state shown while driving a route by merging the user stream, a refresh
 * signal and the active route snapshot. Each user change or signal on actions reloads the
 * subscription state, which is then combined with the latest route snapshot and formatted into a
 * PaywallUiModel. The formatter remembers whether the paywall was last shown so it can track when
 * it appears or goes away. launchPurchase starts a purchase and then signals a reload.
 */
package com.veltavik.ui.home.navigate.paywall

import com.veltavik.kit.analytics.tracking.EventTracking as EventTracker
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.billing.SubscriptionManager
import com.veltavik.core.entity.SubscriptionInfo
import com.veltavik.core.entity.SubscriptionReason
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import app.route.RouteSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import com.veltavik.components.formatters.UiFormatters
import com.veltavik.domain.interactors.GetUser
import app.text.ResourceString as StringResource
import com.eltavo.route_optimiser.R

class NavigationPaywallController(
  private val getActiveRouteSnapshot: GetActiveRouteSnapshot,
  private val getUser: GetUser,
  private val subscriptionManager: SubscriptionManager,
  private val eventTracking: EventTracker,
  private val uiFormatters: UiFormatters,
) {

  /**
   * Replay 1 hands the last signal to new collectors. combine waits for a first value here, so
   * observePaywall emits nothing until launchPurchase has run or the driving screen, on resuming,
   * asks for the subscription to be read again.
   */
  val actions = MutableSharedFlow<Unit>(replay = 1)

  /**
   * Holds whether the previous model showed the paywall; it is compared with the new result to
   * pick a tracking event, then overwritten.
   */
  private var trialOfferShown = false

  private suspend fun formatPaywallModel(info: SubscriptionInfo, update: RouteSnapshot): PaywallUiModel {
    // Only a started route with more than 10 stops counts, so 11 stops qualifies and 10 does not.
    val isUsingNavigation =
      update.route.state.isStarted &&
      update.stopsOrDefault().count() > 10
    val showPaywallModel = isUsingNavigation && !info.isValid

    if (isUsingNavigation && info.validReason == SubscriptionReason.CircuitThursdays) {
      eventTracking.track(DriverEvents.CircuitThursdaysSubscribe)
    }

    val product = subscriptionManager.getSubscriptionListing(null)
    // With no listing, or a zero trial period, the no-trial description is chosen.
    val hasTrial = product != null && !product.trialPeriod.isZero

    val title = StringResource(R.string.blocked_access_title)
    val description = if (hasTrial) {
      StringResource(R.string.blocked_access_description_trial)
    } else {
      StringResource(R.string.blocked_access_description_no_trial)
    }

    // Paywall was showing and the user is now subscribed
    if (trialOfferShown && info.isValid) {
      eventTracking.track(DriverEvents.PaywallRemoved)
    }
    // Paywall is being shown after not showing before
    else if (!trialOfferShown && showPaywallModel) {
      eventTracking.track(DriverEvents.BlockedAccess)
    }

    // With a listing the error message is empty; without one the button falls back to a failure
    // label plus an error message.
    val actionButton = product?.let { ButtonLabels(callToAction = uiFormatters.formatSubscriptionOffer(it).buttonText, errorMessage = "") }
      ?: ButtonLabels(
        callToAction = uiFormatters.formatResource(R.string.failed_button),
        errorMessage = uiFormatters.formatResource(R.string.subscription_error_cannot_launch_purchase_android)
      )

    // Must run after the tracking checks above, which read the previous value.
    trialOfferShown = showPaywallModel

    return PaywallUiModel(
      shouldShow = showPaywallModel,
      title = title,
      description = description,
      callToAction = actionButton.callToAction,
      errorMessage = actionButton.errorMessage,
      showTrialBanner = showPaywallModel
    )
  }

  suspend fun launchPurchase() {
    eventTracking.track(DriverEvents.BuyButtonClicked)

    subscriptionManager.launchPurchase(null)

    // Emitting after the purchase call makes observePaywall reload the subscription state.
    actions.emit(Unit)
  }

  fun observePaywall(): Flow<PaywallUiModel> {
    // Every user emission or signal triggers a fresh loadState call before the route snapshot is
    // combined in.
    return getUser.observe()
      .combine(actions) { _, _ -> subscriptionManager.loadState() }
      .combine(getActiveRouteSnapshot.observe()) { info, update ->
        formatPaywallModel(info, update)
      }
  }
}
