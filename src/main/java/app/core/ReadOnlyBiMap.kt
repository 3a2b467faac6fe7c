/*
 * Map built from pairs that can also look up a key by its value.
 */
package app.core

class ReadOnlyBiMap<K : Any, V : Any>(vararg pairs: Pair<K, V>) : Map<K, V> by mapOf(*pairs) {

    private val reverse = mapOf(
        *pairs
            .map { (k, v) -> v to k }
            .toTypedArray()
    )

    /**
     * Throws when no pair holds the value; a repeated value resolves to its last pair's key.
     */
    fun keyOf(value: V?): K = reverse[value] ?: throw NoSuchElementException("No key for $value")
}
