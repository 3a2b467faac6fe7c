/*
 * Small Fragment, Context and ViewModel helpers, several of which are alternative names that
 * forward to the same shared helper. Through JvmMultifileClass and JvmName, Java callers reach
 * these functions on the ViewExtensionsKt facade, together with the other files that share that
 * name.
 */
@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package com.veltavik.kit.ui.extensions

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.eltavo.route_optimiser.R
import com.veltavik.kit.ui.dialog.CircuitDialog
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Pops the back stack, or finishes the activity when there is nothing left to pop. */
fun Fragment.popOrFinish() = navigateBackOrFinish()

/** Dismisses a dialog fragment; any other fragment pops back or finishes the activity. */
fun Fragment.closeFragment() {
    if (this is DialogFragment) dismiss() else navigateBackOrFinish()
}

/** The navigation arguments that Safe Args put under "args". */
inline fun <reified T : Parcelable> Fragment.circuitArgs(): Lazy<T> = lazy {
    // The untyped getParcelable is deprecated from API 33. requireNotNull turns a missing or null
    // "args" entry into an IllegalArgumentException naming this fragment, raised on first access
    // of the lazy value.
    @Suppress("DEPRECATION")
    requireNotNull(requireArguments().getParcelable<T>("args")) { "No args for $this" }
}

fun Fragment.openUriFromFragment(uri: Uri, inCustomTab: Boolean) = openUri(uri, ignoreNotFound = true)

/** An error dialog with [message], or the generic error text when there is none. */
fun Fragment.showStandardErrorDialog(message: String? = null) {
    // The dialog is built and shown at once; requireContext throws if the fragment is not
    // attached.
    CircuitDialog(requireContext())
        .setDescription(message ?: getString(R.string.generic_error))
        .setPrimaryButton(R.string.ok)
        .show()
}

fun Context.colorFromAttr(@AttrRes attr: Int): Int = resolveAttributeData(attr)

/**
 * Without a JVM name this function would clash with the extension above, since both compile to
 * colorFromAttr(Context, int).
 */
@JvmName("colorFromAttrOf")
fun colorFromAttr(context: Context, @AttrRes attr: Int): Int = context.resolveAttributeData(attr)

fun themeColor(context: Context, @AttrRes attr: Int): Int = context.resolveAttributeData(attr)

/**
 * launch, launchInScope and launchInViewModelScope are three names for launchInViewModel with the
 * same defaults.
 */
fun ViewModel.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchInViewModel(context, block)

fun ViewModel.launchInScope(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchInViewModel(context, block)

fun ViewModel.launchInViewModelScope(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launchInViewModel(context, block)
