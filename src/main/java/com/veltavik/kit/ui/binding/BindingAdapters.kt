/*
 * Supplies data-binding adapters that map layout attributes onto view setters for visibility,
 * tint, images loaded through Coil, compound drawables, constraints, status bar and text. The
 * class-level BindingMethods routes app:icon on MaterialButton to setIconResource. Each adapter is
 * a JvmStatic extension, so generated binding code calls it as a static method with the view as
 * the first argument. Several adapters take old and new values and return early when nothing
 * changed. A resource id of 0 clears or skips instead of being looked up.
 */
package com.veltavik.kit.ui.binding

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.holders.StringHolder
import com.veltavik.kit.ui.R
import com.veltavik.kit.ui.extensions.applyLightStatusBar
import com.veltavik.kit.ui.extensions.isNightMode
import com.veltavik.kit.ui.extensions.resolveDimension
import com.veltavik.kit.ui.holder.ColorHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlin.jvm.JvmStatic

@BindingMethods(
    BindingMethod(
        type = MaterialButton::class,
        attribute = "app:icon",
        method = "setIconResource"
    )
)
object BindingAdapters {

    @BindingAdapter("textRestorePosition")
    @JvmStatic
    fun EditText.setTextPreservingSelection(s: String?) {
        // Captures the caret before setText moves it. The indices are clamped afterwards because
        // the new text may be shorter: a selection of 8..8 on new text of length 5 becomes 5..5.
        val start = selectionStart
        val end = selectionEnd

        // Skips setText when the content already matches, so an equal value neither rewrites the
        // field nor fires its text watchers.
        if (text.toString() != s) {
            setText(s)
        }

        setSelection(
            start.coerceAtMost(text.length),
            end.coerceAtMost(text.length)
        )
    }

    @BindingAdapter("app:tint")
    @JvmStatic
    fun ImageView.setTint(@ColorInt color: Int?) {
        // SRC_IN keeps the image's alpha and replaces its colour. A null colour removes any
        // filter.
        if (color != null) setColorFilter(color, PorterDuff.Mode.SRC_IN)
        else clearColorFilter()
    }

    /**
     * Two adapters share visibleOrGone, and binding picks one by the expression's type: an Int
     * bool resource comes here, a Boolean goes to the next one.
     */
    @BindingAdapter("visibleOrGone")
    @JvmStatic
    fun View.setVisibleOrGoneFromRes(@BoolRes boolRes: Int) {
        setVisibleOrGone(context.resources.getBoolean(boolRes))
    }

    @BindingAdapter("visibleOrGone")
    @JvmStatic
    fun View.setVisibleOrGone(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("visibleOrInvisible")
    @JvmStatic
    fun View.setVisibleOrInvisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @BindingAdapter(
        value = ["app:imageRes", "app:imageUri", "app:fadeIn", "app:circle", "app:roundedCorners"],
        requireAll = false,
    )
    @JvmStatic
    fun ImageView.loadImage(
        imageRes: Int?,
        imageUri: Uri?,
        fadeIn: Boolean?,
        isCircular: Boolean?,
        hasRoundedCorners: Boolean?
    ) {

        // Options shared by both load paths. fadeIn passes true unless it is exactly false, so
        // null counts as true. circle and roundedCorners act only when they are exactly true.
        val populateTarget: (ImageRequest.Builder) -> Unit = { builder ->
            builder.h(fadeIn != false)

            if (isCircular == true) {
                builder.transformations(coil.transform.c_2())
            }

            if (hasRoundedCorners == true) {
                builder.transformations(
                    RoundedCornersTransformation(resolveDimension(context, R.attr.imageCornerRadius))
                )
            }
        }

        // A uri wins when both sources are set. With neither, or with a 0 id, the view is cleared
        // so the previous image does not remain. enqueue returns at once, and the image reaches
        // this view later through target.
        if (imageUri != null) {
            Coil.imageLoader(context)
                .enqueue(
                    ImageRequest.Builder(context)
                        .i(imageUri)
                        .target(this)
                        .run {
                            // run lets the lambda change the builder and then returns the same
                            // builder, so the chain can continue to build().
                            populateTarget.invoke(this)
                            this
                        }
                        .build()
                )
        } else {
            if (imageRes == null || imageRes == 0) {
                setImageDrawable(null)
            } else {
                Coil.imageLoader(context)
                    .enqueue(
                        ImageRequest.Builder(context)
                            .i(imageRes)
                            .target(this)
                            .run {
                                populateTarget.invoke(this)
                                this
                            }
                            .build()
                    )
            }
        }
    }

    @BindingAdapter("activated")
    @JvmStatic
    fun View.setActivated(activated: Boolean) {
        isActivated = activated
    }

    @BindingAdapter("background")
    @JvmStatic
    fun View.setBackgroundFromHolder(holder: ColorHolder) {
        // Replaces the whole background with a flat colour, dropping any shape or ripple the
        // previous drawable had.
        background = ColorDrawable(holder.toColor(context))
    }

    @BindingAdapter("layout_constraintHeight_percent")
    @JvmStatic
    fun View.setConstraintHeightPercent(percent: Float) {
        (layoutParams as ConstraintLayout.LayoutParams).apply {
            // Precondition: the parent is a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            matchConstraintPercentHeight = percent
            // Reassigning layoutParams requests a layout, so the new percent takes effect.
            layoutParams = this
        }
    }

    @BindingAdapter("layout_constraintVertical_bias")
    @JvmStatic
    fun View.setConstraintVerticalBias(bias: Float) {
        (layoutParams as ConstraintLayout.LayoutParams).apply {
            // Same cast precondition and reassignment as above, here for vertical bias, where 0 is
            // top, 0.5 centred and 1 bottom.
            verticalBias = bias
            layoutParams = this
        }
    }

    @BindingAdapter("app:drawableTint")
    @JvmStatic
    fun TextView.setDrawableTint(color: Int?) {
        // ColorStateList.valueOf applies one colour in every state. Passing null removes the tint.
        if (color != null) {
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
        } else {
            TextViewCompat.setCompoundDrawableTintList(this, null)
        }
    }

    @BindingAdapter(
        value = ["android:drawableStart", "android:drawableTop", "android:drawableEnd", "android:drawableBottom"],
        requireAll = false
    )
    @JvmStatic
    fun TextView.setCompoundDrawables(
        @DrawableRes start: Int?,
        @DrawableRes top: Int?,
        @DrawableRes end: Int?,
        @DrawableRes bottom: Int?
    ) {
        // The relative variant places start and end by layout direction. A missing attribute
        // becomes 0, meaning no drawable, and intrinsic bounds avoid a manual setBounds.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            start ?: 0, top ?: 0, end ?: 0, bottom ?: 0
        )
    }

    @BindingAdapter("extended")
    @JvmStatic
    fun ExtendedFloatingActionButton.setExtended(extended: Boolean) {
        // Acts only when the state differs, so rebinding with the same value does nothing.
        if (isExtended != extended) {
            if (extended) {
                // When extending, an empty label becomes a single space before setExtended(true)
                // is called.
                if (text.isEmpty()) {
                    // an empty text is replaced with a blank one before extending
                    setText(" ")
                }
                setExtended(true)
            } else {
                setExtended(false)
            }
        }
    }

    @BindingAdapter("faded")
    @JvmStatic
    fun View.setFaded(faded: Boolean) {
        // 0.34 alpha dims the view but leaves it visible, and alpha does not change whether it can
        // be clicked.
        alpha = if (faded) 0.34f else 1f
    }

    @BindingAdapter("onFocusChangedListener")
    @JvmStatic
    fun EditText.setOnFocusChanged(focusListener: View.OnFocusChangeListener) {
        setOnFocusChangeListener(focusListener)
    }

    @BindingAdapter("fontWeight")
    @JvmStatic
    fun TextView.setFontWeight(weight: Int) {
        // From API 28 Typeface.create accepts a numeric weight. Older versions only offer bold or
        // normal, so weights above 500 map to BOLD: 600 is bold and 500 is normal.
        typeface =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Typeface.create(typeface, weight, false)
            } else {
                Typeface.create(
                    typeface,
                    if (weight > 500) Typeface.BOLD else Typeface.NORMAL
                )
            }
    }

    @BindingAdapter("backgroundTint")
    @JvmStatic
    fun View.setBackgroundTint(holder: ColorHolder) {
        backgroundTintList = ColorStateList.valueOf(holder.toColor(context))
    }

    @BindingAdapter("iconTint")
    @JvmStatic
    fun MaterialButton.setIconTint(holder: ColorHolder) {
        iconTint = ColorStateList.valueOf(holder.toColor(context))
    }

    @BindingAdapter("textColor")
    @JvmStatic
    fun TextView.setTextColorFromHolder(holder: ColorHolder) {
        setTextColor(holder.toColor(context))
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun ImageView.setSrcDrawable(drawable: Drawable?) {
        setImageDrawable(drawable)
    }

    /**
     * Second android:src adapter, chosen when the expression is an Int. Null or 0 clears the image
     * instead of loading resource 0.
     */
    @BindingAdapter("android:src")
    @JvmStatic
    fun ImageView.setSrcResource(@DrawableRes id: Int?) {
        if (id == null || id == 0) {
            setImageDrawable(null)
        } else {
            setImageResource(id)
        }
    }

    @BindingAdapter("android:lightStatusBar")
    @JvmStatic
    fun View.setLightStatusBar(old: Boolean, new: Boolean) {
        // Below API 23 there is no light status bar flag, so nothing happens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        if (old == new) return
        // Receives old and new values, and an unchanged value skips the call. In night mode dark
        // icons are never requested, even when new is true.
        applyLightStatusBar(this, new && !isNightMode(context))
    }

    @BindingAdapter("minHeightDp")
    @JvmStatic
    fun View.setMinHeightDp(dp: Int) {
        // The attribute takes dp, converted by dpToPx, while minimumHeight itself is in pixels.
        minimumHeight = dpToPx(dp)
    }

    @BindingAdapter("android:padding")
    @JvmStatic
    fun View.setPaddingAll(padding: Int) {
        // The value is used as given, in pixels, on all four sides.
        setPadding(padding, padding, padding, padding)
    }

    @BindingAdapter("android:paddingBottomDp")
    @JvmStatic
    fun View.setPaddingBottomDp(dp: Int) {
        // Keeps the current left, top and right padding and replaces only the bottom, converted
        // from dp.
        setPadding(paddingLeft, paddingTop, paddingRight, dpToPx(dp))
    }

    @BindingAdapter("safeHint")
    @JvmStatic
    fun TextView.setSafeHint(@StringRes value: Int) {
        // A 0 id means no hint. The existing hint is kept instead of looking up resource 0.
        if (value != 0) {
            setHint(value)
        }
    }

    /**
     * We check the two args and only call [setText] if [newId] is set and they differ.
     */
    @BindingAdapter("safeText")
    @JvmStatic
    fun TextView.setSafeText(@StringRes oldId: Int, @StringRes newId: Int) {
        if (newId != 0 && oldId != newId) {
            setText(newId)
        }
    }

    @BindingAdapter("safeText")
    @JvmStatic
    fun ExtendedFloatingActionButton.setSafeExtendedText(@StringRes oldId: Int, @StringRes newId: Int) {
        if (newId != 0 && oldId != newId) {
            setText(newId)
            // toggle the extended state so the new text is shown
            if (isExtended) {
                // Shrinking then extending again makes the button adopt the new label while it
                // stays extended.
                setExtended(false)
                setExtended(true)
            }
        }
    }

    @BindingAdapter(
        value = [
            "constraintSetStart",
            "constraintSetEnd",
            "constraintSetState"
        ],
        requireAll = true
    )
    @JvmStatic
    fun ConstraintLayout.setConstraintSet(
        oldStart: Int,
        oldEnd: Int,
        oldState: Boolean,
        newStart: Int,
        newEnd: Int,
        newState: Boolean
    ) {
        // All three attributes are required. A 0 layout id means there is no target yet, so
        // nothing is applied.
        if (newStart == 0 || newEnd == 0) return
        if (oldStart != newStart || oldEnd != newEnd || oldState != newState) {
            ConstraintSet().apply {
                // A true state picks the end layout and false picks the start. clone reads
                // constraints from that layout resource, and applyTo replaces this layout's
                // constraints without animation.
                clone(context, if (newState) newEnd else newStart)
                applyTo(this@setConstraintSet)
            }
        }
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun TextSwitcher.setTextSwitcherText(value: String?) {

        // Compares against the child currently shown. If that child is not a TextView, there is
        // nothing to compare and the update is skipped.
        val view = (getChildAt(displayedChild) as? TextView) ?: return

        // TextSwitcher.setText fills the next child and switches to it. Identical or null text is
        // filtered out so the switch does not run needlessly.
        if (view.text != value && value != null) {
            setText(value)
        }
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun TextView.setTextFromHolder(holder: StringHolder?) {
        // A null holder leaves the current text unchanged rather than clearing it.
        holder ?: return
        text = holder.toText(context)
    }

}
