/*
 * Two-way lookup between codes and values, built once from the pairs.
 */
package com.veltavik.kit

/**
 * A map from stored codes to enum values that also looks a value's code up; getKey is null for a
 * value with no code.
 */
class EnumLookup<K : Any, V : Any>(vararg pairs: Pair<K, V>) : Map<K, V> by mapOf(*pairs) {
    /**
     * associate keeps the last pair, so if two codes share a value, getKey gives the later code.
     */
    private val codes = pairs.associate { (key, value) -> value to key }

    fun getKey(value: V?): K? = codes[value]
}
