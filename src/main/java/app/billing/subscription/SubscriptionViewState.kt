/*
 * Immutable UI state for the subscription screen. Its defaults describe the first loading state,
 * with empty texts and the ForDrivers category, and callers change it with copy().
 */
package app.billing.subscription

import app.text.TextResource
import app.text.label
import com.veltavik.ui.billing.subscription.SubscriptionScreenCategory

data class SubscriptionViewState(
    val buttonText: String = "",
    val pricingText: String = "",
    val loading: Boolean = true,
    val category: SubscriptionScreenCategory = SubscriptionScreenCategory.ForDrivers,
    val socialProofHeadline: TextResource = "".label,
    val driverHeadline: TextResource = "".label,
)
