/*
 * An EditText that, for password input types, shows an eye icon at the end and switches masking
 * when the icon is tapped. A tap swaps the transformation method between the password mask and
 * none. It also flips showing, whose setter tints the icon: primary color while the text is
 * visible, tertiary while masked. The setInputType override adds or removes the icon as the type
 * moves into or out of a password type.
 */
package com.veltavik.components.inputs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import com.veltavik.kit.ui.extensions.resolveAttributeData
import com.eltavo.route_optimiser.R

class TogglePasswordEditText(context: Context, attrs: AttributeSet) :
AppCompatEditText(context, attrs) {

    private val toggleIcon: Drawable = AppCompatResources.getDrawable(
        context,
        R.drawable.baseline_remove_red_eye_24
    )!!

    /**
     * True means the text is shown unmasked; the setter only recolors the icon and leaves the
     * transformation unchanged.
     */
    private var showing = false
        set(value) {

            field = value
            if (value) {
                toggleIcon.setColorFilter(
                    context.resolveAttributeData(R.attr.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                toggleIcon.setColorFilter(
                    context.resolveAttributeData(android.R.attr.textColorTertiary),
                    PorterDuff.Mode.SRC_IN
                )
            }

        }

    /**
     * True for the text, web and numeric password variations; the class and variation are
     * compared together.
     */
    val isPasswordInputType: Boolean
        get() {
            // The mask keeps the class and variation and drops flags, so a text password type with
            // the no-suggestions flag still matches.
            val variation = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
            return variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) ||
                variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) ||
                variation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        }

    init {
        maxLines = 1 // single line
        if (isPasswordInputType) {
            transformationMethod = PasswordTransformationMethod.getInstance() // hide text
        }
        // Assigning through the setter gives the icon its initial masked color.
        showing = false
        setToggleEnabled(isPasswordInputType)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // Only the release is tested, so the toggle happens when the finger lifts.
        if (event.action == MotionEvent.ACTION_UP && isPasswordInputType) {

            // The hit area covers the icon width plus the end padding, full height, at the left in
            // RTL. For example, with width 400, icon 48 and paddingEnd 16, LTR taps at x 336 to
            // 400 count. The icon bounds come from
            // setCompoundDrawablesRelativeWithIntrinsicBounds.
            val rightDrawableArea = if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                Rect(0, 0, toggleIcon.bounds.width() + paddingEnd, height)
            } else {
                Rect(width - toggleIcon.bounds.width() - paddingEnd, 0, width, height)
            }
            // Did they tap the eye?
            if (rightDrawableArea.contains(event.x.toInt(), event.y.toInt())) {
                // They did tap the eye
                val selectionStart = selectionStart
                // The cursor start is saved before the swap and restored after it, so a range
                // selection collapses to its start.
                if (showing) {
                    // hide
                    transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    // show
                    transformationMethod = null
                }

                // Restore the cursor position after changing the transformation
                setSelection(selectionStart)
                showing = !showing

                // We have consumed the touch event
                event.action = MotionEvent.ACTION_CANCEL
            }
        }

        // A consumed tap arrives as a cancel, so the base class does not handle it as an ordinary
        // release.
        return super.onTouchEvent(event)
    }


    override fun setInputType(type: Int) {

        // An unchanged type returns early, leaving masking and icon state as they are.
        if (type == inputType) {

            // Types haven't changed
            return

        }

        super.setInputType(type)
        // Moving into a password type only re-enables the icon; showing keeps its old value here.
        if (isPasswordInputType) {

            // Enable toggle functionality
            setToggleEnabled(true)

        } else {

            // Disable toggle functionality
            transformationMethod = null
            // Leaving a password type unmasks the text and resets the icon color, so a later
            // password type starts masked-colored.
            showing = false
            setToggleEnabled(false)

        }

    }

    /**
     * The icon appears only when asked for and the type is a password one; both paths replace
     * every other compound drawable with null.
     */
    fun setToggleEnabled(showToggle: Boolean) {

        if (showToggle && isPasswordInputType) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, toggleIcon, null
            )
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
        }

    }

}
