/*
 * Describes a team's subscription, where both the expiry instant and the state may be null.
 */
package app.model

import com.veltavik.core.entity.UniversalSubscriptionState
import org.threeten.bp.Instant

data class TeamSubscription(
    val validUntil: Instant?,
    val state: UniversalSubscriptionState?,
)
