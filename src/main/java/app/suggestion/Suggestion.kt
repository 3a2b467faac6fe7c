/*
 * Pairs a line of text with an optional highlight range and turns it into an AnnotatedString for
 * Compose text.
 */
package app.suggestion

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * A line of route info text, with the part to emphasise (end exclusive), if any: a late finish
 * time or a stop count that needs attention.
 */
@Immutable
data class Suggestion(
  val text: String,
  val highlight: IntRange?,
) {
  /** The text with [style] on the highlighted part only. */
  fun toAnnotatedString(style: SpanStyle): AnnotatedString = buildAnnotatedString {
    append(text)
    if (highlight != null) {
      // highlight.last is used as the exclusive end, so a highlight of 0..4 styles characters 0 to
      // 3.
      addStyle(style, highlight.first, highlight.last)
    }
  }
}
