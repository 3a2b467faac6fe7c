/*
 * One-off events from the subscription flow: a toast carrying a string resource, a URI to open,
 * completion, or dismissal.
 */
package app.billing.subscription

import android.net.Uri
import androidx.annotation.StringRes
import com.eltavo.route_optimiser.R

sealed class SubscriptionEvent {

    /**
     * With no argument, the toast shows the cannot-launch-purchase message.
     */
    data class Toast(
        @StringRes
        val res: Int = R.string.subscription_error_cannot_launch_purchase_android
    ) : SubscriptionEvent()

    data class OpenUri(val uri: Uri) : SubscriptionEvent()

    object Done : SubscriptionEvent()

    object Dismiss : SubscriptionEvent()
}
