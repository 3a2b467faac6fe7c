/*
 * Subscription data whose expiry instant, state and Android payment token may each be null.
 */
package com.veltavik.core.entity

import org.threeten.bp.Instant

data class UniversalSubscription(
    val validUntil: Instant?,
    val subscriptionState: UniversalSubscriptionState?,
    val androidPaymentToken: String?,
)
