package com.veltavik.utils.extensions

import androidx.fragment.app.Fragment

/**
 * Hands each result that another fragment sets for [key] to [block], parsed by the key; the block
 * runs once this fragment is at least started (see [FragmentResultObserver]). The listener is
 * removed when this fragment is destroyed, or by a [FragmentResultDisposable].
 */
fun <T> Fragment.onFragmentResult(key: FragmentResultKey<T>, block: suspend (T) -> Unit) {
  parentFragmentManager.setFragmentResultListener(key.key, this, FragmentResultObserver(this, block, key))
}
