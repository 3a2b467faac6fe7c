/*
 * Keeps the feedback state, moves between screens when an answer arrives and sends one-shot
 * effects that the fragment turns into navigation.
 */
package com.veltavik.ui.feedback

import androidx.lifecycle.SavedStateHandle
import app.feedback.ui.FeedbackAnswer
import app.feedback.ui.FeedbackEffect
import app.feedback.ui.FeedbackScreen
import app.feedback.ui.FeedbackState
import com.eltavo.route_optimiser.R
import com.veltavik.domain.interactors.SubmitFeedback
import com.veltavik.kit.ui.extensions.launchInViewModel
import ui.viewmodel.BaseViewModel

/**
 * The feedback screen: the choice screen asks how the app is going; a happy answer leads to the
 * refer screen, any other to the improve screen, whose text is sent through [SubmitFeedback].
 */
class FeedbackViewModel(
    handle: SavedStateHandle,
    private val submitFeedback: SubmitFeedback,
) : BaseViewModel<FeedbackState, FeedbackEffect>({ FeedbackState() }) {

    fun answer(answer: FeedbackAnswer) {
        // The improve screen is built with the send label as its primary text and skip as its
        // secondary text, and is marked visible.
        val screen = when (answer) {
            is FeedbackAnswer.Yes -> FeedbackScreen.ReferScreen
            else -> FeedbackScreen.ImproveScreen(R.string.feedback_send_feedback_button, R.string.skip, isVisible = true)
        }
        setState { copy(screen = screen) }
    }

    fun send(text: String) {
        // Loading is set before the submit and cleared, with the screen hidden, after it. Only
        // then is Submitted sent, which the fragment treats as going back.
        launchInViewModel {
            setState { copy(isLoading = true) }
            submitFeedback(text)
            setState { copy(isLoading = false, showScreen = false) }
            sendEvent(FeedbackEffect.Submitted)
        }
    }

    fun skip() = sendEvent(FeedbackEffect.Close)

    fun refer() = sendEvent(FeedbackEffect.Refer)
}
