/*
 * Makes app.model.SubscriptionInfo usable from this entity package under the same name.
 */
package com.veltavik.core.entity

typealias SubscriptionInfo = app.model.SubscriptionInfo
