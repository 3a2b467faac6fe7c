/*
 * Reacts to the feedback state machine, whose states are FeedbackScreen and whose effects are
 * FeedbackEffect, by sending analytics events and storing a timestamp.
 */
package app.feedback.ui

import analytics.EventDispatcher
import app.core.StateMachine
import com.veltavik.analytics.tracking.DriverEvents
import com.veltavik.components.AppPredicate
import org.threeten.bp.Instant

class FeedbackEffectHandler(
    private val appPredicate: AppPredicate,
    private val eventTracking: EventDispatcher
) : StateMachine<FeedbackScreen, FeedbackEffect>() {

    override fun onTransition(oldState: FeedbackScreen, newState: FeedbackScreen, vararg effects: FeedbackEffect) {
        // Logs the refer dialog as shown whenever the machine's current state is ReferScreen at a
        // transition.
        if (state is FeedbackScreen.ReferScreen) {
            eventTracking.dispatch(DriverEvents.ReferFriendDialogShown)
        }
    }

    override fun onEffect(effect: FeedbackEffect) {
        // Only Submitted is handled here: it stores the current instant as the last rating request
        // and logs the request, and every other effect is ignored.
        if (effect is FeedbackEffect.Submitted) {
            appPredicate.lastRatingRequest = Instant.now()
            eventTracking.dispatch(DriverEvents.RatingRequested)
        }
    }
}
