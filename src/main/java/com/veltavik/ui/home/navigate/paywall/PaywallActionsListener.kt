/*
 * Declares the paywall card's single purchase callback.
 */
package com.veltavik.ui.home.navigate.paywall

/** The driving screen's paywall card's action. */
interface PaywallActionsListener {
  fun onPurchase()
}
