/*
 * Puts a span over a known substring of styled text.
 */
package extensions

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Sets the span over the first occurrence of text; a text that is not there leaves the builder as it is. */
fun SpannableStringBuilder.setSpanOnText(text: String, span: Any) {
    val start = indexOf(text)
    // Exclusive at both ends, so text inserted later at either edge does not take the span.
    if (start >= 0) setSpan(span, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
