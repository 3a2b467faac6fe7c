/*
 * Four stages of a subscription: not started, started, ending soon and cancelled.
 */
package com.veltavik.core.entity

enum class SubscriptionJourney { NOT_STARTED, STARTED, ENDING_SOON, CANCELLED }
