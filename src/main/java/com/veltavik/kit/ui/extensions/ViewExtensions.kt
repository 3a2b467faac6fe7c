/*
 * Extension helpers for Android views, contexts, fragments and lifecycle owners. They read
 * optional styled attributes, switch system UI visibility flags, suspend a coroutine until a view
 * reaches a draw, post, layout, keyboard or animation event, resolve theme values, show toasts,
 * open URIs, navigate, and launch coroutines in lifecycle-bound scopes. Each suspend helper
 * registers a one-off callback that resumes the coroutine, and removes that callback when the
 * coroutine is cancelled. Dark mode is read from the night bits of the configuration's uiMode, and
 * applyLightStatusBar depends on that check.
 */
@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package com.veltavik.kit.ui.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Rect
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.veltavik.kit.extensions.dpToPx
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * getResourceIdOrThrow throws IllegalArgumentException when the attribute holds no value, so block
 * runs only for a set attribute. Because block runs inside the try, an IllegalArgumentException
 * that block throws is also swallowed.
 */
inline fun withResourceIdAttribute(
    attributes: TypedArray,
    @StyleableRes index: Int,
    block: (resId: Int) -> Unit
) {
    try {
        val resId = attributes.getResourceIdOrThrow(index)
        block(resId)
    } catch (exception: IllegalArgumentException) {
        // Do nothing
    }
}

/**
 * Same pattern as withResourceIdAttribute. block receives a colour only when getColorOrThrow finds
 * a colour at index; otherwise, or when block throws IllegalArgumentException, nothing happens.
 */
inline fun withColorAttribute(
    attributes: TypedArray,
    @StyleableRes index: Int,
    block: (Int) -> Unit
) {
    try {
        val color = attributes.getColorOrThrow(index)
        block(color)
    } catch (exception: IllegalArgumentException) {
        // Do nothing
    }
}

fun View.removeSystemUiFlags(flags: Int) {
    // Clears only the given bits: current 0b110 with flags 0b100 leaves 0b010.
    systemUiVisibility = (systemUiVisibility and (flags.inv()))
}

fun View.addSystemUiFlags(flags: Int) {
    // Sets the given bits and keeps the others, so repeating the call changes nothing.
    systemUiVisibility = (systemUiVisibility or (flags))
}

fun View.applyStableFullscreenFlags() {
    addSystemUiFlags(
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    )
}

/**
 * Returns true only when the app is not in dark mode and a light bar is requested. With light
 * false and no dark mode, the flag is cleared. In dark mode the flags are left alone and false is
 * returned.
 */
fun View.applyLightStatusBar(light: Boolean): Boolean {
    if (!context.isDarkMode) {
        if (light) {
            addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            return true
        }
        removeSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    return false
}

/**
 * Clears listeners and actions, sets a 0 ms delay, a 300 ms duration and an ease-in-out
 * interpolator, then cancels any running animation. cancel() returns nothing, so run calls the
 * view's animate() again to hand back the animator with these settings.
 */
fun View.resetAnimator(): ViewPropertyAnimator =
    animate()
        .setStartDelay(0)
        .setDuration(300)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setListener(null)
        .withStartAction(null)
        .withEndAction(null)
        .setUpdateListener(null)
        .cancel()
        .run {
            animate()
        }

fun NestedScrollView.scrollToBottom() {
    // Needs at least one child. With none, getChildAt(-1) returns null and child.bottom throws.
    val child = getChildAt(childCount - 1)
    val bottom = child.bottom + paddingBottom
    // Distance from the visible bottom edge to the content end. Child bottom 2000, paddingBottom
    // 16, scrollY 500 and height 1000 give 516.
    val delta = bottom - (scrollY + height)
    smoothScrollBy(0, delta)
}

/**
 * OneShotPreDrawListener removes itself after its first call, so the coroutine resumes once, just
 * before the next draw.
 */
suspend fun View.awaitPredraw() = suspendCancellableCoroutine<Unit> { continuation ->
    val listener = OneShotPreDrawListener.add(this) {
        continuation.resume(Unit)
    }
    continuation.invokeOnCancellation { listener.removeListener() }
}

suspend fun View.awaitPost() = suspendCancellableCoroutine<Unit> { continuation ->
    val runnable = object : Runnable {
        override fun run() {
            // Skips resuming if the coroutine has already finished or been cancelled before the
            // runnable runs.
            if (continuation.isActive) {
                continuation.resume(Unit)
            }
        }
    }
    post(runnable)
    continuation.invokeOnCancellation { removeCallbacks(runnable) }
}

suspend fun View.awaitNextLayout() = suspendCancellableCoroutine<Unit> { continuation ->
    val listener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removing itself first keeps later layouts from resuming an already resumed
            // continuation.
            this@awaitNextLayout.removeOnLayoutChangeListener(this)
            continuation.resume(Unit)
        }
    }
    continuation.invokeOnCancellation { removeOnLayoutChangeListener(listener) }
    addOnLayoutChangeListener(listener)
}

suspend fun View.awaitKeyboardShown() = suspendCancellableCoroutine<Unit> { continuation ->
    var view: ViewGroup = parent as ViewGroup
    while (view.parent != null && view.parent is ViewGroup) {
        view = view.parent as ViewGroup
    }
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    // Baseline height, measured before the listener is added. Only a shrink relative to this value
    // counts.
    val initialHeight = rect.height()
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.getWindowVisibleDisplayFrame(rect)
            val heightDiff = initialHeight - rect.height()
            // If 200.dpToPx() is 600 px, a drop from 2000 to 1200 (diff 800) resumes, while a drop
            // to 1500 (diff 500) keeps waiting.
            if (heightDiff > 200.dpToPx()) { // if more than 200 dp, it's probably a keyboard...
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                continuation.resume(Unit)
            }
        }
    }
    continuation.invokeOnCancellation { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
}

/**
 * No start() call is made because a ViewPropertyAnimator starts on its own. The coroutine resumes
 * through the end action, and cancelling the coroutine cancels the animation.
 */
suspend fun ViewPropertyAnimator.startAndAwait(): Unit = suspendCancellableCoroutine { continuation ->
    withEndAction {
        continuation.resume(Unit)
    }
    continuation.invokeOnCancellation { cancel() }
}

fun Context.resolveAttributeData(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // The boolean result is ignored. When the theme lacks attr, the fresh TypedValue's data of 0
    // is returned.
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}

/** The colour that a theme attribute holds, resolved against this context's theme. */
fun Context.resolveColor(@AttrRes attr: Int): Int = resolveAttributeData(attr)

fun isNightMode(context: Context): Boolean = context.isDarkMode

val View.isRtl: Boolean
    get() = isLayoutRtl()

/** Runs the block only when the attribute holds a value. */
inline fun TypedArray.withFloatAttribute(@StyleableRes index: Int, block: (Float) -> Unit) {
    // getDimension converts to pixels for the current display metrics. The 0f default is never
    // reached because hasValue is checked first.
    if (hasValue(index)) block(getDimension(index, 0f))
}

/** A colour resource resolved against this context's theme. */
fun Context.resolveThemeColor(@ColorRes color: Int): Int = ResourcesCompat.getColor(resources, color, theme)

val Context.isDarkMode: Boolean
    get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

fun Context.showToast(text: String, duration: Int) {
    // The application context keeps the toast from holding a reference to an activity.
    Toast.makeText(applicationContext, text, duration).show()
}

fun Context.showToastResource(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    val text = resources.getString(resId)
    showToast(text, duration)
}

fun Fragment.showFragmentToastResource(@StringRes resId: Int) {
    // requireContext throws IllegalStateException when the fragment is not attached.
    requireContext().showToastResource(resId, Toast.LENGTH_SHORT)
}

// When the activity cannot be found, the error is swallowed if ignoreNotFound is set and rethrown otherwise
fun Context.openUri(uri: Uri, ignoreNotFound: Boolean) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (exception: ActivityNotFoundException) {
        if (!ignoreNotFound) {
            throw exception
        }
    }
}

fun Fragment.openUri(uri: Uri, ignoreNotFound: Boolean) {
    requireContext().openUri(uri, ignoreNotFound)
}

fun Fragment.navigateToId(@IdRes destinationId: Int) {
    try {
        // An IllegalArgumentException, raised when the destination cannot be reached from the
        // current graph location, is printed and swallowed.
        findNavController().navigate(destinationId, null)
    } catch (exception: IllegalArgumentException) {
        exception.printStackTrace()
    }
}

fun Fragment.navigateToDirections(directions: NavDirections) {
    try {
        findNavController().navigate(directions)
    } catch (exception: IllegalArgumentException) {
        exception.printStackTrace()
    }
}

// Pops the back stack, or finishes the activity when there is nothing left to pop
fun Fragment.navigateBackOrFinish() {
    // Returns without popping or finishing once the fragment's state is saved.
    if (isStateSaved) {
        return
    }
    if (!findNavController().popBackStack()) {
        requireActivity().finish()
    }
}

/**
 * viewLifecycleOwner throws when the fragment has no view, so call this only between onCreateView
 * and onDestroyView.
 */
fun Fragment.getViewLifecycleScope(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycle.coroutineScope

fun Fragment.launchInViewLifecycle(block: suspend CoroutineScope.() -> Unit) {
    // Without a view, viewLifecycleOwner would throw, so the block is silently dropped instead.
    if (view == null) {
        return
    }
    viewLifecycleOwner.lifecycleScope.launch(block = block)
}

/** Launches [block] in this owner's lifecycle scope, cancelled when the owner is destroyed. */
fun LifecycleOwner.launchInLifecycleScope(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/**
 * Behaves the same as launchInLifecycleScope. The job is cancelled when the owner's lifecycle is
 * destroyed.
 */
fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

/**
 * The given context is added to viewModelScope's context for this job, and the job is cancelled
 * when the ViewModel is cleared.
 */
fun ViewModel.launchInViewModel(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(context, block = block)

fun View.isLayoutRtl(): Boolean = layoutDirection == View.LAYOUT_DIRECTION_RTL
