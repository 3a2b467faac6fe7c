package com.veltavik.utils.extensions

import android.os.Bundle

/**
 * Wraps a [String] and associates it with the [T] value that's being passed into the result.
 *
 * @see Fragment.getFragmentResult
 *
 * @param T The type of the value carried by the result.
 */
interface FragmentResultKey<T> {

    /**
     * The key associated with the [T] value being passed in by the result event.
     */
    val key: String

    /**
     * Reads the [T] value from a fragment result [Bundle].
     *
     * @return The parsed [Bundle] as [T]
     * */
    fun parseResult(bundle: Bundle): T
}
