package com.veltavik.ui.home.navigate.paywall

import tracking.EventTracker
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.billing.SubscriptionManager
import com.veltavik.core.entity.SubscriptionInfo
import com.veltavik.core.entity.SubscriptionReason
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import app.route.RouteSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import formatting.ButtonLabels
import com.veltavik.utils.formatters.UiFormatters
import users.GetUser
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
   * Replay 1 hands the last purchase signal to new collectors. combine waits for a first value
   * here, so observePaywall emits nothing until launchPurchase has run.
   */
  private val purchaseEvents = MutableSharedFlow<Unit>(replay = 1)

  private var trialOfferShown = false

  private suspend fun formatPaywallModel(info: SubscriptionInfo, update: RouteSnapshot): PaywallUiModel {
    // Both conditions must hold: the route has started and has more than 10 stops. Exactly 10
    // stops does not count.
    val isUsingNavigation =
      update.route.routeInfo.isStarted() &&
      update.stops().count() > 10
    val showPaywallModel = isUsingNavigation && !info.isSubscribed

    if (isUsingNavigation && info.reason == SubscriptionReason.CircuitThursdays) {
      eventTracking.track(DriverEvents.CircuitThursdaysSubscribe)
    }

    val product = subscriptionManager.product(null)
    // A null product means no trial text, and the button falls back to the failure labels.
    val hasTrial = product != null && !product.trialPeriod.isZero

    val title = StringResource(R.string.blocked_access_title)
    val description = if (hasTrial) {
      StringResource(R.string.blocked_access_description_trial)
    } else {
      StringResource(R.string.blocked_access_description_no_trial)
    }

    // Paywall was showing and the user is now subscribed
    if (trialOfferShown && info.isSubscribed) {
      eventTracking.track(DriverEvents.PaywallTrialShown)
    }
    // Paywall is being shown after not showing before
    else if (!trialOfferShown && showPaywallModel) {
      eventTracking.track(DriverEvents.PaywallTrialNotShown)
    }

    val actionButton = product?.let { uiFormatters.format(it) }
      ?: ButtonLabels(
        callToAction = uiFormatters.string(R.string.failed_button),
        errorMessage = uiFormatters.string(R.string.subscription_error_cannot_launch_purchase_android)
      )

    // This must come after the tracking checks, because they compare against the previous
    // emission's value.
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
    eventTracking.track(DriverEvents.PurchaseStarted)

    subscriptionManager.purchase(null)

    purchaseEvents.emit(Unit)
  }

  fun observePaywall(): Flow<PaywallUiModel> {
    return getUser.flow()
      .combine(purchaseEvents) { _, _ -> subscriptionManager.observe() }
      .combine(getActiveRouteSnapshot.flow()) { info, update ->
        formatPaywallModel(info, update)
      }
  }
}
