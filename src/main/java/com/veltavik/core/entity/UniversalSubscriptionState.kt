/*
 * Enumerates five subscription states, from trial and paid through grace period, on hold and
 * canceled.
 */
package com.veltavik.core.entity

enum class UniversalSubscriptionState {
    PAID, GRACE_PERIOD, ON_HOLD, CANCELED, TRIAL
}
