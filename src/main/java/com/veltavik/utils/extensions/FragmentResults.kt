/*
 * Lets a fragment receive results set through the fragment manager that it shares with its sibling
 * fragments.
 */
package com.veltavik.utils.extensions

import androidx.fragment.app.Fragment

/**
 * Hands each result that another fragment sets for [key] to [block], parsed by the key, through
 * [observeFragmentResult] on the parent fragment manager with this fragment as the lifecycle.
 */
fun <T> Fragment.onFragmentResult(key: FragmentResultKey<T>, block: suspend (T) -> Unit) {
  parentFragmentManager.observeFragmentResult(key, this, block)
}
