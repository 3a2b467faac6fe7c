/*
 * Closed set of answers to the feedback prompt; only Rated carries data, two flags for details and
 * contact.
 */
package app.feedback.ui

sealed class FeedbackAnswer {
    object Yes : FeedbackAnswer()
    object Unsure : FeedbackAnswer()
    object NoAnswer : FeedbackAnswer()
    class Rated(val includeDetails: Boolean, val allowContact: Boolean) : FeedbackAnswer()
}
