package com.veltavik.core.entity

/** A subscription the user asks to buy: the store product (sku) of the plan offered. */
data class SubscriptionRequest(val sku: String)
