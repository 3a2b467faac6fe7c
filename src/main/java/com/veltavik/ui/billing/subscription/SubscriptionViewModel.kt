/*
 * Drives the subscription screen. On creation it looks up the listing for the sku passed in the
 * saved state, keeps that listing's sku as the one to buy, and shows button and pricing text built
 * by the formatters. If the lookup fails, it logs the sku, shows a toast and ends the screen with
 * Done. When the launchPurchase argument is set, a purchase starts at once with whatever sku is
 * selected at that moment. The category, kept both in a field and in the view state, decides
 * whether the primary button buys or opens the sign-up page.
 */
package com.veltavik.ui.billing.subscription

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import offer.OfferResult
import app.billing.subscription.SubscriptionEvent
import app.billing.subscription.SubscriptionViewState
import app.config.AppConstants
import app.error.logging.LogBroadcaster
import app.text.ResourceString
import app.ui.text.ApplicationUiFormatters
import ui.viewmodel.BaseViewModel
import analytics.EventDispatcher
import async.dispatch.TaskResultInterceptor
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.billing.SubscriptionManager
import com.veltavik.kit.ui.extensions.launchInViewModel
import com.eltavo.route_optimiser.R

/**
 * The [ViewModel] for the [SubscriptionScreen].
 */
internal class SubscriptionViewModel(
  handle: SavedStateHandle,
  application: Application,
  private val subscriptionManager: SubscriptionManager,
  private val eventTracking: EventDispatcher,
  private val logger: LogBroadcaster,
  private val uiFormatters: ApplicationUiFormatters
) : BaseViewModel<SubscriptionViewState, SubscriptionEvent>(
  initialState = { SubscriptionViewState() }
) {

  // Default purchase target, replaced by the listing's sku once the lookup succeeds, so a purchase
  // started before then uses this value.
  private var selectedSku = "unlimited_late_oct_2021"
  // Holds the listing lookup job that init hands over through replaceJob.
  private val jobQueue = TaskResultInterceptor(0)
  // Mirrors the category in the view state. The listing callback and tappedPrimaryButton read it,
  // and only tappedCategory changes it.
  private var category = SubscriptionScreenCategory.ForDrivers


  init {
    // Null when the argument is absent; it is passed unchanged to getSubscriptionListing.
    val sku = handle.get<String>("sku")
    jobQueue.replaceJob(launchInViewModel {

      // Query for the subscription listing
      val listing = subscriptionManager.getSubscriptionListing(sku)
      if (listing == null) {
        logger.logMessage("Failed to get listing details $sku")
        sendEvent(SubscriptionEvent.Toast())
        sendEvent(SubscriptionEvent.Done)
        return@launchInViewModel
      }

      selectedSku = listing.sku

      // Update text
      val l = uiFormatters.formatSubscriptionOffer(listing)
      // Text is applied only while the drivers' category is shown; if the user switched to teams
      // before the lookup finished, buttonText, pricingText and loading keep their earlier values.
      if (category == SubscriptionScreenCategory.ForDrivers) {
        setState {
          copy(
            buttonText = l.buttonText,
            pricingText = l.pricingText,
            loading = false
          )
        }
      }
    })

    eventTracking.dispatch(DriverEvents.SubscriptionActivityReached)

    // Start the purchase flow immediately when the arguments ask for it
    if (handle.get<Boolean>("launchPurchase") ?: false) {
      // A missing launchPurchase argument counts as false.
      eventTracking.dispatch(DriverEvents.BuyButtonClicked)
      launchInViewModel {
        // This coroutine does not wait for the listing lookup, so selectedSku may still hold its
        // default here.
        val offerResult = subscriptionManager.launchPurchase(selectedSku)
        if (offerResult is OfferResult.Accepted) {
          sendEvent(SubscriptionEvent.Done)
        }
      }
    }

    // The headlines are fixed resources and are set whatever the listing lookup returns.
    setState {
      copy(
        socialProofHeadline = ResourceString(R.string.subscription_used_by_drivers),
        driverHeadline = ResourceString(R.string.subscription_page_circuit_premium_title)
      )
    }
  }

  /**
   * The drivers' button buys the selected subscription and closes the screen once the offer is
   * accepted; the teams' button (start a free team trial) opens the team sign-up page.
   */
  fun tappedPrimaryButton() {
    when (category) {
      SubscriptionScreenCategory.ForDrivers -> {
        eventTracking.dispatch(DriverEvents.BuyButtonClicked)
        launchInViewModel {
          if (subscriptionManager.launchPurchase(selectedSku) is OfferResult.Accepted) {
            sendEvent(SubscriptionEvent.Done)
          }
        }
      }
      SubscriptionScreenCategory.ForTeams -> sendEvent(SubscriptionEvent.OpenUri(AppConstants.signupUrl))
    }
  }

  /** Joining an existing team happens in the team app, which the Dismiss event offers. */
  fun tappedSecondaryButton() {
    sendEvent(SubscriptionEvent.Dismiss)
  }

  fun tappedCategory(category: SubscriptionScreenCategory) {
    // The field must be updated as well as the state, because other methods read the field, not
    // the state.
    this.category = category
    setState { copy(category = category) }
  }

}
