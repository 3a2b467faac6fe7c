/*
 * Data binding adapters that map XML attributes onto ImageView, TextView and View setters. They
 * cover image loading from a Uri or a drawable resource, status bar styling, activation, text from
 * string ids or TextResource values, and visibility. A Uri image is fetched asynchronously through
 * Coil's shared loader, while every other adapter sets its value directly on the view.
 */
package com.veltavik.kit.ui.binding

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import coil.Coil
import coil.request.ImageRequest
import com.veltavik.kit.ui.extensions.applyLightStatusBar
import com.veltavik.kit.ui.extensions.isDarkMode
import com.google.android.material.button.MaterialButton
import app.text.TextResource

/**
 * Lets a drawable resource id bound to app:icon on a MaterialButton go straight to
 * setIconResource; the object exists only to carry this annotation.
 */
@BindingMethods(
    BindingMethod(type = MaterialButton::class, attribute = "app:icon", method = "setIconResource")
)
private object ViewBindingMethods

@BindingAdapter(
    requireAll = false,
    value = ["app:imageUri"]
)
/**
 * A null uri clears the image at once; otherwise a request is enqueued on the context's Coil image
 * loader with this view as target, so the picture arrives later.
 */
fun ImageView.bindImageUri(uri: Uri?) {
    // Empty extra configuration, applied after data and target, so the request sets only those two
    // options.
    val builder: ImageRequest.Builder.() -> Unit = {}
    when {
        uri != null -> Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .apply {
                    data(uri)
                    target(this@bindImageUri)
                    builder()
                }.build()
        )
        else -> setImageDrawable(null)
    }
}

@BindingAdapter(value = ["android:src"])
fun ImageView.bindImageRes(@DrawableRes resId: Int?) {
    // Both null and 0 clear the drawable, since 0 is never a valid resource id.
    if (resId == null || resId == 0) {
        setImageDrawable(null)
    } else if (resId != null) {
        setImageResource(resId)
    }
}

@BindingAdapter(value = ["android:lightStatusBar"])
fun View.bindLightStatusBar(dark: Boolean) {
    // When dark is true nothing changes; otherwise applyLightStatusBar gets true outside dark mode
    // and false inside it.
    if (!dark) {
        if (!context.isDarkMode) {
            applyLightStatusBar(true)
        } else {
            applyLightStatusBar(false)
        }
    }
}

@BindingAdapter(value = ["activated"])
fun View.bindActivated(activated: Boolean) {
    isActivated = activated
}

@BindingAdapter(value = ["safeText"])
fun TextView.bindSafeText(@StringRes currentId: Int, @StringRes newId: Int) {
    // Data binding passes the old value first and the new one second, so with old 5 and new 5,
    // setText is skipped; a new id of 0 is skipped too.
    if (newId != 0 && currentId != newId) {
        setText(newId)
    }
}

@BindingAdapter(value = ["android:text"])
fun TextView.bindText(text: TextResource?) {
    // A null value leaves the current text as it is rather than clearing it.
    text ?: return
    this.text = text.resolve(context)
}

@BindingAdapter(value = ["visibleOrGone"])
fun View.bindVisibleOrGone(visible: Boolean) {
    // GONE also removes the view's space from the layout.
    visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["visibleOrInvisible"])
fun View.bindVisibleOrInvisible(visible: Boolean) {
    // INVISIBLE hides the view but keeps its space in the layout.
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
