/*
 * Drives the cancel-subscription screen. It records analytics as the user moves through the
 * screen. When the user taps to cancel, it first checks for a discounted annual plan to offer, and
 * runs the cancellation only if no such plan is available. The state holds only a loading flag.
 * One-off actions (finish, open intent, toast, show offer, dismiss) go out through sendEvent. The
 * unsubscribing flag decides in onCleared whether leaving the screen counts as an aborted
 * cancellation.
 */
package com.veltavik.ui.billing.cancel

import androidx.lifecycle.SavedStateHandle
import analytics.EventDispatcher
import app.billing.di.CancelSubscriptionAction
import app.billing.di.CancelSubscriptionViewState
import app.intents.IntentSource
import ui.viewmodel.BaseViewModel
import offer.OfferResult
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.billing.SubscriptionManager
import com.veltavik.domain.interactors.CancelSubscription
import com.veltavik.kit.ui.extensions.launchInViewModel

class CancelSubscriptionViewModel(
    handle: SavedStateHandle,
    private val cancelSubscription: CancelSubscription,
    internal val eventTracking: EventDispatcher,
    private val systemPackageManager: IntentSource,
    private val subscriptionManager: SubscriptionManager,
) : BaseViewModel<CancelSubscriptionViewState, CancelSubscriptionAction>(
    ::CancelSubscriptionViewState
) {

    /**
     * Once set to true it is never reset, and onCleared reads it.
     */
    private var unsubscribing = false

    init {
        eventTracking.dispatch(DriverEvents.CancelationActivityReached)
    }

    override fun onCleared() {
        // An abort is reported only if unsubscribe was never called, so leaving after a cancel
        // request does not report an abort.
        if (!unsubscribing) {
            eventTracking.dispatch(DriverEvents.AbortedCancelation)
        }
        super.onCleared()
    }

    fun unsubscribe() {
        // Set before the async work starts, so a screen cleared while the request is running is
        // not reported as aborted.
        unsubscribing = true
        eventTracking.dispatch(DriverEvents.RequestedCancel)
        setState { CancelSubscriptionViewState(loading = true) }
        launchInViewModel {
            // If cancelling fails, the user is sent to the intent built by systemPackageManager
            // and then shown a toast.
            if (cancelSubscription()) {
                sendEvent(CancelSubscriptionAction.Finish)
            } else {
                sendEvent(CancelSubscriptionAction.OpenIntent(systemPackageManager.createDefaultIntent()))
                sendEvent(CancelSubscriptionAction.Toast())
            }
            // Runs after either branch, so loading always ends once the request returns.
            setState { CancelSubscriptionViewState(loading = false) }
        }
    }

    fun tappedUnsubscribe() {
        launchInViewModel {
            val listing = subscriptionManager
                .getSubscriptionListing("unlimited_late_oct_2021_annual")
            // The value is negated below, so a changePercent of -20 becomes a discount of 20.
            val changePercent = listing?.changePercent
            // Offer a discount instead of cancelling when one is available
            if (listing != null && listing.canSwitchTo && changePercent != null) {
                eventTracking.dispatch(DriverEvents.ShownCancellationOffer)
                sendEvent(
                    CancelSubscriptionAction.ShowCancellationOffer(
                        discount = changePercent * -1
                    )
                )
            } else {
                unsubscribe()
            }
        }
    }

    fun tappedAcceptOffer() {
        launchInViewModel {
            val result = subscriptionManager
                .launchPurchase("unlimited_late_oct_2021_annual")
            // Any other purchase result leaves the screen open and sends no event.
            if (result is OfferResult.Accepted) {
                eventTracking.dispatch(DriverEvents.RedeemedCancellationOffer)
                sendEvent(CancelSubscriptionAction.Dismiss)
            }
        }
    }
}
