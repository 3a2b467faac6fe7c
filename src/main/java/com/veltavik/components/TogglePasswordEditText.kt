/*
 * An EditText that, for text, web or numeric password input types, shows an eye icon at its end
 * and toggles between masked and plain text when a touch is released over that icon. The `showing`
 * flag and the single eye drawable hold the shared state: `setShowing` tints the icon for the
 * current mode, and `setToggleEnabled` attaches or removes it. `onTouchEvent` hit-tests the icon
 * area and swaps the transformation method. `setInputType` keeps the icon and masking in step when
 * the input type changes after construction.
 */
package com.veltavik.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.veltavik.kit.ui.extensions.resolveColorAttr
import com.eltavo.route_optimiser.R

class TogglePasswordEditText @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet
) : AppCompatEditText(context, attrs) {

	/**
	 * True while the text is shown unmasked; it picks the icon tint and decides which
	 * transformation the next tap applies.
	 */
	private var showing: Boolean = false
	private val eyeIcon: Drawable = context.getDrawable(R.drawable.baseline_remove_red_eye_24)!!

	init {
		maxLines = 1
		// The inputType read here comes from the XML attributes that the superclass constructor
		// applies.
		if (isPasswordInputType) {
			transformationMethod = PasswordTransformationMethod.getInstance()
		}

		setShowing(false)
		setToggleEnabled(isPasswordInputType)
	}

	private fun setShowing(value: Boolean) {
		showing = value
		if (value) {
			eyeIcon.setColorFilter(context.resolveColorAttr(R.attr.colorPrimary), PorterDuff.Mode.SRC_IN)
		} else {
			eyeIcon.setColorFilter(context.resolveColorAttr(android.R.attr.textColorTertiary), PorterDuff.Mode.SRC_IN)
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent): Boolean {
		// Only the release is tested, so down and move events reach the superclass unchanged.
		if (event.action == MotionEvent.ACTION_UP && isPasswordInputType) {
			// The hit area covers the full height and the icon plus end padding; with width 300,
			// icon 24 and paddingEnd 16, LTR spans x 260..300, while RTL spans 0..40 because the
			// end drawable sits on the left.
			val eyeRect: Rect = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
				Rect(
					0,
					0,
					eyeIcon.bounds.width() + paddingEnd,
					height
				)
			} else {
				Rect(
					width - eyeIcon.bounds.width() - paddingEnd,
					0,
					width,
					height
				)
			}

			if (eyeRect.contains(event.x.toInt(), event.y.toInt())) {
				// The caret position is saved because swapping the transformation method can reset
				// it.
				val selStart = selectionStart
				if (showing) {
					transformationMethod = PasswordTransformationMethod.getInstance()
				} else {
					transformationMethod = null
				}
				setSelection(selStart)
				setShowing(!showing)
				// Rewriting the event as a cancel keeps the superclass from handling the icon tap
				// as an ordinary release in the text.
				event.action = MotionEvent.ACTION_CANCEL

			}
		}

		return super.onTouchEvent(event)
	}

	override fun setInputType(type: Int) {
		if (type == inputType) return
		super.setInputType(type)

		if (isPasswordInputType) {
			setToggleEnabled(true)
		} else {
			// Leaving a password type clears any masking and resets the mode to hidden, so no
			// stale tint remains.
			transformationMethod = null
			setShowing(false)
			setToggleEnabled(false)
		}
	}

	fun setToggleEnabled(enabled: Boolean) {
		// Requesting the toggle on a non-password type still removes the icon.
		if (enabled && isPasswordInputType) {
			setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, eyeIcon, null)
		} else {
			setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
		}
	}

	val isPasswordInputType: Boolean
		get() {
			// Text, web and numeric password variations count; the class and variation are
			// compared together.
			val variation = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
			// Flag bits such as TYPE_TEXT_FLAG_NO_SUGGESTIONS are masked out first, so they do not
			// stop a match.
			return variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
				variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
				variation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
		}
}
