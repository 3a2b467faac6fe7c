/*
 * Runs a screen flow in which handleEvent reads the state as a feedback screen and the event as a
 * feedback answer, then moves between the choice, follow-up and form screens. Every change goes
 * through transition, which stores the new state and then informs each registered listener of the
 * change and of each effect. emit is transition without a new state, so effects go out while the
 * screen stays as it is.
 */
package app.core

import app.feedback.ui.FeedbackAnswer
import app.feedback.ui.FeedbackEffect
import app.feedback.ui.FeedbackEffectHandler
import app.feedback.ui.FeedbackScreen
import com.eltavo.route_optimiser.R
import org.threeten.bp.Duration

/**
 * Base class for a state machine.
 * Events go to [handleEvent]; use [transition] or [emit] to change state or push effects respectively.
 * Add listeners to receive the transitions and effects.
 */
abstract class StateMachine<STATE : Any, EVENT : Any, EFFECT : Any> : StateMachineListener<STATE, EFFECT> {

    /**
     * Starts on the choice screen, so STATE must accept feedback screens.
     */
    @Suppress("UNCHECKED_CAST")
    var state: STATE = FeedbackScreen.ChoiceScreen as STATE
        private set

    /**
     * The machine listens to itself first, so its own onTransition and onEffect run before those
     * of any added listener.
     */
    val listeners = arrayListOf<StateMachineListener<STATE, EFFECT>>(this)

    fun handleEvent(event: EVENT) {
        val handler = this as FeedbackEffectHandler
        val screen = state as FeedbackScreen
        val answer = event as FeedbackAnswer
        if (screen is FeedbackScreen.ChoiceScreen) {
            if (answer is FeedbackAnswer.Yes) {
                val predicate = handler.predicate
                if (predicate.hasElapsed(Duration.ofDays(30), predicate.lastPromptAt)) {
                    handler.emit(FeedbackEffect.ReviewRequested)
                } else if (Math.random() < 0.1) {
                    // A tenth of the remaining positive answers get the follow-up screen
                    handler.transition(FeedbackScreen.FollowUpScreen)
                } else {
                    handler.emit(FeedbackEffect.Close)
                }
                // Sent after whichever of the three outcomes above, so listeners see Close,
                // ReviewRequested or the new screen before the answer.
                handler.emit(FeedbackEffect.AnswerGiven(true))
            } else if (answer is FeedbackAnswer.No) {
                handler.transition(
                    FeedbackScreen.FormScreen(null, R.string.skip, true),
                    FeedbackEffect.AnswerGiven(false)
                )
            }
        } else if (screen is FeedbackScreen.FollowUpScreen) {
            if (answer is FeedbackAnswer.Confirm) {
                handler.emit(FeedbackEffect.FollowUpDone)
            }
        } else if (screen is FeedbackScreen.FormScreen) {
            if (answer is FeedbackAnswer.InputChanged) {
                // Send shows unless the field is empty and untouched: empty and unchanged gives
                // the skip button, while empty after edits gives send.
                val showSend = !(answer.isEmpty && !answer.hasChanged)
                handler.transition(
                    FeedbackScreen.FormScreen(
                        if (showSend) R.string.feedback_send_feedback_button else null,
                        if (showSend) null else R.string.skip,
                        !answer.isEmpty
                    )
                )
            } else if (answer is FeedbackAnswer.Confirm) {
                handler.emit(FeedbackEffect.FormDone)
            }
        }
    }

    /**
     * A null newState keeps the current state; each listener gets onTransition and then its
     * effects in order, before the next listener.
     */
    fun transition(newState: STATE?, vararg effects: EFFECT) {
        val oldState = state
        state = newState ?: oldState

        listeners.forEach { listener ->
            listener.onTransition(oldState, state, effects)
            effects.forEach { listener.onEffect(it) }
        }
    }

    fun emit(vararg effects: EFFECT) = transition(null, *effects)
}
