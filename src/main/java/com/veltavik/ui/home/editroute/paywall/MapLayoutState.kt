/*
 * Plain state for the route screen's paywall card, plus the listener interface that receives its
 * single action.
 */
package com.veltavik.ui.home.editroute.paywall

import androidx.compose.runtime.Immutable
import app.text.TextResource

/**
 * The paywall card over the route sheet: whether it shows, and its title, description, purchase
 * button and pricing texts.
 */
@Immutable
data class MapLayoutState(
    val showPaywall: Boolean,
    val isEligibleForFreeTrial: Boolean,
    val title: TextResource,
    val description: TextResource,
    val buttonText: String,
    val pricingText: String,
)

/** Receives the paywall card's purchase click. */
interface PaywallActionsListener {
    /**
     * This is the only callback; the card exposes no dismiss or other action through this
     * interface.
     */
    fun onPurchase()
}
