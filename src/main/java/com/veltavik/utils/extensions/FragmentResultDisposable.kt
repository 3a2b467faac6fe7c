package com.veltavik.utils.extensions

import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener

/**
 * Clears the fragment result listener for [resultKey] when disposed.
 */
class FragmentResultDisposable(
    val fragment: Fragment,
    val resultKey: FragmentResultKey<*>,
) : DisposableEffectResult {
    /**
     * Only the listener for this key is cleared; any stored result for the key is left as is.
     */
    override fun dispose() {
        fragment.clearFragmentResultListener(resultKey.key)
    }
}
