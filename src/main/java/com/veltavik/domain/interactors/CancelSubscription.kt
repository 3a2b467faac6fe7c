/*
 * Reports success only when the token repository holds a token, and dispatches the matching
 * success or failure driver event before returning that Boolean.
 */
package com.veltavik.domain.interactors

import app.repository.TokenRepository
import com.veltavik.analytics.tracking.DriverEvents
import analytics.EventDispatcher

/**
 * Cancel subscription and track whether the cancellation succeeded.
 */
class CancelSubscription(
  private val functions: TokenRepository,
  private val eventTracking: EventDispatcher
) {
  suspend operator fun invoke(): Boolean {
    return if (functions.hasToken()) {
      eventTracking.dispatch(DriverEvents.CanceledSubscription)
      true
    } else {
      eventTracking.dispatch(DriverEvents.FailedToCancelSubscription)
      false
    }
  }
}
