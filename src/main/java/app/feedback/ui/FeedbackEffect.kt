/*
 * Closed set of side effects for the feedback flow; only SetLoading carries a value, the loading
 * flag.
 */
package app.feedback.ui

sealed class FeedbackEffect {
    class SetLoading(val isLoading: Boolean) : FeedbackEffect()
    object Dismiss : FeedbackEffect()
    object Submitted : FeedbackEffect()
    object Close : FeedbackEffect()
    object Refer : FeedbackEffect()
}
