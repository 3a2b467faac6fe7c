/*
 * Wraps a read-only map as a mutable map that copies it into a LinkedHashMap on the first write.
 * It reports each changed key to a listener from listenerSupplier, passing the tag, the key and
 * the new value, or null on removal.
 */
package app.cache

import tag.Tag
import tag.TagConsumer

class ObservableMap(private var storage: Map<String, String>, private val tag: Tag, private val listenerSupplier: () -> TagConsumer<*>)
    : MutableMap<String, String> {

    /**
     * True once storage holds this object's own LinkedHashMap, which is what makes the cast in
     * mutableValues valid.
     */
    private var copied = false

    // Copies the current map on the first write, so the map passed in is never modified.
    @Suppress("UNCHECKED_CAST")
    fun mutableValues(): MutableMap<String, String> {
        if (copied) {
            return storage as MutableMap<String, String>
        }

        copied = true
        return LinkedHashMap(storage).also { it ->
            storage = it
        }
    }

    override fun clear() {
        // Each key is reported with null before storage is dropped; copied resets, so the next
        // write copies the empty map again.
        storage.forEach { k, _ -> listenerSupplier().onEntryChanged(tag, k, null) }

        storage = emptyMap()
        copied = false
    }

    override fun containsKey(key: String) = storage.containsKey(key)

    override fun containsValue(value: String) = storage.containsValue(value)

    override fun get(key: String) = storage[key]

    override fun isEmpty() = storage.isEmpty()

    override fun put(key: String, value: String): String? {
        val value1 = mutableValues().put(key, value)
        // Only real changes notify: putting "1" under a key that already holds "1" returns "1" and
        // reports nothing.
        if (value1 != value) {
            listenerSupplier().onEntryChanged(tag, key, value)
        }
        return value1
    }

    override fun putAll(from: Map<out String, String>) {
        if (from.isEmpty()) {
            return
        }

        // The listener is fetched once for the batch, and the early return above avoids copying
        // for an empty map.
        val listener = listenerSupplier()
        val it = mutableValues()
        from.forEach { k, v ->
            val value1 = it.put(k, v)
            if (value1 != v) {
                listener.onEntryChanged(tag, k, v)
            }
        }
    }

    override fun remove(key: String): String? {
        val r = mutableValues().remove(key)
        // A null result means the key was absent, so nothing is reported.
        if (r != null) {
            listenerSupplier().onEntryChanged(tag, key, null)
        }
        return r
    }

    /**
     * Even reading these views forces the copy.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, String>>
        get() = mutableValues().entries
    override val keys: MutableSet<String>
        get() = mutableValues().keys
    override val size: Int
        get() = storage.size
    override val values: MutableCollection<String>
        get() = mutableValues().values
}
