package com.veltavik.kit.ui.buttons

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.button.MaterialButton
import com.eltavo.route_optimiser.R

/**
 * A [MaterialButton] that can show a loading animation in place of the button's text
 */
class LoadingMaterialButton(
    context: Context,
    attributeSet: AttributeSet?,
) : MaterialButton(context, attributeSet) {
    /**
     * The !! makes construction fail if the loading drawable cannot be created.
     */
    private val loadingIcon =
        AnimatedVectorDrawableCompat.create(context, R.drawable.progress_bar_avd)!!

    private var savedIcon: Drawable? = null
    private var savedText: String? = null
    private var savedIconPadding = 0 // Padding is in PX
    private var savedIconGravity = 0

    private var loading: Boolean = false

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Keep track of the text while loading instead of showing it
        if (loading) {
            // Text set while loading is stored instead of shown and appears when loading ends;
            // only the last value is kept.
            savedText = text?.toString()
            return
        }

        super.setText(text, type)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // We should just not handle touch event if this is animating
        return if (loading) {
            // Returning false while loading means the button does not handle the touch, so no
            // click is delivered.
            return false
        } else super.onTouchEvent(event)
    }

    fun setLoading(onLoading: Boolean) {
        // Ignore it if the loading state same
        if (this.loading == onLoading) return

        // Swap button out for icon
        if (onLoading) {
            // The icon, text and padding are saved before being replaced and are restored from
            // these fields when loading ends.
            this.savedIconGravity = iconGravity
            this.savedIcon = icon
            this.savedText = text.toString()
            this.savedIconPadding = iconPadding

            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START

            icon = loadingIcon

            // This runs while loading is still false (it is set at the end), so the empty text
            // reaches super.setText.
            text = ""
            iconPadding = 0
            loadingIcon.start()
        } else {
            // Leave the loading state first so the restored text is not swallowed by setText
            this.loading = false
            iconGravity = this.savedIconGravity
            icon = savedIcon
            text = savedText
            iconPadding = savedIconPadding

            loadingIcon.stop()
        }

        this.loading = onLoading
    }
}
