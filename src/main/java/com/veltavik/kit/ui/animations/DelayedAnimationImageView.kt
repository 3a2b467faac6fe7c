package com.veltavik.kit.ui.animations

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ui.animation.ThrottledStateDrawable

/**
 * An [AppCompatImageView] that wraps every non-null [Drawable] set on it
 * with a [ThrottledStateDrawable].
 */
class DelayedAnimationImageView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {
    override fun setImageDrawable(drawable: Drawable?) {
        // Null is passed through unwrapped, so setting null still clears the image.
        super.setImageDrawable(drawable?.let(::ThrottledStateDrawable))
    }
}
