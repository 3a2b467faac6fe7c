package com.veltavik.ui.include_stops

import android.text.Spannable
import android.text.Spanned

/** Span helpers for texts built from resources. */
object SpanHelper {
  /** Sets [span] on the first occurrence of [part] in [text]; a text without it is left as it is. */
  fun applySpan(text: Spannable, part: String, span: Any) {
    val start = text.indexOf(part)
    if (start >= 0) text.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  }
}
