package com.veltavik.utils.extensions

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.veltavik.ui.dialogs.speech.SpeechInputFragment

/**
 * Sets up an effect for listening to fragment result events.
 *
 * @param key The keyword corresponding to the result.
 * @param block The callback that executes when a result event is detected.
 * @param T The result type associated with [key].
 */
@Composable
fun <T> Fragment.OnNavigationFragmentResultEffect(
    key: FragmentResultKey<T>,
    block: suspend (T) -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current
    // Keyed on Unit, the listener is registered once per composition and cleared by the returned
    // disposable.
    DisposableEffect(Unit) {
        requireNavHostFragment()
            .childFragmentManager
            .observeFragmentResult(key, lifecycle, block)
        // Clears the listener on the fragment itself, which is a different manager from the nav
        // host child manager it was registered on.
        FragmentResultDisposable(fragment = this@OnNavigationFragmentResultEffect, key)
    }
}

/**
 * Observes the result of a fragment for a given [key].
 *
 * @param key The keyword corresponding to the result.
 * @param lifecycle The [LifecycleOwner] corresponding to the lifecycle of this fragment.
 * @param block The callback that executes when a result event is detected.
 * @param T The result type associated with [key].
 */
fun <T> FragmentManager.observeFragmentResult(
    key: FragmentResultKey<T>,
    lifecycle: LifecycleOwner,
    block: suspend (T) -> Unit,
) {
    // The listener is bound to the derived lifecycle, while the observer still receives the
    // original owner.
    val resultLifecycle = LifecycleResumeRestriction(lifecycle)
    setFragmentResultListener(key.key, resultLifecycle, FragmentResultObserver(lifecycle, block, key))
}

/**
 * Gets the result for a fragment. When a result with the specified key is delivered
 * then [block] will be called with the parsed value of type [T].
 */
fun <T> Fragment.getFragmentResult(key: FragmentResultKey<T>, block: suspend (T) -> Unit) {
    requireNavHostFragment()
        .childFragmentManager
        .observeFragmentResult(key, viewLifecycleOwner, block)
}

/**
 * Finds the first ancestor of a fragment that's an instance of [NavHostFragment] and returns it. If no such ancestor
 * exists, an [IllegalStateException] is thrown.
 */
fun Fragment.requireNavHostFragment(): Fragment {
    var current = this as? Fragment?
    while (current != null) {
        // The fragment itself counts as the host if it is a NavHostFragment.
        if (current is NavHostFragment) {
            return current
        }
        // A sibling set as primary navigation fragment is also accepted, so a host next to the
        // caller is found too.
        current.parentFragmentManager.primaryNavigationFragment?.let {
            if (it is NavHostFragment) {
                return it
            }
        }
        // Walks up; the loop ends at the root fragment, where parentFragment is null.
        current = current.parentFragment
    }
    error("No nav host fragment in the ancestors of this fragment")
}

/**
 * Delivers [value] as the speech input fragment result.
 */
fun Fragment.setSpeechInputResult(value: Any?) {
    val result = Bundle()
    SpeechInputFragment.speechResultKey.putResult(result, value)
    // This key must match the key of speechResultKey, or listeners registered through it never
    // fire.
    setFragmentResult("speech_input_result", result)
}
