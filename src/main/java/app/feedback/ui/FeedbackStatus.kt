/*
 * Stages of sending feedback; only Thanks carries data, a fixed title string resource for the
 * thank-you message.
 */
package app.feedback.ui

import androidx.annotation.StringRes
import com.eltavo.route_optimiser.R

sealed class FeedbackStatus {
    object Idle : FeedbackStatus()
    object Sending : FeedbackStatus()
    object Failed : FeedbackStatus()
    class Thanks : FeedbackStatus() {
        @StringRes val titleRes = R.string.feedback_thanks_for_improving_circuit
    }
}
