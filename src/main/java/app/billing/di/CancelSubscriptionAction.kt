package app.billing.di

import android.content.Intent
import com.eltavo.route_optimiser.R

/**
 * Each subclass is a one-off instruction to the cancel screen; Finish and Dismiss carry no data,
 * so one shared instance serves every use.
 */
sealed class CancelSubscriptionAction {

    /**
     * Send to the subscription screen, optionally for a given [sku]
     */
    data class SendToSubscription(
        val sku: String? = null
    ) : CancelSubscriptionAction()

    /**
     * Carries the discount to show in the cancellation offer.
     */
    data class ShowCancellationOffer(val discount: Int) : CancelSubscriptionAction()

    /**
     * Display a toast with a given string resource (defaults to the cancel failed message)
     */
    data class Toast(
        val res: Int = R.string.cancel_failed_message
    ) : CancelSubscriptionAction()

    object Finish : CancelSubscriptionAction()

    object Dismiss : CancelSubscriptionAction()

    /**
     * Open the given [intent]
     */
    data class OpenIntent(
        val intent: Intent
    ) : CancelSubscriptionAction()

}
