/*
 * Keeps links live in a Material text view. The constructor enables clickable links and calls
 * applyLinkSettings, and two text watchers call it again during and after every text change, so
 * the Linkify mask and LinkTouchHandler are set again each time the text is replaced. Touches on
 * spannable text go to the movement method instead of the view's default handling.
 */
package com.veltavik.kit.ui.text

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textview.MaterialTextView
import app.text2.LinkTouchHandler

/**
 * Text view that auto-links its text and routes touches on that text to its movement method.
 */
public open class LinkTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : MaterialTextView(context, attrs) {

  init {
    linksClickable = true
    applyLinkSettings()

    // Runs in the middle of each change, so the mask and movement method are in place before
    // afterTextChanged fires.
    addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, index: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int, index: Int, after: Int) {
          applyLinkSettings()
        }
        override fun afterTextChanged(editable: Editable?) {
        }
      }
    )
    addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, index: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int, index: Int, after: Int) {
        }
        override fun afterTextChanged(editable: Editable?) {
          applyLinkSettings()
        }
      }
    )
  }

  /**
   * Sets every Linkify link type and the LinkTouchHandler movement method. A NoSuchMethodError
   * from either setter is swallowed, so whatever was set before stays in place.
   */
  public fun applyLinkSettings() {
    try {
      autoLinkMask = Linkify.ALL
      movementMethod = LinkTouchHandler
    } catch (e: NoSuchMethodError) {
    }
  }

  final override fun onTouchEvent(event: MotionEvent): Boolean {
    // Text that is not Spannable carries no link spans, so it gets the default view touch
    // handling.
    val text = text as? Spannable ?: return super.onTouchEvent(event)
    // With no movement method the event is reported as unhandled.
    return movementMethod?.onTouchEvent(this, text, event) ?: false
  }
}
