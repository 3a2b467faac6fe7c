package com.veltavik.core.entity

/**
 * Why a user counts as subscribed.
 */
enum class SubscriptionReason { Subscription, PersistedSubscription, ConnectionIssue, CircuitThursdays }
