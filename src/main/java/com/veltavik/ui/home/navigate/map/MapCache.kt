package com.veltavik.ui.home.navigate.map

import androidx.collection.LruCache
import com.google.android.gms.maps.GoogleMap
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import java.util.LinkedList
import kotlin.math.max

/**
 * A cache to render map objects efficiently by reusing previously removed objects to render new
 * objects.
 */
abstract class MapCache<Key : Any, Computed : Any, Value : Any>(private val dispatcherProvider: DispatcherProvider) {

  private val cache = object : LruCache<Key, Value>(1) {
    override fun create(key: Key): Value? = null
    override fun sizeOf(key: Key, value: Value): Int = 1
    // Every removal, whether by trim or by replacing a key, parks the old object for reuse instead
    // of dropping it.
    override fun entryRemoved(evicted: Boolean, key: Key, oldValue: Value, newValue: Value?) {
      recycledValues.add(oldValue)
    }
  }

  private val recycledValues = LinkedList<Value>()
  lateinit var map: GoogleMap

  protected abstract suspend fun compute(key: Key): Computed

  /**
   * Create a new map object for this [key].
   */
  protected abstract fun createValue(map: GoogleMap, key: Key, computed: Computed): Value

  /**
   * Re-used to update this [value] identified by [key] with [computed].
   */
  protected abstract fun reuse(key: Key, computed: Computed, value: Value)

  /**
   * Called for every map object that was removed from the cache and not reused. It should
   * remove the map object and release its resources.
   */
  protected abstract fun recycle(value: Value)

  /**
   * Applies the list [keys] to your map, reusing already rendered map objects where possible.
   * Values are only computed for keys that are not in the cache yet.
   */
  suspend fun apply(keys: List<Key>) {
    require(::map.isInitialized)

    val keysToBuild = ArrayList<Key>()

    // Collect all the keys that are not in the cache yet
    for (key in keys) {
      if (cache[key] == null) {
        keysToBuild.add(key)
      }
    }

    // Remove all keys that aren't longer part of this keys
    cache.trimToSize(keys.size - keysToBuild.size)

    // Ensure cache has enough for all keys
    cache.resize(max(1, keys.size))

    // Only the computation runs off the main dispatcher; creating and updating map objects stays
    // on the caller's context.
    val computers = withContext(dispatcherProvider.defaultDispatcher()) {
      keysToBuild.map { compute(it) }
    }

    // Reuse recycled values for new keys
    for ((idx, key) in keysToBuild.withIndex()) {
      val value = recycledValues.pollFirst()

      if (value != null) {
        reuse(key, computers[idx], value)
        cache.put(key, value)
      } else {
        cache.put(key, createValue(map, key, computers[idx]))
      }
    }

    // Objects left over after all new keys are served are removed for good through recycle.
    for (value in recycledValues) {
      recycle(value)
    }
    recycledValues.clear()
  }
}
