/*
 * Saves non-empty feedback text through saveToken and then dispatches FeedbackGivenEvent.
 */
package com.veltavik.domain.interactors

import analytics.EventDispatcher
import app.analytics.events.FeedbackGivenEvent
import app.repository.TokenRepository

class SubmitFeedback(
    private val functions: TokenRepository,
    private val analyticsTracker: EventDispatcher,
) {

    suspend operator fun invoke(feedback: String) {
        // Whitespace-only text is not empty, so it is still saved and tracked.
        if (feedback.isEmpty()) return

        functions.saveToken(feedback)
        analyticsTracker.dispatch(FeedbackGivenEvent)
    }

}
