/*
 * Immutable UI state: the current screen, starting at ChoiceScreen, plus loading and visibility
 * flags.
 */
package app.feedback.ui

data class FeedbackState(
    val screen: FeedbackScreen = FeedbackScreen.ChoiceScreen,
    val isLoading: Boolean = false,
    val showScreen: Boolean = true
)
