package com.veltavik.kit.compose.map

import android.util.LruCache

import app.dispatch.DispatcherProvider
import com.google.android.gms.maps.GoogleMap

import kotlinx.coroutines.withContext

import java.util.LinkedList

/**
 * Keeps one value per key from the latest list, reusing evicted values instead of creating new
 * ones.
 */
abstract class MapCache<Key : Any, Computed : Any, Value : Any>(
    private val dispatcherProvider: DispatcherProvider
) {
    private lateinit var map: GoogleMap
    /**
     * Size 1 is a placeholder; apply resizes it to the item count on every call.
     */
    private val cache: LruCache<Key, Value> = object : LruCache<Key, Value>(1) {
        override fun create(key: Key): Value? = null

        override fun sizeOf(key: Key, value: Value): Int = 1

        // Every removal, evicted or replaced, queues the old value for reuse or recycling.
        override fun entryRemoved(evicted: Boolean, key: Key, oldValue: Value, newValue: Value?) {
            evictedValues.add(oldValue)
        }
    }
    private val evictedValues: LinkedList<Value> = LinkedList()

    /**
     * Creates a new value for the given [key] and [computed] data
     */
    abstract fun createValue(map: GoogleMap, key: Key, computed: Computed): Value

    /**
     * Recycles a value that is no longer used
     */
    abstract fun recycleValue(value: Value)

    /**
     * Updates an existing value with the given [key] and [computed] data.
     */
    abstract fun updateValue(key: Key, computed: Computed, value: Value)

    /**
     * Pre compute the value of the given [key]
     */
    abstract suspend fun compute(key: Key): Computed

    suspend fun apply(items: List<Key>) {
        // setMap must be called before the first apply.
        require(::map.isInitialized)

        // Get the items that are not yet cached:
        var itemsToCompute = items.filter { cache.get(it) == null }

        // Ensure the cache is updated to fit the new items
        cache.trimToSize(items.size - itemsToCompute.size)
        // Shrinking keeps only the hits, whose get calls made them most recent; at least 1 because
        // LruCache rejects a zero max size. With 5 items and 2 uncached, 3 entries stay and
        // capacity becomes 5.
        cache.resize(items.size.coerceAtLeast(1))

        // Do the heavy computation for the uncached items:
        val computedItems = withContext(dispatcherProvider.defaultDispatcher()) {
            itemsToCompute.map { compute(it) }
        }

        computedItems
            .forEachIndexed { index, computed ->
                val key = itemsToCompute[index]
                // Reuse an evicted value first, so 3 evicted and 2 new keys update 2 values and
                // recycle 1.
                val recycledItem = evictedValues.pollFirst()
                if (recycledItem != null) {
                    updateValue(key, computed, recycledItem)
                    cache.put(key, recycledItem)
                } else {
                    val newValue = createValue(map, key, computed)
                    cache.put(key, newValue)
                }
            }

        // Now destroy all recycled items that do not have a new model to represent
        evictedValues.forEach { recycleValue(it) }
        // Cleared so the next apply never reuses an already recycled value.
        evictedValues.clear()
    }

    fun setMap(map: GoogleMap) {
        this.map = map
    }
}
