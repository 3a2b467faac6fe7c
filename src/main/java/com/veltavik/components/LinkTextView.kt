/*
 * Turns any links that Linkify finds into clickable spans and routes touches on them to
 * LinkMovement. Both constructors enable link clicks and apply updateLinkify once. They also
 * attach two text watchers that apply it again during and after every text change. onTouchEvent
 * hands touches on spannable text to the movement method.
 */
package com.veltavik.components

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.textview.MaterialTextView
import util.LinkMovement

open class LinkTextView : MaterialTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isLinksClickable = true
        updateLinkify()
        // Reapplies the link settings from onTextChanged; the second watcher repeats this from
        // afterTextChanged.
        addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                updateLinkify()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {}

            override fun afterTextChanged(s: Editable?) {
                updateLinkify()
            }

        })
    }

    /**
     * Same setup as the attribute constructor, for views created in code.
     */
    constructor(context: Context) : super(context, null) {
        isLinksClickable = true
        updateLinkify()
        addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                updateLinkify()
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {}

            override fun afterTextChanged(s: Editable?) {
                updateLinkify()
            }

        })
    }

    fun updateLinkify() {
        try {
            // Covers every Linkify link type: web addresses, email addresses, phone numbers and
            // map addresses.
            autoLinkMask = Linkify.ALL
            movementMethod = LinkMovement.instance
        } catch (e: NoSuchMethodError) {
            // Ignored: the method may be missing at runtime.
            return
        }
    }

    /**
     * Lets the movement method handle touches on spannable text.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Text that is not spannable has no link spans, so the usual TextView handling applies.
        val text = text as? Spannable ?: return super.onTouchEvent(event)

        // For spannable text the movement method alone decides, and super.onTouchEvent is not
        // called, so the view's own click handling is skipped. With no movement method, the touch
        // is reported as unhandled.
        return movementMethod?.onTouchEvent(this, text, event) ?: false
    }
}
