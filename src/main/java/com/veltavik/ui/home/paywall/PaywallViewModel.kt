package com.veltavik.ui.home.paywall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import com.veltavik.analytics.tests.Tests
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.auth.AuthManager
import com.veltavik.billing.PurchaseResult
import com.veltavik.billing.SubscriptionManager
import app.dispatch.DispatcherProvider
import com.veltavik.core.device.DeviceUtils
import com.veltavik.core.entity.SubscriptionInfo
import com.veltavik.core.entity.SubscriptionReason
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.GetUser
import app.route.RouteSnapshot
import com.veltavik.kit.analytics.testing.TestManager
import com.veltavik.kit.analytics.tracking.EventTracking
import com.veltavik.kit.di.qualifiers.ApplicationLifecycle
import com.veltavik.kit.holders.StringHolders
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.extensions.launchOn
import com.veltavik.kit.ui.viewmodel.AssistedViewModelFactory
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.kit.ui.viewmodel.withLifecycle
import com.veltavik.ui.billing.subscription.SubscriptionEvent
import com.veltavik.utils.formatters.ApplicationTextCreators
import com.veltavik.utils.formatters.PurchaseMessage
import com.eltavo.route_optimiser.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dispatchers.Io
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect

class PaywallViewModel @AssistedInject constructor(
  @Assisted handle: SavedStateHandle,
  getActiveRouteSnapshot: GetActiveRouteSnapshot,
  getUser: GetUser,
  @ApplicationLifecycle private val lifecycle: Lifecycle,
  private val subscriptionManager: SubscriptionManager,
  private val eventTracking: EventTracking,
  private val authManager: AuthManager,
  @Io private val dispatcher: DispatcherProvider,
  private val uiFormatters: ApplicationTextCreators,
  private val testManager: TestManager,
  private val deviceUtils: DeviceUtils
) : CircuitViewModel<PaywallState, Unit>(::PaywallState) {

  /**
   * Replays the latest signal to new collectors. combine waits until every source has emitted
   * once, so no paywall state is produced until refresh() or launchPurchase() emits here.
   */
  private val refreshSignal = MutableSharedFlow<Unit>(replay = 1)

  init {
    // Reload the subscription info whenever the user changes or a refresh is requested
    val subscribedFlow = combine(
      getUser.userFlow(),
      refreshSignal
    ) { _, _ ->
      subscriptionManager.getSubscriptionInfo()
    }

    // Runs on the injected Io dispatcher. Each new user, refresh signal or route snapshot re-runs
    // updatePaywall with the latest value from each source. collect() only drives the chain,
    // because updatePaywall produces Unit.
    launchOn(dispatcher) {
      subscribedFlow.combine(
        getActiveRouteSnapshot.routeSnapshotFlow(),
        ::updatePaywall
      ).withLifecycle(lifecycle).collect()
    }
  }

  /**
   * Compares the incoming data with the previous state.show to find show and hide transitions,
   * then writes the new state. It must read state before setState runs.
   */
  private suspend fun updatePaywall(
    subscriptionInfo: SubscriptionInfo,
    routeSnapshot: RouteSnapshot,
  ) {
    // Paywall only applies to urgent routes with more than 10 stops
    val isPastFreeLimit = routeSnapshot.route.priority.isUrgent && routeSnapshot.stops.count > 10
    // Is the paywall showing
    val paywall = isPastFreeLimit && !subscriptionInfo.isSubscribed

    // Tracked on every update while the route is past the limit and the reason matches, even
    // though the paywall itself stays hidden for subscribed users.
    if (isPastFreeLimit && subscriptionInfo.reason == SubscriptionReason.CircuitThursdays) {
      eventTracking.track(DriverEvents.CircuitThursdaysPaywall)
    }
    val listing = subscriptionManager.subscriptionListing()
    // A null listing counts as having no trial.
    val isEligibleForTrial = listing?.hasTrial ?: false
    // Enrollment is attempted on every update. The variant read in setState depends on it.
    if (deviceUtils.isEligibleForTests()) testManager.enroll(Tests.BlockedAccessV4)

    // Track the paywall becoming hidden after subscribing or becoming visible
    if (state.show && subscriptionInfo.isSubscribed) {
      // Fires when the paywall was showing and the user is now subscribed. setState then writes
      // show = false, so it does not repeat.
      eventTracking.track(DriverEvents.PaywallSubscribed)
    } else if (!state.show && paywall) {
      // Example: an urgent route grows from 10 to 11 stops without a subscription, so show goes
      // from false to true and this fires once. Later updates see show already true.
      eventTracking.track(DriverEvents.PaywallShown)
    }

    // Without a listing, the failure strings fill title and price in place of a formatted plan.
    val plan = if (listing != null) {
      uiFormatters.formatPurchase(listing)
    } else {
      PurchaseMessage(
        title = uiFormatters.getString(R.string.failed_button),
        message = uiFormatters.getString(R.string.subscription_error_cannot_launch_purchase_android)
      )
    }
    val trialMessage = if (isEligibleForTrial) {
      StringHolders.fromResource(R.string.paywall_add_more_than_10_trial_description)
    } else {
      StringHolders.fromResource(R.string.paywall_add_more_than_10_no_trial_description)
    }
    setState { copy(
      show = paywall,
      showContinueForever = testManager.variant(Tests.BlockedAccessV4).value,
      message = trialMessage,
      title = plan.title,
      price = plan.message
    ) }
  }

  /**
   * The click is tracked before the purchase is attempted, so cancelled and failed attempts are
   * counted too.
   */
  fun launchPurchase() {
    eventTracking.track(DriverEvents.PaywallPurchaseClicked)

    launch {
      val result = subscriptionManager.purchase()
      when (result) {
        is PurchaseResult.Failed -> {
          SubscriptionEvent.ShowError(R.string.generic_error)
        }
        is PurchaseResult.Purchased -> {
        }
        is PurchaseResult.Cancelled -> {} // nothing to be done when cancelled
      }
      // Emitted after every outcome, so subscription info is re-read and show drops to false once
      // a purchase succeeds.
      refreshSignal.emit(Unit)
    }
  }

  fun refresh() {
    // Logged-out users never send this signal, so their paywall state is not built or refreshed
    // from here.
    if (!authManager.isLoggedIn()) return
    // tryEmit does not suspend, so this can be called from non-coroutine code.
    refreshSignal.tryEmit(Unit)
  }

  @AssistedFactory
  interface Factory : AssistedViewModelFactory<PaywallViewModel>
}
