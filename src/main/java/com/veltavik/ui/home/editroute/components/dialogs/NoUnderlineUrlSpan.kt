package com.veltavik.ui.home.editroute.components.dialogs

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A URLSpan without underline text decoration.
 */
internal class NoUnderlineUrlSpan(url: String) : URLSpan(url) {
    /**
     * Skips URLSpan's default drawing, which also underlines the text; only the link color is
     * applied.
     */
    override fun updateDrawState(ds: TextPaint) { ds.color = ds.linkColor }
}
